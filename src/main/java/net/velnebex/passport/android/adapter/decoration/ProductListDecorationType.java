/*
 * Integer layout codes that SpacingItemDecoration compares against its decorationType to choose
 * how to space items; each constant's code equals its declaration position, 0 through 19.
 */
package net.velnebex.passport.android.adapter.decoration;

public enum ProductListDecorationType {

    FAVORITE_PRODUCT(0),
    NET_STORE_TOP_PANEL(1),
    NET_STORE_CMS_CATEGORY_1(2),
    NET_STORE_NEW_PRODUCT(3),
    NET_STORE_PAGE_HISTORY(4),
    NET_STORE_FAVORITE(5),
    NET_STORE_SEASON_RECOMMEND(6),
    NET_STORE_FEATURE_LIST(7),
    NET_STORE_FEATURE(8),
    NET_STORE_RECOMMEND_PRODUCT(9),
    NET_STORE_CMS_CATEGORY_2_TAB(10),
    NET_STORE_POP_UP_COLOR(11),
    NET_STORE_POP_UP_SIZE(12),
    NET_STORE_RANKING(13),
    NET_STORE_RANKING_TOP_3(14),
    NET_STORE_RANKING_BELOW_3(15),
    SEARCH_CMS_CATEGORY_2_TAB(16),
    ON_BOARDING_ICON(17),
    FROM_MUJI_ARTICLE_FILTER(18),
    NET_STORE_PICKUP(19);

    /**
     * Codes must stay distinct, because SpacingItemDecoration matches them as plain ints.
     */
    int type;

    ProductListDecorationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
