/*
 * Lists HTTP header names. getKey returns the spelling sent on the wire, so REFERER gives Referer,
 * and getEntries exposes every constant.
 */
package app.net2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeaderName {
    REFERER("Referer");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    private HeaderName(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
