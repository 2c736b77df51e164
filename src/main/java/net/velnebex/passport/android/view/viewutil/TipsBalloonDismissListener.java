/*
 * Click handler for the voice UI tips balloon: it always dismisses the balloon, and first records
 * that the tips have been seen when they are enabled.
 */
package net.velnebex.passport.android.view.viewutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.handler3.PassportUtils;

public final class TipsBalloonDismissListener implements View.OnClickListener {
    public final VoiceUIView.VoiceUITipsBalloonFragment tipsBalloon;

    public TipsBalloonDismissListener(VoiceUIView.VoiceUITipsBalloonFragment tipsBalloon) {
        this.tipsBalloon = tipsBalloon;
    }

    @Override
    public final void onClick(View view) {
        VoiceUIView.VoiceUITipsBalloonFragment tipsBalloon = this.tipsBalloon;

        // With tips disabled, no preference is written and the click only dismisses.
        if (tipsBalloon.tipsEnabled) {
            Context context = PassportUtils.getAppContext(tipsBalloon.getContext());
            // If no application context can be obtained, the flag is not written, but the balloon
            // is still dismissed below.
            if (context != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("voiceUiIsFirstShow", false);
                // commit writes synchronously and returns a success flag, which is ignored here.
                editor.commit();
            }
        }

        tipsBalloon.dismiss();
    }
}
