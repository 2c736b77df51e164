/*
 * Declares three constants and caches them once, from values(), as a Kotlin EnumEntries list that
 * getEntries returns.
 */
package app.coroutines;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
