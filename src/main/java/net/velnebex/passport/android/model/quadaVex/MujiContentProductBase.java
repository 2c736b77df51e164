/*
 * Fields shared by product entries: image URL, JAN code, initial-image JAN code, one SKU variation
 * and nested variation lists.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.List;

public abstract class MujiContentProductBase {

    protected String imageUrl;

    protected String janCode;

    protected String initialDisplayImageJanCode;

    protected MujiContentSkuVariation skuVariation;

    protected List<List<MujiContentSkuVariation>> skuVariations;

}
