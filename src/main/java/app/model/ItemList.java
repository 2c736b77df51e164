/*
 * Holds a private copy of a list with a count and a flag, and bases equality and hashing on the
 * list and the flag only.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    public final ArrayList items;
    public final int count;
    public final boolean flag;

    public ItemList(List items, int count) {
        this.items = new ArrayList(items);
        this.count = count;
        this.flag = false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemList)) {
            return false;
        }

        // count is not compared, so lists with equal items but different counts are equal;
        // hashCode also leaves count out to stay consistent.
        ItemList that = (ItemList) other;
        return this.items.equals(that.items) && this.flag == that.flag;
    }

    @Override
    public int hashCode() {
        int itemsHash = this.items.hashCode();
        // flag is always false, so this XORs in 1237; an empty list, hash 1, gives 1236.
        int flagHash = Boolean.valueOf(this.flag).hashCode();
        itemsHash ^= flagHash;
        return itemsHash;
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
