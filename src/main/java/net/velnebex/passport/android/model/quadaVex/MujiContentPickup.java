/*
 * Holds one pickup block's image source, link, title and product list; toString prints all four,
 * the list through each product's toString.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.List;

public class MujiContentPickup {

    private String src;
    private String href;
    private String title;
    private List<MujiContentPickupProduct> productList;

    @Override
    public final String toString() {
        return "MujiContentPickup{" + "src=" + src + ", href='" + href + ", title=" + title + ", productList=" + productList + '}';
    }
}
