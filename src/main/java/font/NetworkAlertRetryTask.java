package font;

import androidx.fragment.app.Fragment;

import app.favorite.ui.DialogClickListener;
import dialoglistener.IndexSelectedListener;
import net.velnebex.passport.android.dialog.NetworkAlertDialogFragment;

/**
 * Follow-up of the network alert's OK button (DialogClickListener kind 8), posted 100 ms after the
 * dialog is dismissed: the screen that opened the alert is asked to retry with index -100, the
 * retry index its IndexSelectedListener reacts to. The request code, service kind, button and
 * value bundle of the dialog are kept with it.
 */
public final class NetworkAlertRetryTask implements Runnable {

    public static final int INDEX_RETRY = -100;

    public final DialogClickListener listener;
    public final int requestCode;
    public final int serviceKind;
    public final int which;
    public final android.os.Bundle values;

    public NetworkAlertRetryTask(DialogClickListener listener, int requestCode, int serviceKind, int which, android.os.Bundle values) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.serviceKind = serviceKind;
        this.which = which;
        this.values = values;
    }

    @Override
    public void run() {
        Fragment target = ((NetworkAlertDialogFragment) listener.owner).getTargetFragment();
        if (target instanceof IndexSelectedListener) {
            ((IndexSelectedListener) target).onIndexSelected(INDEX_RETRY);
        }
    }
}
