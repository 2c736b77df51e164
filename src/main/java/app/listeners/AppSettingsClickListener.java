/*
 * Routes clicks on the app settings screen by the mode given at construction: 0 goes back, 1 opens
 * the ID restore screen, and any other value opens account deletion. Both forward paths log an
 * analytics click first, then swap in the new screen through the fragment's drawer-locked
 * replacement.
 */
package app.listeners;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.TransitionSource;

import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.RestoreIDFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.hamburger.AccountDeleteFragment;
import net.velnebex.passport.android.view.fragment.hamburger.AppSettingsFragment;

/**
 * fragment上のリスナーまとめクラス
 */
public final class AppSettingsClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 is the card link entry, and anything else is the withdrawal entry.
     */
    public final int mode;
    public final AppSettingsFragment fragment;

    public AppSettingsClickListener(AppSettingsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.fragment.getActivity().onBackPressed();
            }
            break;
            case 1: {
                final ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.action_value_hmenu_card_link));
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
                RestoreIDFragment f = new RestoreIDFragment();
                Bundle bundle = new Bundle();
                // The argument bundle carries the user-settings transition type under the shared
                // transition key. It is attached before the replacement, so the new fragment has
                // it from the start.
                bundle.putString(TransitionSource.TRANSITION_TYPE_KEY, this.fragment.getContext().getString(R.string
                        .analytics_transition_type_mypage_usersetting));

                f.setArguments(bundle);
                this.fragment.replaceWithDrawerLocked(f);
            }
            break;
            default: {
                // 退会処理
                final ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.action_value_hmenu_withdraw));
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
                // Unlike mode 1, the deletion fragment is created with no arguments.
                this.fragment.replaceWithDrawerLocked(new AccountDeleteFragment());
            }
            break;
        }
    }
}
