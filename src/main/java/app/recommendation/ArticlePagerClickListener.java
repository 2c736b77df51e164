package app.recommendation;

import android.view.View;

import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;

import y0.G_2;

/**
 * Direction 0 moves back one article, and any other value moves forward one. Both count from the
 * view the snap helper picks, not from the first visible child.
 */
public final class ArticlePagerClickListener implements View.OnClickListener {
    public final int direction;
    public final QuadaVexRecommendationArticleView recommendationView;

    public ArticlePagerClickListener(QuadaVexRecommendationArticleView recommendationView, int i) {
        this.direction = i;
        this.recommendationView = recommendationView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                // Scroll to the previous article.
                QuadaVexRecommendationArticleView articleView = this.recommendationView;
                // Without a layout manager there is nothing to measure from, so the click is
                // ignored.
                if (articleView.recyclerView.getLayoutManager() != null) {
                    G_2 layoutManager = this.recommendationView.recyclerView.getLayoutManager();
                    View snapView2 = articleView.snapHelper.e(layoutManager);
                    // No view to snap to means no current position, so nothing scrolls.
                    if (snapView2 != null) {
                        this.recommendationView.recyclerView.getLayoutManager().getClass();
                        int snapPosition = G_2.D(snapView2);
                        // Position 0 has no previous article, so the click is ignored there.
                        if (snapPosition >= 1) {
                            articleView.recyclerView.e0(snapPosition - 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Scroll to the next article.
                QuadaVexRecommendationArticleView articleView2 = this.recommendationView;
                if (articleView2.recyclerView.getLayoutManager() != null) {
                    G_2 layoutManager2 = this.recommendationView.recyclerView.getLayoutManager();
                    View snapView2 = articleView2.snapHelper.e(layoutManager2);
                    if (snapView2 != null) {
                        this.recommendationView.recyclerView.getLayoutManager().getClass();
                        int snapPosition2 = G_2.D(snapView2);
                        if (snapPosition2 <= articleView2.articles.size() - 1) {
                            // Moves one past the snapped position: snapped at 2 scrolls to 3.
                            articleView2.recyclerView.e0(snapPosition2 + 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
