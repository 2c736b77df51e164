/*
 * Shows a version-up notice filled from the shared MujiApplication.versionUpInfo title, message
 * and link, so that object must be set before the dialog is created. The update button reports
 * code 0 and the cancel button code 1 through VersionUpClickListener. The link button, code 2,
 * appears only when a link is present. A plain Dialog hosts the custom layout at 95% of the screen
 * width, and it cannot be cancelled.
 */
package net.velnebex.passport.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dialoglistener.VersionUpClickListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

/**
 * バージョンアップダイアログフラグメント.
 */
public class VersionUpDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the view becomes the dialog's content below.
        View view = View.inflate(getContext(), R.layout.dialog_version_up, null);
        ((TextView) view.findViewById(R.id.tv_version_up_title))
                .setText(MujiApplication.versionUpInfo.title);
        ((TextView) view.findViewById(R.id.tv_version_up_msg))
                .setText(MujiApplication.versionUpInfo.message);
        view.findViewById(R.id.btn_immediate_update).
                setOnClickListener(new VersionUpClickListener(this, 0));
        view.findViewById(R.id.btnCancel).
                setOnClickListener(new VersionUpClickListener(this, 1));

        // TextUtils.isEmpty is true for both null and "", so in either case the link button is
        // hidden and gets no listener.
        if (!TextUtils.isEmpty(MujiApplication.versionUpInfo.link)) {
            view.findViewById(R.id.btnLink).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnLink).
                    setOnClickListener(new VersionUpClickListener(this, 2));
        } else {
            view.findViewById(R.id.btnLink).setVisibility(View.GONE);
        }

        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);

        // Skips the resize when the dialog has no window.
        if (builder.getWindow() != null) {
            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            // For example, a 720 px wide screen gives (int)(720 * 0.95) = 684 px.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
            builder.getWindow().setAttributes(params);
        }

        // The dialog closes only through its own buttons.
        setCancelable(false);

        return builder;
    }

    @Override
    public final String getDialogTag() {
        // Fixed tag string for this dialog.
        return "VersionUpDialogFragment";
    }
}
