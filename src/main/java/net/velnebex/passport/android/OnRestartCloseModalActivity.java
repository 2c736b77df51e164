package net.velnebex.passport.android;

/**
 * Modal screen that closes itself when the user comes back to it, e.g. after finishing a step in
 * the browser it opened.
 */
public class OnRestartCloseModalActivity extends ModalActivity {

    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }
}
