/*
 * Handles the buttons of SnsConnectAlreadyDialogFragment and acts only when its target fragment is
 * a LoginFragment. Mode 0 builds a help URL and, through the login fragment, opens it modally in
 * GeneralWebFragment. Other modes send a back press to the login fragment's activity and then
 * dismiss the dialog. Without a LoginFragment target, neither mode does anything, and the dialog
 * is not dismissed either.
 */
package dialoglistener;

import android.content.DialogInterface;
import android.os.Bundle;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.SnsConnectAlreadyDialogFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.web.GeneralWebFragment;

import app.url.UrlBuilder;

public final class SnsConnectAlreadyClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SnsConnectAlreadyDialogFragment fragment;

    public SnsConnectAlreadyClickListener(SnsConnectAlreadyDialogFragment snsConnectAlreadyDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = snsConnectAlreadyDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SnsConnectAlreadyDialogFragment snsConnectAlreadyDialogFragment = this.fragment;
        LoginFragment loginFragment;
        switch (this.mode) {
            case 0:
                if (snsConnectAlreadyDialogFragment.getTargetFragment() != null && (snsConnectAlreadyDialogFragment.getTargetFragment() instanceof LoginFragment)) {
                    loginFragment = (LoginFragment) snsConnectAlreadyDialogFragment.getTargetFragment();
                    // The dialog needs an arguments bundle here, because a null getArguments()
                    // throws before the help page opens.
                    snsConnectAlreadyDialogFragment.getArguments().getInt("requestCode");
                    // The URL combines the web-domain and SNS help path resources and passes false
                    // to UrlBuilder, whereas the restore help link passes true with the secure
                    // domain.
                    String url = UrlBuilder.buildUrl(MujiApplication.instance.getString(R.string.url_web_domain), MujiApplication.instance.getString(R.string.path_sns_connect_help), false);
                    Bundle bundle = new Bundle();
                    // GeneralWebFragment receives the address under the "url" key, along with a
                    // "noTitle" flag set to true.
                    bundle.putString("url", url);
                    bundle.putBoolean("noTitle", true);
                    loginFragment.startModalWithArgs(bundle, GeneralWebFragment.class);
                    return;
                }
                return;
            default:
                if (snsConnectAlreadyDialogFragment.getTargetFragment() != null && (snsConnectAlreadyDialogFragment.getTargetFragment() instanceof LoginFragment)) {
                    loginFragment = (LoginFragment) snsConnectAlreadyDialogFragment.getTargetFragment();
                    snsConnectAlreadyDialogFragment.getArguments().getInt("requestCode");
                    // The activity may already be gone, in which case the back press is skipped,
                    // but the dialog is still dismissed.
                    if (loginFragment.getActivity() != null) {
                        loginFragment.getActivity().onBackPressed();
                    }
                    snsConnectAlreadyDialogFragment.dismiss();
                    return;
                }
                return;
        }
    }
}
