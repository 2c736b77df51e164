/*
 * The five row kinds of the search lists, each with the int RecyclerView uses as its view type.
 */
package app.home.list;

public enum ViewType {
    KEYWORD_LIST(0),
    CATEGORY_HEADER(1),
    CATEGORY_LIST(2),
    ITEMS_HEADER(3),
    ITEMS_LIST(4);

    private int viewType;

    ViewType(int type) {
        this.viewType = type;
    }

    public int getViewType() {
        return viewType;
    }
}
