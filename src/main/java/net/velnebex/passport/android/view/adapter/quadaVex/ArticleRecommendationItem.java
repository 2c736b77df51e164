/*
 * Wraps a list of recommended articles as one ListItem row; equals, hashCode and toString all
 * delegate to that list.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import java.util.List;
import java.util.Objects;

public final class ArticleRecommendationItem implements ListItem {
    /**
     * This is a raw List, so the element type is not checked here; List.equals makes two items
     * equal only when they hold equal elements in the same order.
     */
    public final List articles;

    public ArticleRecommendationItem(List data) {
        this.articles = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArticleRecommendationItem)) {
            return false;
        }
        ArticleRecommendationItem other = (ArticleRecommendationItem)obj;
        if (!Objects.equals(this.articles, other.articles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.articles.hashCode();
    }

    @Override
    public String toString() {
        return "ArticleRecommendation(data=" + this.articles + ')';
    }
}
