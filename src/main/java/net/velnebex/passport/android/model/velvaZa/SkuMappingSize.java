/*
 * Plain holder for one size entry under a colour of the SKU popup, filled through setters with no
 * checks.
 */
package net.velnebex.passport.android.model.velvaZa;

/**
 * One size of a colour in the SKU selection popup: its SKU (JAN code), label and prices.
 */
public class SkuMappingSize {
    private String janCode;
    private String sizeCode;
    private String sizeLabel;
    /**
     * Boxed so that an unknown price stays null, unlike oldPrice, which defaults to 0.
     */
    private Integer basicPrice;
    private int oldPrice;
    /**
     * Each size holds its own flag, and nothing in this class keeps only one size selected.
     */
    private boolean selected;

    public String getJanCode() {
        return janCode;
    }

    public void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public void setSizeLabel(String sizeLabel) {
        this.sizeLabel = sizeLabel;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
