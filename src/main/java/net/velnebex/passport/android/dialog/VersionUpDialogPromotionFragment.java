/*
 * Shows a promotional version-up notice from the shared MujiApplication.versionUpInfo title,
 * message and link. It works like the plain version-up dialog, but adds a "later" button. Clicks
 * go through VersionUpPromotionClickListener with codes 0 (update), 1 (cancel), 2 (later) and 3
 * (link). The link button appears only when a link is present. A plain Dialog hosts the custom
 * layout at 95% of the screen width, and it cannot be cancelled. A static Listener field holds the
 * callback for the update and cancel choices.
 */
package net.velnebex.passport.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dialoglistener.VersionUpPromotionClickListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

/**
 * プロモーション用のバージョンアップダイアログフラグメント.
 */
public class VersionUpDialogPromotionFragment extends BaseDialogFragment {
    /**
     * Static, so the value is shared by every instance and outlives any single dialog.
     */
    public static Listener listener;

    /**
     * Told which way the user left the dialog: to the store, or on into the app.
     */
    public interface Listener {
        void onUpdateAppClick();

        void onCancelClick();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_version_up_promotion, null);
        ((TextView) view.findViewById(R.id.tv_version_up_title))
                .setText(MujiApplication.versionUpInfo.title);
        ((TextView) view.findViewById(R.id.tv_version_up_msg))
                .setText(MujiApplication.versionUpInfo.message);
        view.findViewById(R.id.btn_immediate_update).
                setOnClickListener(new VersionUpPromotionClickListener(this, 0));
        view.findViewById(R.id.btnCancel).
                setOnClickListener(new VersionUpPromotionClickListener(this, 1));
        // This extra button gets its own code, 2, which shifts the link button to code 3.
        view.findViewById(R.id.btn_later).
                setOnClickListener(new VersionUpPromotionClickListener(this, 2));

        // A null or empty link hides the link button and leaves it without a listener.
        if (!TextUtils.isEmpty(MujiApplication.versionUpInfo.link)) {
            view.findViewById(R.id.btnLink).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnLink).
                    setOnClickListener(new VersionUpPromotionClickListener(this, 3));
        } else {
            view.findViewById(R.id.btnLink).setVisibility(View.GONE);
        }

        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);

        // Skips the resize when the dialog has no window. Otherwise the width becomes 95% of the
        // screen, for example 1080 px gives 1026 px.
        if (builder.getWindow() != null) {
            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
            builder.getWindow().setAttributes(params);
        }

        // Back presses and outside taps are ignored, so the user must pick one of the buttons.
        setCancelable(false);

        return builder;
    }

    @Override
    public final String getDialogTag() {
        // Fixed tag string for this dialog.
        return "VersionUpDialogPromotionFragment";
    }
}
