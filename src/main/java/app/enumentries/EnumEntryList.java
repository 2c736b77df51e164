/*
 * Read-only list over an enum array. Lookups use each element's ordinal instead of scanning the
 * array. For serialization, writeReplace swaps in EnumEntriesSerialized, which keeps only the enum
 * class and rebuilds the entries when read back.
 */
package app.enumentries;

import L5.k_2;

import java.io.Serializable;

import app.favorite.ui.CommonUtils;

import z5.d_2;

public final class EnumEntryList extends d_2 implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        k_2.f(entries, "entries");
        this.entries = entries;
    }

    /**
     * Serialization hook: the stream holds the element class rather than the array of constants.
     */
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }

    // Number of entries.
    @Override
    public final int b() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // An element counts as present only if the slot at its ordinal holds that same instance.
        // An ordinal past the end, such as 5 in a 3-entry array, yields null and therefore false.
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        k_2.f(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        k_2.f(entries, "<this>");
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Any index outside 0 to length-1 is rejected here with IndexOutOfBoundsException.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(CommonUtils.concatFields("index: ", index, length, ", size: "));
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        k_2.f(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        k_2.f(entries, "<this>");
        // Returns the ordinal itself when that slot holds the element; for example, ordinal 2
        // gives 2. Otherwise it returns -1.
        if ((ordinal >= 0 && ordinal <= entries.length + (-1) ? entries[ordinal] : null) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        k_2.f(element, "element");
        // Gives the same result as indexOf, because the ordinal check can match at most one
        // position.
        return indexOf(element);
    }
}
