/*
 * Click handler for IntroductionActivity's two buttons, chosen by action: 0 handles the first-use
 * button, and any other value opens the list of restore methods. Each path then logs its own
 * onboarding menu-tap action to Adobe Analytics, but only while the shared DeviceHelper context is
 * set.
 */
package net.velnebex.passport.android;

import http.DeviceHelper;
import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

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
                // The tapped view is disabled so repeat taps cannot run this again; nothing in
                // this listener enables it again.
                v.setEnabled(false);
                // Analytics is skipped when the shared context is null, because the tracker is
                // created from that context.
                if (DeviceHelper.instance.context != null) {
                    // Set value in Analytics
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(this.activity.getString(R.string.action_value_onboarding_first));
                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(this.activity.getString(R.string.action_menu_tap), contextData);
                }
                break;
            default:
                // The dialog lists five restore methods, and their order in the array sets each
                // one's position in the list; it is shown under the tag "ListDialogFragment",
                // which finds it again in the fragment manager.
                ListDialogFragment.create(
                        null,
                        this.activity.getString(R.string.intro_restore_title),
                        new String[]{
                                this.activity.getString(R.string.intro_restore_mail),
                                this.activity.getString(R.string.intro_restore_card),
                                this.activity.getString(R.string.intro_restore_line),
                                this.activity.getString(R.string.intro_restore_apple),
                                this.activity.getString(R.string.intro_restore_google)
                        }
                ).show(this.activity.getSupportFragmentManager(), "ListDialogFragment");
                if (DeviceHelper.instance.context != null) {
                    // Set value in Analytics
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(this.activity.getString(R.string.action_value_onboarding_member));

                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(this.activity.getString(R.string.action_menu_tap), contextData);
                }
                break;
        }
    }
}
