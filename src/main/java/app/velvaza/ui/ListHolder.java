/*
 * Keeps one SkuSelectionPopup in a final field set at construction.
 */
package app.velvaza.ui;

public final class ListHolder {
    public final SkuSelectionPopup popup;

    public ListHolder(SkuSelectionPopup popup) {
        this.popup = popup;
    }
}
