/*
 * Product entry that adds an item name to the shared product fields; toString prints the name and
 * skuVariation.
 */
package net.velnebex.passport.android.model.quadaVex;

public class MujiContentNewProduct extends MujiContentProductBase {

    private String itemName;

    @Override
    public final String toString() {
        return "MujiContentNewProduct{" + "itemName='" + itemName + '\'' + ", skuVariation=" + skuVariation + '}';
    }
}
