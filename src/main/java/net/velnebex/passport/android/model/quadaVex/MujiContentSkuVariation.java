/*
 * Holds a JAN code and its list of SKU images; toString prints the code in quotes and each image
 * through its own toString.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.List;

public class MujiContentSkuVariation {

    private String janCode;
    private List<MujiContentItemImage> skuImages;

    @Override
    public final String toString() {
        return "MujiContentSkuVariation{" + "janCode='" + janCode + '\'' + ", skuImages=" + skuImages + '}';
    }
}
