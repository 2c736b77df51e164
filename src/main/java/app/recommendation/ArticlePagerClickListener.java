/*
 * Previous and next buttons for a recommendation carousel. Each click asks the snap helper which
 * item the carousel currently rests on, then smooth-scrolls one position back or forward. Nothing
 * happens when there is no layout manager, no snap view, or the move would leave the list.
 */
package app.recommendation;

import android.view.View;

import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticlePagerClickListener implements View.OnClickListener {
    /**
     * 0 steps back to the previous article; any other value steps forward.
     */
    public final int direction;
    public final QuadaVexRecommendationArticleView recommendationView;

    public ArticlePagerClickListener(QuadaVexRecommendationArticleView recommendationView, int direction) {
        this.direction = direction;
        this.recommendationView = recommendationView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                // Scroll to the previous article.
                QuadaVexRecommendationArticleView articleView = this.recommendationView;
                // Without a layout manager there is no snap view to read, so the click is ignored.
                if (articleView.recyclerView.getLayoutManager() != null) {
                    RecyclerView.LayoutManager layoutManager = this.recommendationView.recyclerView.getLayoutManager();
                    // The snap view is the item the snap helper settles on. Its adapter position
                    // is taken as the current page.
                    View snapView2 = articleView.snapHelper.findSnapView(layoutManager);
                    if (snapView2 != null) {
                        this.recommendationView.recyclerView.getLayoutManager().getClass();
                        int snapPosition = layoutManager.getPosition(snapView2);
                        // The first item is the limit: from position 0 nothing scrolls, and from 3
                        // the carousel moves to 2.
                        if (snapPosition >= 1) {
                            articleView.recyclerView.smoothScrollToPosition(snapPosition - 1);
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
                    RecyclerView.LayoutManager layoutManager2 = this.recommendationView.recyclerView.getLayoutManager();
                    // Same lookup as the previous-article branch. The upper limit comes from the
                    // size of the view's articles list.
                    View snapView2 = articleView2.snapHelper.findSnapView(layoutManager2);
                    if (snapView2 != null) {
                        this.recommendationView.recyclerView.getLayoutManager().getClass();
                        int snapPosition2 = layoutManager2.getPosition(snapView2);
                        // The last item is the limit: with 5 articles, position 4 stays put and
                        // position 3 moves to 4.
                        if (snapPosition2 < articleView2.articles.size() - 1) {
                            articleView2.recyclerView.smoothScrollToPosition(snapPosition2 + 1);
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
