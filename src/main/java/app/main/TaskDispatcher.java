package app.main;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.handler3.PassportUtils;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.splash.SplashFragment;
import ui.bankaccount.PrefsUtil;

/**
 * One class stands in for many single-method callbacks. kind picks the behaviour, and
 * first and second hold two captured values whose types depend on that choice. Each interface
 * method handles only some cases and casts first and second to match, so pairing a case with the
 * wrong arguments fails with a ClassCastException when the callback runs, not when it is built.
 */
public final class TaskDispatcher implements OnCompleteListener {
    // Selects which of the callbacks this instance stands for.
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other constructor: the string goes into first and the
     * object into second.
     */
    public TaskDispatcher(String first, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 16:
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    Activity activity = (Activity) this.second;
                    ((ReviewManager) this.first).launchReviewFlow(activity, reviewInfo);
                }
                return;
            case 17: {
                // Case 17 stops the splash animation whatever the task's outcome. On success, it
                // saves the remote-config value whose key is the ab_welcome_key string as
                // initial_tab_name. On failure, nothing is stored.
                SplashFragment splashFragment = (SplashFragment) this.first;
                splashFragment.remoteConfigTrace.stop();
                if (task.isSuccessful()) {
                    Objects.toString(task.getResult());
                    Context context = PassportUtils.getAppContext(splashFragment.getContext());
                    String welcomeKey = PassportUtils.getAppContext(splashFragment.getContext()).getResources().getString(R.string.ab_welcome_key);
                    String initialTabName = ((FirebaseRemoteConfig) this.second).getString(welcomeKey);
                    Context context2 = PassportUtils.getAppContext(context);
                    // The write is skipped when no application context is available.
                    if (context2 != null) {
                        PrefsUtil.putString(context2, "initial_tab_name", initialTabName);
                    }
                }
                return;
            }
            default:
                // The other callbacks of the shrunk library classes merged in here are not built.
                throw new UnsupportedOperationException("TaskDispatcher case " + this.kind);
        }
    }
}
