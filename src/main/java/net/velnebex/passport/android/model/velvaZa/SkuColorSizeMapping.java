/*
 * Plain holder for one colour entry of the SKU popup, filled through setters; its sizes are
 * SkuMappingSize entries added to the list that the getter returns.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

/**
 * One colour of a product for the SKU selection popup: its image, label, prices and sizes. A colour
 * without sizes is itself a SKU and carries the JAN code.
 */
public class SkuColorSizeMapping {
    private String imageUrl;
    private String colorCode;
    private String colorLabel;
    private String janCode;
    /**
     * Boxed so that a missing price can stay null, while oldPrice is a primitive that reads 0
     * until it is set.
     */
    private Integer basicPrice;
    private int oldPrice;
    /**
     * Created once and final: callers add sizes to the list that getSizeList returns, and no
     * setter can replace it.
     */
    private final List<SkuMappingSize> sizeList = new ArrayList<>();
    private boolean selected;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getJanCode() {
        return janCode;
    }

    public void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    public Integer getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(Integer basicPrice) {
        this.basicPrice = basicPrice;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this colour.
     */
    public List<SkuMappingSize> getSizeList() {
        return sizeList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
