/*
 * Handles the reply to the SMS authentication settings request. Both failure callbacks clear
 * loading and show the generic API failure dialog. Success clears loading and picks one of three
 * routes from the returned settings: a lock timeout dialog, CaldaTo when SMS authentication is
 * already done, or the SMS code input screen.
 */
package app.handler3;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;

import org.json.JSONObject;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;

public final class SmsAuthListener implements LoadListener {
    @Override
    public final void onError2(int i) {
        NetUtilsKt.logCallerTrace();
        CaldaToHelper.setLoading(false);
        String string = MujiApplication.appContext.getString(R.string.api_error_message_failed);
        FragmentActivity activity = CaldaToHelper.fragment.getActivity();
        // The dialog is skipped when the fragment is detached; an attached host must be an
        // AuthenticatedActivity for the cast to hold.
        if (activity != null) {
            AlertDialogFragment.newInstance(string).showDialog(((AuthenticatedActivity) activity).getSupportFragmentManager());
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        NetUtilsKt.logCallerTrace();
        CaldaToHelper.setLoading(false);
        SMSAuthSetting sMSAuthSetting = new SMSAuthSetting(jSONObject);
        // The lock state is checked first, so a locked account never reaches CaldaTo or SMS
        // input.
        if (sMSAuthSetting.isSMSAuthLockStatus()) {
            // The remaining lock time is multiplied by 1000 before it reaches showTimeoutDialog,
            // so 90 becomes 90000.
            CaldaToHelper.showTimeoutDialog(sMSAuthSetting.getSMSAuthLockTimeLeft() * 1000);
        } else if (sMSAuthSetting.isSMSAuthStatus()) {
            CaldaTo.start(CaldaToHelper.fragment, null, new CaldaToCloseListener());
        } else {
            // Opens ModalActivity hosting SmsAuthenticationInputFragment for the COIN_PLUS payment
            // method; its result comes back to CaldaToHelper.fragment under request code 301.
            Intent intent = new Intent(CaldaToHelper.context, ModalActivity.class);
            intent.putExtra("fragmentClass", SmsAuthenticationInputFragment.class);
            intent.putExtra(PaySetting.KEY_PAYMENT_METHOD, PaymentMethod.COIN_PLUS.getMethod());
            CaldaToHelper.fragment.startActivityForResult(intent, 301);
        }
    }

    /**
     * Mirrors onError2: clears loading and shows the same failure dialog when the fragment is
     * still attached.
     */
    @Override
    public final void onFailure2(String str) {
        NetUtilsKt.logCallerTrace();
        CaldaToHelper.setLoading(false);
        String string = MujiApplication.appContext.getString(R.string.api_error_message_failed);
        FragmentActivity activity = CaldaToHelper.fragment.getActivity();
        if (activity != null) {
            AlertDialogFragment.newInstance(string).showDialog(((AuthenticatedActivity) activity).getSupportFragmentManager());
        }
    }
}
