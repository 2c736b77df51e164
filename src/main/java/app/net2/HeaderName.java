package app.net2;

import app.concurrent.NetUtilsKt;

public enum HeaderName {
    REFERER("Referer");

    private static final E5.a_2 $ENTRIES = NetUtilsKt.enumEntries(values());
    private final String key;

    private HeaderName(String key) {
        this.key = key;
    }

    public static E5.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the header spelling, "Referer", not the constant name.
     */
    public final String getKey() {
        return this.key;
    }
}
