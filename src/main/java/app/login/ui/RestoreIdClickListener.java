/*
 * Routes the choices of an ID restore screen by mode: 0 opens mail restore, 1 LINE login, 2 Apple
 * login, 3 Google login and 4 card restore, and any other mode goes back. Each of modes 0 to 4
 * first records a click action whose variable19 names the option and the fragment's
 * transitionType, but only when that type is set. The login options are started for a result, so
 * their outcomes come back under the request codes 4, 6 and 5.
 */
package app.login.ui;

import app.handler3.AdobeAnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.AccountLinkMode;
import net.velnebex.passport.android.AppleLoginActivity;
import net.velnebex.passport.android.GoogleLoginActivity;
import net.velnebex.passport.android.LineLoginActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.RestoreCardFragment;
import net.velnebex.passport.android.fragment.other.RestoreIDFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public final class RestoreIdClickListener implements View.OnClickListener {
    public final int mode;
    public final RestoreIDFragment fragment;

    public RestoreIdClickListener(RestoreIDFragment restoreIDFragment, int i) {
        this.mode = i;
        this.fragment = restoreIDFragment;
    }

    @Override
    public final void onClick(View view) {
        RestoreIDFragment restoreIDFragment = this.fragment;
        switch (mode) {
            case 0:
                if (restoreIDFragment.transitionType != null) {
                    ContextData contextData = new ContextData();
                    // For example, with transitionType t, variable19 is
                    // vt_restore_id_object_template formatted with t, and it is sent under the
                    // vt_restore_id_click action name.
                    contextData.setVariable19(restoreIDFragment.getString(R.string.vt_restore_id_object_template, restoreIDFragment.transitionType));
                    AdobeAnalyticsTracker.create(restoreIDFragment.getContext()).trackAction(restoreIDFragment.getString(R.string.vt_restore_id_click), contextData);
                }
                restoreIDFragment.replaceWithDrawerLocked(new RestoreMailFragment());
                return;
            case 1:
                if (restoreIDFragment.transitionType != null) {
                    ContextData contextData2 = new ContextData();
                    contextData2.setVariable19(restoreIDFragment.getString(R.string.vt_restore_id_object_line_acount, restoreIDFragment.transitionType));
                    AdobeAnalyticsTracker.create(restoreIDFragment.getContext()).trackAction(restoreIDFragment.getString(R.string.vt_restore_id_click), contextData2);
                }
                // Only the LINE option shows progress before leaving the screen.
                restoreIDFragment.setProgressVisible(true);
                Intent intent = new Intent(restoreIDFragment.getActivity(), LineLoginActivity.class);
                AccountLinkMode accountLinkMode = AccountLinkMode.RESTORE;
                int i = LineLoginActivity.defaultValue;
                Bundle bundle = new Bundle();
                // RESTORE travels as a serializable loginType extra inside a bundle.
                bundle.putSerializable("loginType", accountLinkMode);
                intent.putExtras(bundle);
                // Started from the activity, not the fragment, so the result with request code 4
                // reaches the activity's onActivityResult rather than this fragment's.
                restoreIDFragment.getActivity().startActivityForResult(intent, 4);
                return;
            case 2:
                if (restoreIDFragment.transitionType != null) {
                    ContextData contextData3 = new ContextData();
                    contextData3.setVariable19(restoreIDFragment.getString(R.string.vt_restore_id_object_apple_acount, restoreIDFragment.transitionType));
                    AdobeAnalyticsTracker.create(restoreIDFragment.getContext()).trackAction(restoreIDFragment.getString(R.string.vt_restore_id_click), contextData3);
                }
                Intent intent2 = new Intent(restoreIDFragment.getContext(), AppleLoginActivity.class);
                // Apple and Google both get googleProcessingType 2 and are started from the
                // fragment, so their results, under request codes 6 and 5, come back to the
                // fragment itself.
                intent2.putExtra("googleProcessingType", 2);
                restoreIDFragment.startActivityForResult(intent2, 6);
                return;
            case 3:
                if (restoreIDFragment.transitionType != null) {
                    ContextData contextData4 = new ContextData();
                    contextData4.setVariable19(restoreIDFragment.getString(R.string.vt_restore_id_object_google_acount, restoreIDFragment.transitionType));
                    AdobeAnalyticsTracker.create(restoreIDFragment.getContext()).trackAction(restoreIDFragment.getString(R.string.vt_restore_id_click), contextData4);
                }
                Intent intent3 = new Intent(restoreIDFragment.getContext(), GoogleLoginActivity.class);
                intent3.putExtra("googleProcessingType", 2);
                restoreIDFragment.startActivityForResult(intent3, 5);
                return;
            case 4:
                if (restoreIDFragment.transitionType != null) {
                    ContextData contextData5 = new ContextData();
                    contextData5.setVariable19(restoreIDFragment.getString(R.string.vt_restore_id_object_card, restoreIDFragment.transitionType));
                    AdobeAnalyticsTracker.create(restoreIDFragment.getContext()).trackAction(restoreIDFragment.getString(R.string.vt_restore_id_click), contextData5);
                }
                restoreIDFragment.replaceWithDrawerLocked(new RestoreCardFragment());
                return;
            default:
                // Any unlisted mode, including a negative one, acts as a back button.
                restoreIDFragment.getActivity().onBackPressed();
                return;
        }
    }
}
