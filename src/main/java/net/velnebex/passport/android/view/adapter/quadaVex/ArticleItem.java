/*
 * Wraps one QuadaVexArticle as a ListItem row, so a list can hold articles among other row kinds;
 * equality and hash both come from the wrapped article, so two wrappers of equal articles compare
 * equal.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import java.util.Objects;

import net.velnebex.passport.android.model.quadaVex.QuadaVexArticle;

public final class ArticleItem implements ListItem {
    public final QuadaVexArticle article;

    public ArticleItem(QuadaVexArticle data) {
        this.article = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArticleItem)) {
            return false;
        }
        // Objects.equals lets two items that both hold a null article count as equal.
        ArticleItem other = (ArticleItem)obj;
        if (!Objects.equals(this.article, other.article)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.article.hashCode();
    }

    @Override
    public String toString() {
        return "Article(data=" + this.article + ')';
    }
}
