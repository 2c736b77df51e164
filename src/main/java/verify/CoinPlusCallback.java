package verify;

import android.content.Intent;

import app.log.DebugLog;
import jp.caldato.sdk.android.CaldaTo;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.PinAuthenticationFragment;

/**
 * Once the payment SDK flow started after the PIN check completes, ends the host activity with
 * result code 401. An error is only logged.
 */
public final class CoinPlusCallback implements CaldaTo.CaldaToListener {

    public final PinAuthenticationFragment fragment;

    public CoinPlusCallback(PinAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(CaldaTo.CaldaToError caldaToError) {
        if (caldaToError != null) {
            caldaToError.getMessage();
            DebugLog.logCallerTrace();
        }
        fragment.getActivity().setResult(401, new Intent());
        fragment.getActivity().finish();
    }
}
