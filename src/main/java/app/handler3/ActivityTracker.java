/*
 * Activity lifecycle callbacks that behave in one of two ways, chosen by the constructor and
 * stored in mode, with target holding the state each way updates. With mode 0, target is the
 * MujiApplication: creating and destroying the main activity toggles its mainActivityVisible flag,
 * and every start and stop moves its startedCount up and down. Any other mode treats target as a
 * Set of intents: each created activity's intent is added, and it is removed when that activity
 * pauses while finishing.
 */
package app.handler3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.velnebex.passport.android.common.MujiApplication;

/**
 * Lifecycle callbacks: mode 0 tracks the application's activity state,
 * mode 1 logs opened notification intents.
*/
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Pairs mode 1 with a set backed by a WeakHashMap, so an intent stays in it only while
     * something else still references it.
     */
    public ActivityTracker() {
        this.mode = 1;
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Pairs mode 0 with the application whose fields the callbacks update.
     */
    public ActivityTracker(MujiApplication app) {
        this.mode = 0;
        this.target = app;
    }

    private final void appActivityPaused(Activity activity) {
    }

    private final void appActivityResumed(Activity activity) {
    }

    private final void messagingActivityDestroyed(Activity activity) {
    }

    private final void messagingActivityResumed(Activity activity) {
    }

    private final void appActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    private final void messagingActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    private final void messagingActivityStarted(Activity activity) {
    }

    private final void messagingActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Object obj =target;
        switch (mode) {
            case 0: {
                MujiApplication mujiApplication = (MujiApplication)obj;
                String mainId = "net.velnebex.passport.android.MainActivity";
                // Matches the exact runtime class name, so a subclass of the main activity with
                // its own name does not count.
                if(TextUtils.isEmpty(mainId) != true && activity.getClass().getName().equals(mainId) == true) {
                    mujiApplication.mainActivityVisible = true;
                }
                break;
            }
            default: {
                // Mode 1 only records the intents it has seen (see onActivityPaused).
                Intent intent = activity.getIntent();
                if (intent != null) {
                    ((Set) obj).add(intent);
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Object obj =target;
        switch (mode) {
            case 0: {
                MujiApplication mJApplication = (MujiApplication)obj;
                // Example: starting two activities gives 2, and stopping one brings it back to 1
                // in onActivityStopped, so the count is the number of activities between start and
                // stop.
                mJApplication.startedCount = 1 + mJApplication.startedCount;
                break;
            }
            default:{

            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Object obj =target;
        switch (mode) {
            default:{

            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Object obj =target;
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                // Only a finishing activity drops its intent; one paused for any other reason
                // keeps its entry.
                if (activity.isFinishing()) {
                    ((Set) obj).remove(activity.getIntent());
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Object obj =target;
        switch (mode) {
            case 0: {
                MujiApplication mujiApplication = (MujiApplication)obj;
                mujiApplication.startedCount = -1 + mujiApplication.startedCount;
                break;
            }
            default:{

            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Object obj = target;
        switch (mode) {
            default:
            {

            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Object obj =target;
        switch (mode) {
            case 0: {
                MujiApplication mJApplication = (MujiApplication)obj;
                String mainId = "net.velnebex.passport.android.MainActivity";
                // Same name test as in onActivityCreated, so the flag is cleared only when that
                // same class is destroyed.
                if(TextUtils.isEmpty(mainId) != true && activity.getClass().getName().equals(mainId) == true) {
                    mJApplication.mainActivityVisible = false;
                }
                break;
            }
            default:{

            }
        }
    }

        /**
         * Any value other than 0 takes the default branch in every callback; the constructors only
         * set 0 or 1.
         */
        public final int mode;
        /**
         * Its runtime type must match mode, MujiApplication for 0 and a Set for 1, or the casts in
         * the callbacks throw ClassCastException.
         */
        public final Object target;
}
