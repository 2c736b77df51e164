package app.velvaza.ui;

/**
 * Holds one SkuSelectionPopup reference, fixed at construction.
 */
public final class ListHolder {
    public final SkuSelectionPopup helper;

    public ListHolder(SkuSelectionPopup helper) {
        this.helper = helper;
    }
}
