package app.handler3;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.common.MujiApplication;

import app.concurrent.NetUtilsKt;

public final class BiometricAuthCallback extends androidx.biometric.c_2 {
    /**
     * A lockout after a failed attempt has set finished is only logged; no further report or alert
     * follows.
     */
    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        NetUtilsKt.logCallerTrace();
        BiometricErrorCode byCode = BiometricErrorCode.getByCode(i);
        boolean z = BiometricErrorCode.ERROR_LOCKOUT.getCode() == byCode.getCode() || BiometricErrorCode.ERROR_LOCKOUT_PERMANENT.getCode() == byCode.getCode();
        if (CaldaToPayHelper.finished && z) {
            NetUtilsKt.logCallerTrace();
            return;
        }
        CaldaToPayHelper.authenticateWithBiometric(byCode);
        if (z) {
            CaldaToPayHelper.showAlertDialog(MujiApplication.context.getString(2131953013), MujiApplication.context.getString(2131953012), CaldaToPayHelper.fragment.getActivity());
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Sets finished so a lockout error right after this failure does not show a second alert.
        super.onAuthenticationFailed();
        NetUtilsKt.logCallerTrace();
        CaldaToPayHelper.finished = true;
        CaldaToPayHelper.authenticateWithBiometric(BiometricErrorCode.AUTHENTICATION_FAILED);
    }

    /**
     * Reports success, then opens CaldaTo; closing it finishes the activity.
     */
    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.d_2 result) {
        NetUtilsKt.logCallerTrace();
        CaldaToPayHelper.authenticateWithBiometric(BiometricErrorCode.SUCCESS);
        CaldaTo.start(CaldaToPayHelper.fragment, null, new CaldaToDismissListener());
    }
}
