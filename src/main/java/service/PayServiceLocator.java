package service;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import app.client.AppHelper;

import jp.caldato.core.android.data.exception.ApiException;

/**
 * Holds the pay helper: the AppHelper built with the RSA cipher that encrypts and decrypts the
 * stored pay UUID, PIN and app auth key. It is created on first use.
 */
public final class PayServiceLocator {

    private static AppHelper appHelper;

    private PayServiceLocator() {
    }

    public static synchronized AppHelper getAppHelper() {
        if (appHelper == null) {
            try {
                appHelper = new AppHelper();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return appHelper;
    }

    /**
     * Maps what a payment API call threw to the SDK's error type: an ApiException passes as it
     * is; no host means offline, a socket timeout a timeout, a cancelled call Cancelled, other I/O
     * failures a network error; anything else is Unknown.
     */
    public static ApiException mapError(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        Exception cause = t instanceof Exception ? (Exception) t : new Exception(t);
        if (t instanceof UnknownHostException) {
            return new ApiException.Offline(cause, null);
        }
        if (t instanceof SocketTimeoutException) {
            return new ApiException.Timeout(cause, null);
        }
        if (t instanceof CancellationException || t instanceof InterruptedIOException) {
            return new ApiException.Cancelled(cause, null);
        }
        if (t instanceof IOException) {
            return new ApiException.Network(cause, null);
        }
        return new ApiException.Unknown();
    }
}
