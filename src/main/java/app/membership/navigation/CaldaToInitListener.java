package app.membership.navigation;

import app.concurrent.NetUtilsKt;

import jp.caldato.sdk.android.CaldaTo;

/**
 * Receives the CaldaTo initialization result. A null error means nothing to do; a non-null error
 * is only logged.
 */
public final class CaldaToInitListener implements CaldaTo.CaldaToListener {
    @Override
    public final void onComplete(CaldaTo.CaldaToError caldaToError) {
        if (caldaToError != null) {
            String message = caldaToError.getMessage();
            NetUtilsKt.logCallerTrace();
        }
    }
}
