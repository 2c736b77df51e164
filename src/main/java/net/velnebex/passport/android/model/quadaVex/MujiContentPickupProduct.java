/*
 * Product entry with only the shared fields; toString prints just skuVariation.
 */
package net.velnebex.passport.android.model.quadaVex;

public class MujiContentPickupProduct extends MujiContentProductBase {

    @Override
    public final String toString() {
        return "MujiContentPickupProduct{" + ", skuVariation=" + skuVariation+ '}';
    }
}
