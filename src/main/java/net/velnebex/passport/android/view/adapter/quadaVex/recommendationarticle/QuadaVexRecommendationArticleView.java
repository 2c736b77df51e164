/*
 * Compound view that inflates an article list layout into itself and keeps its indicator dots and
 * arrow images in step with the current page. The constructor inflates the layout and looks up the
 * RecyclerView and the indicator container. The articles, snap helper and listeners sit in public
 * fields for other code to wire up. updateIndicators needs articles set beforehand, since it reads
 * its size to decide whether the right arrow shows.
 */
package net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle;

import app.recommendation.ArticleClickListener;
import app.recommendation.ArticleSnapHelper;
import app.recommendation.ArticleSnapListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.velnebex.passport.android.R;



/**
 * From MUJIおすすめ記事フレームレイアウト
 */

public class QuadaVexRecommendationArticleView extends ConstraintLayout {

    public RecyclerView recyclerView;
    public LinearLayout indicatorContainer;
    public final ArticleSnapHelper snapHelper = new ArticleSnapHelper();
    public ArticleClickListener clickListener;
    public List articles;
    public ArticleSnapListener snapListener;

    public QuadaVexRecommendationArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without a context the constructor returns before inflating, which leaves recyclerView
        // and indicatorContainer null.
        if (getContext() == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.recommendation_all_view, this);

        recyclerView = findViewById(R.id.quadaVexRecommendationArticleRecyclerView);
        indicatorContainer = findViewById(R.id.quadaVexRecommendationArticleIndicatorLinerLayout);
    }

    /**
     * インジケーター更新
     */
    public final void updateIndicators(int position) {
        // Only ImageView children are restyled, and dot indices must line up with article
        // positions. For example, with 3 articles and position 2, dot 2 becomes active, the left
        // arrow shows and the right arrow hides.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            if (indicatorContainer.getChildAt(i) instanceof ImageView) {
                ((ImageView) indicatorContainer.getChildAt(i)).setImageResource(
                        i == position ? R.drawable.oval_indicator_active : R.drawable.oval_indicator_inactive
                );
            }
        }
        findViewById(R.id.quadaVexRecommendationArticleImageViewLeftArrow).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.quadaVexRecommendationArticleImageViewRightArrow).setVisibility(position == articles.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public int getFirstVisiblePosition() {
        int firstVisiblePosition = 0;

        // The cast needs a LinearLayoutManager. With no layout manager the result stays 0;
        // otherwise it is the first fully visible position, or -1 when no item is fully visible.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            firstVisiblePosition = lm.findFirstCompletelyVisibleItemPosition();
        }

        return firstVisiblePosition;
    }

    /**
     * クリックリスナー
     */
    public void setOnClickListener(ArticleClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * スナップリスナー
     */
    public void setOnSnapItemListener(ArticleSnapListener listener) {
        this.snapListener = listener;
    }
}
