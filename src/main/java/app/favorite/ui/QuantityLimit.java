/*
 * Inclusive quantity bounds: MIN is 1 and MAX is 10.
 */
package app.favorite.ui;

public enum QuantityLimit {
    MIN(1),
    MAX(10);

    private int quantity;

    public int getQuantity() { return quantity; }

    private QuantityLimit(int minOrMax) {
        quantity = minOrMax;
    }

}
