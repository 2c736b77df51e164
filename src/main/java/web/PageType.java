package web;

/**
 * The kind of an in-app web page, told from its URL (links.UrlTypeResolver): product or other
 * category, list or detail, and the settings pages that fit none of them.
 */
public enum PageType {
    SettingProcess(0),
    ProductDetail(1),
    ProductList(2),
    OtherDetail(3),
    OtherList(4);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
