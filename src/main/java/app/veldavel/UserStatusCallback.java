/*
 * Handles the SDK user status reply for the completion screen. On success it turns the status type
 * into the pay identifier, pairs it with the decrypted stored payUUID preference in an auth status
 * request and runs that with the fragment's status listener. On error it logs by error type and
 * hides progress.
 */
package app.veldavel;

import android.content.Context;
import android.preference.PreferenceManager;

import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;

import app.client.AppHelper;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;

import service.PayServiceLocator;

import auth.AuthRequest;

public final class UserStatusCallback implements CaldaTo.CaldaToUserStatusListener {
    public final PaySettingCallback callback;

    public UserStatusCallback(PaySettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(CaldaTo.CaldaToUserStatusResult result) {
        if (result instanceof CaldaTo.CaldaToUserStatusResult.Success) {
            // The identifier is the status object's simple class name, converted to upper snake
            // case on the next step.
            this.callback.fragment.payUuid = ((CaldaTo.CaldaToUserStatusResult.Success) result).getStatus().getClass().getSimpleName();
            AuthenticationCompleteFragment fragment = this.callback.fragment;
            fragment.payUuid = PassportUtils.toUpperSnake(fragment.payUuid);
            NetUtilsKt.logCallerTrace();
            PayServiceLocator.getAppHelper();
            Context context = PassportUtils.getAppContext(fragment.getContext());
            String storedPayId = "";
            if (context != null) {
                // A missing, null or empty preference leaves an empty string to decrypt.
                String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "");
                if (stored != null && !stored.equals("")) {
                    storedPayId = stored;
                }
            }
            String convertedPayId = AppHelper.decrypt(storedPayId);
            AuthenticationCompleteFragment fragment2 = this.callback.fragment;
            // Kept on the fragment before execute, so the running request is reachable from there.
            fragment2.payAuthStatus = new AuthRequest(fragment2.getContext(), this.callback.fragment.payUuid, convertedPayId);
            this.callback.fragment.setProgressVisible(true);
            this.callback.fragment.payAuthStatus.execute(this.callback.fragment.statusListener);
            // Returning here keeps progress shown; only the error path below hides it.
            return;
        }
        // Any result that is not Success is treated as Error here.
        CaldaTo.UserStatusError exception = ((CaldaTo.CaldaToUserStatusResult.Error) result).getException();
        if (exception instanceof CaldaTo.UserStatusError.InitializationError) {
            NetUtilsKt.logCallerTrace();
        } else if (exception instanceof CaldaTo.UserStatusError.Timeout) {
            NetUtilsKt.logCallerTrace();
        } else if (exception instanceof CaldaTo.UserStatusError.InternalServerError) {
            NetUtilsKt.logCallerTrace();
        }
        this.callback.fragment.setProgressVisible(false);
    }
}
