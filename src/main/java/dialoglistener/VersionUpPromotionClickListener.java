package dialoglistener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.dialog.VersionUpDialogPromotionFragment;

import ui.bankaccount.PrefsUtil;
import app.handler3.PassportUtils;

/**
 * Mode 0 opens a URI formatted with the package name. Mode 1 continues the splash flow. Mode 2
 * saves the current version name and then continues. Other modes show the update link.
 */
public final class VersionUpPromotionClickListener implements View.OnClickListener {
    public final int mode;
    public final VersionUpDialogPromotionFragment fragment;

    public VersionUpPromotionClickListener(VersionUpDialogPromotionFragment versionUpDialogPromotionFragment, int mode) {
        this.mode = mode;
        this.fragment = versionUpDialogPromotionFragment;
    }

    @Override
    public final void onClick(View view) {
        VersionUpDialogPromotionFragment versionUpDialogPromotionFragment;
        VersionUpDialogPromotionFragment.Listener splashResultHandler;
        switch (this.mode) {
            case 0:
                versionUpDialogPromotionFragment = this.fragment;
                if (versionUpDialogPromotionFragment.getActivity() != null) {
                    Uri uri = Uri.parse(versionUpDialogPromotionFragment.getString(R.string.store_app_url_format, new Object[]{versionUpDialogPromotionFragment.getActivity().getPackageName()}));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    versionUpDialogPromotionFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                // listener is static and may be unset. The dialog is dismissed regardless, so
                // the splash flow continues only when a listener exists.
                splashResultHandler = VersionUpDialogPromotionFragment.listener;
                if (splashResultHandler != null) {
                    splashResultHandler.onCancelClick();
                }
                this.fragment.dismiss();
                return;
            case 2:
                splashResultHandler = VersionUpDialogPromotionFragment.listener;
                if (splashResultHandler != null) {
                    String appVersionName = PassportUtils.getAppVersionName(this.fragment.getContext());
                    Context context = PassportUtils.getAppContext(this.fragment.getContext());
                    // The "version" preference is written only when an app context is available,
                    // but the flow still continues without it.
                    if (context != null) {
                        PrefsUtil.putString(context, "version", appVersionName);
                    }
                    splashResultHandler.onCancelClick();
                }
                this.fragment.dismiss();
                return;
            default:
                // Unlike modes 1 and 2, this mode leaves the promotion dialog open behind the
                // browser-confirmation dialog.
                String versionUpUrl = MujiApplication.versionUpInfo.link;
                versionUpDialogPromotionFragment = this.fragment;
                OpenBrowserDialogFragment.newInstance(versionUpDialogPromotionFragment, versionUpUrl).showDialog(versionUpDialogPromotionFragment.getFragmentManager());
                return;
        }
    }
}
