package app.common.core.base;

import android.content.DialogInterface;

import net.velnebex.passport.android.IntroductionActivity;

/** OK of the introduction's alert: a member that could not be restored registers anew. */
public final class AlertOkListener implements DialogInterface.OnClickListener {

    public final IntroductionActivity activity;

    public AlertOkListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAgreement(false);
    }
}
