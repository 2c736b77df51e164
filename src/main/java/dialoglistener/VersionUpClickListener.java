/*
 * Handles the buttons of the version-up dialog in three ways. Mode 0 formats store_app_url_format
 * with this app's package name and opens the result through an ACTION_VIEW intent. Mode 1
 * dismisses the dialog. Any other mode shows the link from the global versionUpInfo in a browser
 * dialog.
 */
package dialoglistener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.dialog.VersionUpDialogFragment;

public final class VersionUpClickListener implements View.OnClickListener {
    public final int mode;
    public final VersionUpDialogFragment fragment;

    public VersionUpClickListener(VersionUpDialogFragment versionUpDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = versionUpDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        VersionUpDialogFragment versionUpDialogFragment;
        switch (this.mode) {
            case 0:
                versionUpDialogFragment = this.fragment;
                // Without an attached activity there is no package name to format, so the click is
                // ignored and the dialog stays open.
                if (versionUpDialogFragment.getActivity() != null) {
                    if (versionUpDialogFragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) versionUpDialogFragment.getActivity()).getClass();
                    }
                    Uri uri = Uri.parse(versionUpDialogFragment.getString(R.string.store_app_url_format, new Object[]{versionUpDialogFragment.getActivity().getPackageName()}));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // handle the URI, and nothing here catches it.
                    versionUpDialogFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                versionUpDialogFragment = this.fragment;
                if (versionUpDialogFragment.getActivity() != null && (versionUpDialogFragment.getActivity() instanceof MainActivity)) {
                    ((MainActivity) versionUpDialogFragment.getActivity()).getClass();
                }
                versionUpDialogFragment.dismiss();
                return;
            default:
                // versionUpInfo is static application state, so it must be populated before this
                // mode runs, or reading link throws.
                String versionUpUrl = MujiApplication.versionUpInfo.link;
                versionUpDialogFragment = this.fragment;
                OpenBrowserDialogFragment.newInstance(versionUpDialogFragment, versionUpUrl).showDialog(versionUpDialogFragment.getFragmentManager());
                return;
        }
    }
}
