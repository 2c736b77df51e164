/*
 * Turns a CaldaTo user status result into the next step on the settlement settings screen. A
 * success leads to an authentication request. Any error ends by hiding progress and reloading the
 * configured state.
 */
package app.veldavel;

import android.content.Context;
import android.preference.PreferenceManager;

import app.client.AppHelper;

import app.concurrent.NetUtilsKt;

import app.handler3.PassportUtils;

import auth.AuthRequest;

import service.PayServiceLocator;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;

/**
 * Takes the CaldaTo user status and, on success, sends it with the stored pay UUID in an
 * AuthRequest.
 */
public final class SettlementUserStatusCallback implements CaldaTo.CaldaToUserStatusListener {
    public final SettlementSettingsFragment fragment;

    public SettlementUserStatusCallback(SettlementSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(CaldaTo.CaldaToUserStatusResult result) {
        SettlementSettingsFragment f = fragment;
        if (result instanceof CaldaTo.CaldaToUserStatusResult.Success) {
            // The status string is the success status's simple class name passed through
            // PassportUtils.toUpperSnake, and it is stored on the fragment before the request
            // reads it back.
            String className = ((CaldaTo.CaldaToUserStatusResult.Success) result).getStatus().getClass().getSimpleName();
            f.userStatus = PassportUtils.toUpperSnake(className);
            NetUtilsKt.logCallerTrace();
            AppHelper appHelper = PayServiceLocator.getAppHelper();
            Context appContext = PassportUtils.getAppContext(f.getContext());
            // An empty string is used when there is no app context or no stored payUUID, so
            // decrypt never receives null.
            String uuid = "";
            if (appContext != null) {
                String stored = PreferenceManager.getDefaultSharedPreferences(appContext)
                        .getString("payUUID", "");
                if (stored != null && !stored.equals("")) {
                    uuid = stored;
                }
            }
            appHelper.getClass();
            String decryptedUuid = AppHelper.decrypt(uuid);
            AuthRequest request = new AuthRequest(f.getContext(), f.userStatus, decryptedUuid);
            // The fragment's cancelListener is what execute is given.
            request.execute(f.cancelListener);
        } else {
            // Any result that is not Success is cast to Error, so only these two result types are
            // handled.
            CaldaTo.UserStatusError error = ((CaldaTo.CaldaToUserStatusResult.Error) result).getException();
            // The three named error types only log a trace; other error types log nothing.
            if (error instanceof CaldaTo.UserStatusError.InitializationError) {
                NetUtilsKt.logCallerTrace();
            } else if (error instanceof CaldaTo.UserStatusError.Timeout) {
                NetUtilsKt.logCallerTrace();
            } else if (error instanceof CaldaTo.UserStatusError.InternalServerError) {
                NetUtilsKt.logCallerTrace();
            }
            // Every error, whether named above or not, ends by hiding progress and reloading the
            // configured state.
            f.setProgressVisible(false);
            SettlementSettingsFragment.loadConfiguredState(f);
        }
    }
}
