/*
 * Handles clicks inside a RestoreOnlyDialogFragment. Mode 0 dismisses the dialog. Any other mode
 * opens a help page in a browser dialog and leaves the restore dialog open.
 */
package dialoglistener;

import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;

import app.url.UrlBuilder;

public final class RestoreDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final RestoreOnlyDialogFragment fragment;

    public RestoreDialogClickListener(RestoreOnlyDialogFragment restoreOnlyDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = restoreOnlyDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RestoreOnlyDialogFragment restoreOnlyDialogFragment;
        switch (this.mode) {
            case 0:
                restoreOnlyDialogFragment = this.fragment;
                break;
            default:
                restoreOnlyDialogFragment = this.fragment;
                // The help URL is built from the secure-domain and restore-help path string
                // resources, and the browser dialog is shown through the restore fragment's own
                // FragmentManager.
                OpenBrowserDialogFragment.newInstance(null, UrlBuilder.buildUrl(MujiApplication.instance.getString(R.string.url_domain_secure), MujiApplication.instance.getString(R.string.path_restore_help), true)).showDialog(restoreOnlyDialogFragment.getFragmentManager());
                // Returning here skips the shared dismiss below, so the restore dialog stays open.
                return;
        }
        restoreOnlyDialogFragment.dismiss();
    }
}
