/*
 * Finishes the host activity when CaldaTo completes, logging any error first. Unlike the other
 * completion listeners, it takes the fragment from the CaldaToStatusListener that started CaldaTo,
 * not from CaldaToHelper.
 */
package app.handler3;

import jp.caldato.sdk.android.CaldaTo;

import app.concurrent.NetUtilsKt;

public final class CaldaToStartListener implements CaldaTo.CaldaToListener {
    public final CaldaToStatusListener statusListener;

    public CaldaToStartListener(CaldaToStatusListener caldaToStatusListener) {
        this.statusListener = caldaToStatusListener;
    }

    @Override
    public final void onComplete(CaldaTo.CaldaToError caldaToError) {
        if (caldaToError != null) {
            String message = caldaToError.getMessage();
            NetUtilsKt.logCallerTrace();
        }
        this.statusListener.fragment.getActivity().finish();
    }
}
