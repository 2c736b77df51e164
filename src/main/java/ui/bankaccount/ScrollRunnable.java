package ui.bankaccount;

import android.view.View;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

import app.login.ui.LoginWebViewClient;

/**
 * Posted runnable shared by several owners; kind picks the role. Kind 28 runs after a web login
 * has finished (login_done and the account fetch): the spinner is hidden and the login screen
 * closes, the same way a windowclose link closes it. Kinds 2 and 3 end the click guard of a
 * double-prevent button (its view is enabled again).
 */
public final class ScrollRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public ScrollRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            case 3:
                ((View) owner).setEnabled(true);
                return;
            case 28: {
                LoginFragment loginFragment = ((LoginWebViewClient) owner).fragment;
                if (loginFragment.progressBar != null) {
                    loginFragment.progressBar.setVisibility(View.GONE);
                }
                if (loginFragment.getActivity() == null || !loginFragment.isAdded()) {
                    return;
                }
                if (loginFragment.getActivity() instanceof MainActivity) {
                    ((CustomNavHostFragment) loginFragment.getActivity().getSupportFragmentManager()
                            .findFragmentById(R.id.nav_host_fragment)).getNavController().popBackStack();
                } else {
                    loginFragment.getActivity().finish();
                }
                return;
            }
            default:
        }
    }
}
