/*
 * Names the cache areas; toString returns the lowercase code instead of the constant name, so
 * IMAGE prints as images.
 */
package app.net2;

public enum CacheCategory {
    API("apis"),
    IMAGE("images"),
    BARCODE("barcode"),
    CART("cart"),
    DEFAULT_USER_ICON("default_user_icon");

    private final String code;

    private CacheCategory(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
