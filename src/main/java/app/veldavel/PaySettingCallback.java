/*
 * Reacts to the payment setting load on the completion screen: with no payment method it offers
 * registration and queries the SDK user status; otherwise, and on any failure, it shows the
 * success message.
 */
package app.veldavel;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;

import org.json.JSONObject;

public final class PaySettingCallback implements LoadListener {
    public final AuthenticationCompleteFragment fragment;

    public PaySettingCallback(AuthenticationCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        NetUtilsKt.logCallerTrace();
        if (new PaySetting(json).getPaymentMethod() == null) {
            // 0 is View.VISIBLE.
            this.fragment.messageView.setVisibility(0);
            this.fragment.actionButton.setText(R.string.sms_auth_button_register);
            this.fragment.actionButton.setOnClickListener(this.fragment.closeClickListener);
            // The status reply goes to UserStatusCallback, which holds this callback to reach the
            // fragment.
            CaldaTo.getUserStatus(this.fragment, new UserStatusCallback(this));
        } else {
            AuthenticationCompleteFragment.showSuccessMessage(this.fragment);
        }
        // Progress is hidden on both branches; a successful status reply shows it again for the
        // next request.
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onFailure2(String error) {
        NetUtilsKt.logCallerTrace();
        this.fragment.setProgressVisible(false);
        // A load failure falls back to the success message rather than an error.
        AuthenticationCompleteFragment.showSuccessMessage(this.fragment);
    }

    @Override
    public void onError2(int code) {
        NetUtilsKt.logCallerTrace();
        this.fragment.setProgressVisible(false);
        AuthenticationCompleteFragment.showSuccessMessage(this.fragment);
    }
}
