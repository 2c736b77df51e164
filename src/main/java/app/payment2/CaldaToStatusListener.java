/*
 * Handles the user-status result for a payment fragment. On success it derives userId from the
 * status type's simple name, decrypts the stored pay UUID and starts an auth request with the
 * fragment's load listener. On error it marks its side of the loading handshake as finished.
 */
package app.payment2;

import android.content.Context;
import android.preference.PreferenceManager;

import auth.AuthRequest;
import app.concurrent.NetUtilsKt;
import app.client.AppHelper;
import app.handler3.PassportUtils;
import service.PayServiceLocator;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

public final class CaldaToStatusListener implements CaldaTo.CaldaToUserStatusListener {
    public final PaymentFragment fragment;

    public CaldaToStatusListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override // jp.caldato.sdk.android.CaldaTo.CaldaToUserStatusListener
    public final void onComplete(CaldaTo.CaldaToUserStatusResult result) {
        boolean isSuccess = result instanceof CaldaTo.CaldaToUserStatusResult.Success;
        PaymentFragment paymentFragment = this.fragment;
        if (isSuccess) {
            // The userId comes from the runtime class name of the status object, so renaming a
            // status class changes the value sent.
            paymentFragment.userId = PassportUtils.toUpperSnake(((CaldaTo.CaldaToUserStatusResult.Success) result).getStatus().getClass().getSimpleName());
            NetUtilsKt.logCallerTrace();
            PayServiceLocator.getAppHelper();
            Context context = PassportUtils.getAppContext(paymentFragment.getContext());
            // Falls back to the empty string when there is no app context or nothing is stored,
            // and that empty value still goes through decrypt.
            String payUuid = "";
            if (context != null) {
                String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "");
                if (stored != null && !stored.equals("")) {
                    payUuid = stored;
                }
            }
            String decrypted = AppHelper.decrypt(payUuid);
            paymentFragment.paymentOptions = new AuthRequest(paymentFragment.getContext(), paymentFragment.userId, decrypted);
            paymentFragment.setLoading(true);
            paymentFragment.paymentOptions.execute(paymentFragment.loadListener);
        } else {
            CaldaTo.UserStatusError exception = ((CaldaTo.CaldaToUserStatusResult.Error) result).getException();
            if (exception instanceof CaldaTo.UserStatusError.InitializationError) {
                NetUtilsKt.logCallerTrace();
            } else if (exception instanceof CaldaTo.UserStatusError.Timeout) {
                NetUtilsKt.logCallerTrace();
            } else if (exception instanceof CaldaTo.UserStatusError.InternalServerError) {
                NetUtilsKt.logCallerTrace();
            }
            // Sets stopped and hides loading only if paused is already set, so the indicator
            // clears once both flags are set, whichever is set last.
            paymentFragment.stopped = true;
            if (paymentFragment.paused) {
                paymentFragment.setLoading(false);
            }
        }
    }
}
