/*
 * Counts how many activity instances of each class have been created, keyed by the class's
 * canonical name, by acting as an application-wide lifecycle callback. Only onActivityCreated
 * changes state; every other callback only rejects a null activity or bundle. The count map is the
 * only state, and it grows for the life of the registered instance.
 */
package app.caldato;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ActivityCreationCounter implements Application.ActivityLifecycleCallbacks {
    /**
     * Maps a canonical class name to its number of creations so far. It is public and mutable, and
     * it is read and written without synchronization.
     */
    public final HashMap<String, Integer> activityCounts = new HashMap<>();

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // getCanonicalName returns null for anonymous and local classes, so activities of such
        // classes are never counted.
        String canonicalName = activity.getClass().getCanonicalName();
        if (canonicalName != null) {
            HashMap<String, Integer> hashMap = this.activityCounts;
            Integer num = this.activityCounts.get(canonicalName);
            // A class seen for the first time starts from 0, so its first creation stores 1. A
            // second instance of the same class, such as one recreated after a configuration
            // change, moves the count from 1 to 2.
            if (num == null) {
                num = 0;
            }
            hashMap.put(canonicalName, num.intValue() + 1);
        }
    }
}
