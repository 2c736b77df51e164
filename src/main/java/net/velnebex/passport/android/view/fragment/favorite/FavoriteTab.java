package net.velnebex.passport.android.view.fragment.favorite;

/**
 * お気に入りタブ種類
 *
 */
public enum FavoriteTab {
    /**
     * 商品
     */
    PRODUCT(0),
    /**
     * イベント
     */
    EVENT(1),
    /**
     * 記事
     */
    ARTICLE(2);
    /**
     * コンストラクタ
     * @param tabIndex タブインデックス
     */
    FavoriteTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }
    /**
     * 「お気に入り」タブ種類それぞれタブ定数の値
     */
    int tabIndex;
    /**
     * 「お気に入り」タブ種類それぞれタブ定数の値を取得メソッド
     * @return お気に入り"タブ種類それぞれタブ定数の値"
     */
    public int getTabIndex() {
        // The indices are 0, 1 and 2 in declaration order. They match ordinal() only while the
        // constants keep this order.
        return tabIndex;
    }
}
