/*
 * Holds the runtime, the activity manager and a MemoryInfo that the constructor fills once from
 * the activity manager. memoryInfo therefore reflects system memory at construction time and is
 * not refreshed here.
 */
package app.gauges;

import android.app.ActivityManager;
import android.content.Context;

import p3.a_2;

public final class SystemMemoryCollector {
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final Runtime runtime;

    static {
        a_2.d();
    }

    public SystemMemoryCollector(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.memoryInfo = memoryInfo;
        this.activityManager.getMemoryInfo(memoryInfo);
    }
}
