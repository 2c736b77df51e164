/*
 * Bank list entry that carries a single kana index string and is compared, hashed and printed by
 * that string alone.
 */
package app.handler4;

import kotlin.jvm.internal.Intrinsics;

public final class KanaIndexItem extends BankListItem {
    public final String kanaIndex;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof KanaIndexItem) {
                KanaIndexItem other = (KanaIndexItem)o;
                // Two entries are equal when their strings are equal, and two null indexes also
                // count as equal.
                if (Intrinsics.areEqual(this.kanaIndex, other.kanaIndex)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String kanaIndex = this.kanaIndex;
        // A null index hashes to 0; otherwise the String hash is used.
        return kanaIndex != null ? kanaIndex.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "KanaIndexItem(kanaIndex=" + this.kanaIndex + ")";
    }

    public KanaIndexItem(String kanaIndex) {
        super();
        this.kanaIndex = kanaIndex;
    }
}
