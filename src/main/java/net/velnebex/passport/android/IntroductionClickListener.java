package net.velnebex.passport.android;

import http.DeviceHelper;
import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Action 0 handles the first button and any other value the second. Both record an analytics
 * action with a different variable 19.
 */
public final class IntroductionClickListener implements View.OnClickListener {
    public final IntroductionActivity activity;
    public final int action;

    public IntroductionClickListener(IntroductionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.setLoadingVisible(false);
                // The clicked view is disabled to block repeat taps, and nothing here enables it
                // again.
                v.setEnabled(false);
                // Analytics runs only when the shared context is set. The click itself does not
                // depend on it.
                if (DeviceHelper.instance.context != null) {
                    // Set value in Analytics
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(this.activity.getString(2131951820));
                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(this.activity.getString(2131951700), contextData);
                }
                break;
            default:
                // This opens a list dialog with five options, shown in array order, under the tag
                // "ListDialogFragment".
                ListDialogFragment.create(
                        null,
                        this.activity.getString(2131952912),
                        new String[]{
                                this.activity.getString(2131952909),
                                this.activity.getString(2131952901),
                                this.activity.getString(2131952908),
                                this.activity.getString(2131952900),
                                this.activity.getString(2131952905)
                        }
                ).show(this.activity.getSupportFragmentManager(), "ListDialogFragment");
                if (DeviceHelper.instance.context != null) {
                    // Set value in Analytics
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(this.activity.getString(2131951822));

                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(this.activity.getString(2131951700), contextData);
                }
                break;
        }
    }
}
