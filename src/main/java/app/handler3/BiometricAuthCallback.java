/*
 * Reacts to each biometric prompt outcome by reporting it through
 * CaldaToHelper.authenticateWithBiometric. On success it also opens CaldaTo with a listener that
 * finishes the activity when CaldaTo closes. The static CaldaToHelper.finished flag links the
 * callbacks: a failed attempt sets it, and any lockout error after that is dropped with no report
 * and no dialog.
 */
package app.handler3;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

import app.concurrent.NetUtilsKt;

public final class BiometricAuthCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        NetUtilsKt.logCallerTrace();
        // A null mapping only skips the report; the lockout check below works from the raw error
        // code.
        BiometricErrorCode byCode = BiometricErrorCode.getByCode(errorCode);
        boolean lockedOut = BiometricErrorCode.ERROR_LOCKOUT.getCode() == errorCode || BiometricErrorCode.ERROR_LOCKOUT_PERMANENT.getCode() == errorCode;
        if (CaldaToHelper.finished && lockedOut) {
            NetUtilsKt.logCallerTrace();
            return;
        }
        if (byCode != null)
            CaldaToHelper.authenticateWithBiometric(byCode);
        if (lockedOut) {
            CaldaToHelper.showAlertDialog(MujiApplication.appContext.getString(R.string.biometric_lockout_title), MujiApplication.appContext.getString(R.string.biometric_lockout_message), CaldaToHelper.fragment.getActivity());
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        NetUtilsKt.logCallerTrace();
        // Set before reporting, so a lockout error that follows this failure returns early in
        // onAuthenticationError.
        CaldaToHelper.finished = true;
        CaldaToHelper.authenticateWithBiometric(BiometricErrorCode.AUTHENTICATION_FAILED);
    }

    /**
     * Reports success, then opens CaldaTo; closing it finishes the activity.
     */
    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        NetUtilsKt.logCallerTrace();
        CaldaToHelper.authenticateWithBiometric(BiometricErrorCode.SUCCESS);
        CaldaTo.start(CaldaToHelper.fragment, null, new CaldaToDismissListener());
    }
}
