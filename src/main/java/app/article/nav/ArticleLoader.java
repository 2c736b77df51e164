package app.article.nav;

import net.velnebex.passport.android.model.quadaVex.QuadaVexArticleFilter;

/**
 * Loads the feed's articles again for the filter the user picked.
 */
public interface ArticleLoader {
    void onFilterSelected(QuadaVexArticleFilter filter);
}
