package app.barcode;

/**
 * Callback that delivers three string values together in one call.
 */
public interface ValueCallback2 {
    void onValues(String str, String str2, String str3);
}
