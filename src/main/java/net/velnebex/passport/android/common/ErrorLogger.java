package net.velnebex.passport.android.common;

import android.util.Log;

/**
 * Error log of the app: debug() is a stripped log call, log writes the exception.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void debug() {
    }

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }
}
