/*
 * Handles API results for UserSettingsFragment in two kinds. Kind 0 receives account info: on
 * success it sets analytics user properties and builds the fragment's account from the JSON, and
 * on error or failure it takes the account from accountRepository instead. Either way it
 * repopulates the form and clears the modal. Any other kind, on success, posts a DispatchRunnable
 * after 100 ms. It then replaces accountRepository with a fresh ApiRequests and fetches account
 * info through it; on error or failure it clears the modal and shows a load-failed alert.
 */
package app.listeners;

import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.callback3.CallbackDispatcher;
import app.barcode.DispatchRunnable;
import app.log.DebugLog;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;

import org.json.JSONObject;

public final class UserSettingsCallback implements LoadListener {
    public final int kind;
    public final UserSettingsFragment fragment;

    public UserSettingsCallback(UserSettingsFragment userSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = userSettingsFragment;
    }

    @Override // app.api.LoadListener
    public final void onError2(int code) {
        switch (this.kind) {
            case 0:
                DebugLog.log();
                UserSettingsFragment userSettingsFragment = this.fragment;
                // On error the form is still filled, using the account the repository already
                // holds instead of fresh data.
                userSettingsFragment.account = userSettingsFragment.accountRepository.getAccount();
                UserSettingsFragment.populateForm(userSettingsFragment);
                userSettingsFragment.setModalEnabled(false);
                return;
            default:
                DebugLog.log();
                UserSettingsFragment userSettingsFragment2 = this.fragment;
                userSettingsFragment2.setModalEnabled(false);
                userSettingsFragment2.showAlert(userSettingsFragment2.getString(R.string.msg_load_failed));
                return;
        }
    }

    @Override // app.api.LoadListener
    public final void onSuccess(JSONObject json) {
        switch (this.kind) {
            case 0:
                DebugLog.log();
                UserSettingsFragment userSettingsFragment = this.fragment;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(userSettingsFragment.getContext());
                Account account = new Account(json);
                firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                DebugLog.log();
                DebugLog.log();
                // The fragment's account is built from the same JSON the analytics properties were
                // read from.
                userSettingsFragment.account = new Account(json);
                UserSettingsFragment.populateForm(userSettingsFragment);
                // The modal is cleared only after the form is populated, on every kind-0 path.
                userSettingsFragment.setModalEnabled(false);
                return;
            default:
                DebugLog.log();
                // The Handler binds to the calling thread's looper, so the runnable runs on that
                // thread about 100 ms later.
                new Handler().postDelayed(new DispatchRunnable(this, 7), 100L);
                UserSettingsFragment userSettingsFragment2 = this.fragment;
                ApiRequests apiRequests = new ApiRequests(userSettingsFragment2.getContext());
                // The repository is swapped before the fetch, so a later kind-0 error falls back
                // to this new instance's account.
                userSettingsFragment2.accountRepository = apiRequests;
                // The refetch result is routed through a CallbackDispatcher wrapping this
                // callback, not straight to this listener.
                apiRequests.getAccountInfo(new CallbackDispatcher(this, 27), false);
                return;
        }
    }

    @Override // app.api.LoadListener
    public final void onFailure2(String str) {
        switch (this.kind) {
            case 0:
                DebugLog.log();
                UserSettingsFragment userSettingsFragment = this.fragment;
                // A network failure follows the same fallback as an error code.
                userSettingsFragment.account = userSettingsFragment.accountRepository.getAccount();
                UserSettingsFragment.populateForm(userSettingsFragment);
                userSettingsFragment.setModalEnabled(false);
                return;
            default:
                DebugLog.log();
                UserSettingsFragment userSettingsFragment2 = this.fragment;
                userSettingsFragment2.setModalEnabled(false);
                // The message text is the same as for an error code, so the two causes look alike
                // to the user.
                userSettingsFragment2.showAlert(userSettingsFragment2.getString(R.string.msg_load_failed));
                return;
        }
    }
}
