/*
 * The two orders a file tree walk can take: each directory before its contents, or after them.
 */
package filewalk;

import app.concurrent.NetUtilsKt;
import app.enumentries.EnumEntries;

public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP;

    private static final EnumEntries<WalkDirection> entries = NetUtilsKt.enumEntries(values());

    public static EnumEntries<WalkDirection> getEntries() {
        return entries;
    }
}
