package logging;

import android.util.Log;

import app.caldato.support.NetworkUtils;

/**
 * The SDK's logger: lines go to the Android log while enabled is set.
 */
public class AndroidLogger {
    public final boolean enabled;

    public AndroidLogger(boolean enabled) {
        this.enabled = enabled;
    }

    public final void infoMsg(String message) {
        NetworkUtils.logMessage(this, Log.INFO, "Coin+ SDK", message, null);
    }

    public final void error(String tag, String message) {
        NetworkUtils.logMessage(this, Log.ERROR, tag, message, null);
    }

    public final void e(Throwable throwable) {
        NetworkUtils.logMessage(this, Log.ERROR, "Coin+ SDK", null, throwable);
    }
}
