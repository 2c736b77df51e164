/*
 * Lists the article kinds, each paired with an int code that getArticleType returns.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

public enum QuadaVexArticleType {

    ALL(0),
    PRODUCT(1),
    USEFUL_LIST(2),
    EVENT(3),
    INFORMATION(4),
    STORE(5),
    FOLLOW_STORE(6),
    NEARBY_STORE(7);

    /**
     * The codes run from 0 to 7 in declaration order, so each equals its constant's ordinal.
     */
    int articleType ;

    QuadaVexArticleType (int articleType) {
        this.articleType = articleType;
    }

    public int getArticleType() {
        return this.articleType;
    }

}
