package app.log;

import app.concurrent.NetUtilsKt;

/**
 * The debug log calls left in the code: the caller-trace calls carry no message, and an error
 * is logged as NetUtilsKt logs it.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log() {
        NetUtilsKt.logCallerTrace();
    }

    public static void trace() {
        NetUtilsKt.logCallerTrace();
    }

    public static void logCallerTrace() {
        NetUtilsKt.logCallerTrace();
    }

    public static void logException(Throwable throwable) {
        NetUtilsKt.logException(throwable);
    }

    public static void logError(Throwable throwable) {
        NetUtilsKt.logException(throwable);
    }

    public static void error(Throwable throwable) {
        NetUtilsKt.logException(throwable);
    }
}
