package app.coroutines;

import app.concurrent.NetUtilsKt;
import app.enumentries.EnumEntries;

public enum CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

    /**
     * Built once, so every getEntries call returns the same object.
     */
    private static final EnumEntries entries = NetUtilsKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
