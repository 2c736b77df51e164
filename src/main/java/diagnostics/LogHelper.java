package diagnostics;

import android.util.Log;

import logging.AndroidLogger;

/**
 * The SDK's log call (logger, android.util.Log priority, message, tag, error, format args): errors
 * (priority 6 and up) go to the logger's error/e, the rest to infoMsg; nothing when the logger is off.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void log(AndroidLogger logger, int priority, String message, String tag, Throwable error, Object[] args) {
        if (logger == null || !logger.enabled) {
            return;
        }
        String text = message == null ? "" : message;
        if (priority >= Log.ERROR) {
            logger.error(tag == null ? "CaldaTo" : tag, text);
            if (error != null) {
                logger.e(error);
            }
        } else {
            logger.infoMsg(text);
        }
    }
}
