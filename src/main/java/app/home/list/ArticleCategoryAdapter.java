/*
 * Binds a list of article category features into cards, each with a resized thumbnail loaded
 * asynchronously, a title shown only when present, and a click target built from the feature's
 * link plus a tracking parameter. Its public fields are filled in by MultiTypeAdapter before the
 * adapter is attached to the nested list. While items is null the count is zero, and while context
 * or items is null binding leaves the holder untouched.
 */
package app.home.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.search.ArticleCategoryFeatures;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.BitmapLoadCallback;
import app.favorite.ui.ClickDispatcher;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.url.UrlBuilder;

public final class ArticleCategoryAdapter extends BaseRecyclerAdapter {

    public Context context;
    public List items;
    public ItemNavigationCallback listener;
    /**
     * Position of the enclosing special-feature row in MultiTypeAdapter, used to build the
     * tracking parameter value.
     */
    public int baseIndex;
    /**
     * Name of the enclosing feature, also passed into the tracking parameter value.
     */
    public String categoryName;

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ArticleCardViewHolder articleCategoryViewHolder = (ArticleCardViewHolder) viewHolder;
        if (this.context != null) {
            List list = this.items;
            if (list != null) {
                if (!TextUtils.isEmpty(((ArticleCategoryFeatures) list.get(position)).getThumbnailImageUrl())) {
                    articleCategoryViewHolder.imageView.setVisibility(View.VISIBLE);
                    String imageUrl = ((ArticleCategoryFeatures) list.get(position)).getThumbnailImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Only a non-empty URL is rewritten, asking for a 160-pixel-wide image;
                        // BitmapLoadCallback receives both the image view and the spinner.
                        imageUrl = UrlBuilder.resizeUrl(imageUrl, "im", "Resize,width=160");
                    }
                    String resizedUrl = imageUrl;
                    CallbackDispatcher.loadInto(this.context, resizedUrl, null, articleCategoryViewHolder.imageView, null, new BitmapLoadCallback(articleCategoryViewHolder.imageView, articleCategoryViewHolder.progressBar, 12), true);
                } else {
                    // A recycled holder may still show the previous card's image, so the drawable
                    // is cleared and the spinner hidden when there is no thumbnail.
                    articleCategoryViewHolder.imageView.setVisibility(View.VISIBLE);
                    articleCategoryViewHolder.imageView.setImageDrawable(null);
                    articleCategoryViewHolder.progressBar.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(((ArticleCategoryFeatures) list.get(position)).getTitle())) {
                    articleCategoryViewHolder.titleView.setText(((ArticleCategoryFeatures) list.get(position)).getTitle());
                    articleCategoryViewHolder.titleView.setVisibility(View.VISIBLE);
                } else {
                    // The title view collapses when the title is empty, rather than showing a
                    // blank line.
                    articleCategoryViewHolder.titleView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(((ArticleCategoryFeatures) list.get(position)).getLinkUrl())) {
                    // The link gets a tracking parameter whose value is formatted from baseIndex +
                    // 2, position + 1 and categoryName; for the first feature row (baseIndex 0)
                    // and the third card (position 2) the numbers are 2 and 3.
                    articleCategoryViewHolder.cardLayout.setOnClickListener(new ClickDispatcher(7, this,
                            UrlBuilder.appendParameter(((ArticleCategoryFeatures) list.get(position)).getLinkUrl(), this.context.getString(R.string.special_feature_param_name), this.context.getString(R.string.special_feature_param_value, (this.baseIndex + 2), (position + 1), this.categoryName))));
                } else {
                    // Clearing the listener stops a recycled card from opening the link of the
                    // card it showed before.
                    articleCategoryViewHolder.cardLayout.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_feature_category, viewGroup, false);
        ArticleCardViewHolder articleCategoryViewHolder = new ArticleCardViewHolder(view);
        // Each view is looked up once here, so onBindViewHolder only reads fields.
        articleCategoryViewHolder.cardLayout = view.findViewById(R.id.clSpecialFeatureCategory);
        articleCategoryViewHolder.imageView = view.findViewById(R.id.ivSpecialFeatureCategory);
        articleCategoryViewHolder.progressBar = view.findViewById(R.id.pbSpecialFeatureCategory);
        articleCategoryViewHolder.titleView = view.findViewById(R.id.tvSpecialFeatureCategory);
        return articleCategoryViewHolder;
    }
}
