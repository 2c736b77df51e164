/*
 * Decides what happens after CaldaTo reports the user's status. Money-transfer and prepaid users
 * go through a user-info fetch whose result is delivered to CaldaToHelper.handler. Every other
 * successful status opens CaldaTo at once, and an error result shows the payment status error
 * dialog. The context and fragment are public because CaldaToStartListener reads the fragment back
 * to finish its activity.
 */
package app.handler3;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

import app.concurrent.NetUtilsKt;
import app.passport.GiftRepository;
import app.client.AppHelper;
import service.PayServiceLocator;

public final class CaldaToStatusListener implements CaldaTo.CaldaToUserStatusListener {
    public final Context context;
    public final Fragment fragment;

    public CaldaToStatusListener(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(CaldaTo.CaldaToUserStatusResult caldaToUserStatusResult) {
        if (caldaToUserStatusResult instanceof CaldaTo.CaldaToUserStatusResult.Success) {
            CaldaTo.UserStatus status = ((CaldaTo.CaldaToUserStatusResult.Success) caldaToUserStatusResult).getStatus();
            PassportUtils.toUpperSnake(status.getClass().getSimpleName());
            NetUtilsKt.logCallerTrace();
            if ((status instanceof CaldaTo.UserStatus.MoneyTransfer) || (status instanceof CaldaTo.UserStatus.Prepaid)) {
                PayServiceLocator.getAppHelper();
                Context applicationContext = PassportUtils.getAppContext(this.context);
                // The stored payUUID comes from default preferences; a missing key or empty value
                // leaves uuid empty, and that empty string is still passed to AppHelper.decrypt.
                String uuid = "";
                if (applicationContext != null) {
                    String string = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("payUUID", "");
                    if (string != null && !string.equals("")) {
                        uuid = string;
                    }
                }
                String decryptedUuid = AppHelper.decrypt(uuid);
                // The loading indicator is not cleared on this path, unlike the other paths in
                // this method.
                new GiftRepository(this.context, decryptedUuid).fetchUserInfo(CaldaToHelper.handler);
                return;
            }
            // Any other status opens CaldaTo directly, and its completion finishes the activity.
            CaldaToHelper.setLoading(false);
            CaldaTo.start(this.fragment, null, new CaldaToStartListener(this));
            return;
        }
        CaldaToHelper.setLoading(false);
        // Every result that is not Success is handled as Error, and this cast depends on that.
        CaldaTo.UserStatusError exception = ((CaldaTo.CaldaToUserStatusResult.Error) caldaToUserStatusResult).getException();
        if (exception instanceof CaldaTo.UserStatusError.InitializationError) {
            NetUtilsKt.logCallerTrace();
        } else if (exception instanceof CaldaTo.UserStatusError.Timeout) {
            NetUtilsKt.logCallerTrace();
        } else if (exception instanceof CaldaTo.UserStatusError.InternalServerError) {
            NetUtilsKt.logCallerTrace();
        }
        // The dialog is shown for every error kind, including kinds not matched above; the
        // branches only log.
        CaldaToHelper.showAlertDialog(MujiApplication.appContext.getString(R.string.pay_status_error_title), MujiApplication.appContext.getString(R.string.pay_status_error_message), this.fragment.getActivity());
    }
}
