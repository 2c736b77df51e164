/*
 * Four list row kinds, each fixed to a view type from 0 to 3 in declaration order.
 */
package app.ui;

public enum ItemViewType {
    COUNT(0), NO_COUPON_MESSAGE(1), BARCODE(2), CARD(3);

    private int viewType;

    ItemViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
