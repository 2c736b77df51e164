/*
 * Lists the list's row kinds with int codes 0 to 4, each equal to its ordinal and returned by
 * getViewType.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

public enum QuadaVexViewType {

    TOP_PANEL(0),
    BANNER(1),
    ARTICLE_FILTER(2),
    ARTICLE(3),
    RECOMMENDATION_ARTICLE(4);

    int viewType ;

    QuadaVexViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return this.viewType;
    }
}
