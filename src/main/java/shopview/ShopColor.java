/*
 * Six shop colors, each paired with a hex RGB string in #rrggbb form that getColor returns
 * unchanged.
 */
package shopview;

public enum ShopColor {
    GREEN("#7fbe26"),
    BLUE("#4b8cca"),
    ORANGE("#e67751"),
    LIGHT_BLUE("#6bc7f1"),
    YELLOW("#f9be00"),
    PURPLE("#8d80bb");

    private final String color;

    ShopColor(String str) {
        this.color = str;
    }

    public String getColor() {
        return this.color;
    }
}
