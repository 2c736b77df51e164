/*
 * Created after a successful biometric check; when CaldaTo completes it finishes the activity of
 * CaldaToHelper.fragment and only logs any error.
 */
package app.handler3;

import jp.caldato.sdk.android.CaldaTo;

import app.concurrent.NetUtilsKt;

public final class CaldaToDismissListener implements CaldaTo.CaldaToListener {
    @Override
    public final void onComplete(CaldaTo.CaldaToError caldaToError) {
        if (caldaToError != null) {
            String message = caldaToError.getMessage();
            NetUtilsKt.logCallerTrace();
        }
        CaldaToHelper.fragment.getActivity().finish();
    }
}
