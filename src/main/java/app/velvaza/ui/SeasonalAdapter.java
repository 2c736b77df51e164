/*
 * Binds each SeasonalRecommendations entry into a section with several parts: an optional category
 * title, a two-column grid of its features, an optional three-column grid of recommended products
 * with a label, and an optional more button. Each bind builds fresh FeatureAdapter and
 * RecommendProductAdapter instances for the recycled holder's nested lists. It passes down the
 * context, the listener and the section position, so nested click labels can name the section.
 * hasOffset shifts every section number written into tracking labels by one, both here and through
 * FeatureAdapter.showIndex.
 */
package app.velvaza.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.api.ServerListRequest;
import app.favorite.ui.ClickDispatcher;
import app.url.UrlBuilder;
import http.DeviceHelper;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.model.velvaZa.Feature;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.model.velvaZa.SeasonalRecommendations;


public final class SeasonalAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SeasonalRecommendations> items;
    public ItemNavigationCallback listener;
    public MainActivity activity;
    /**
     * When true, section numbers in labels start at 2 instead of 1.
     */
    public boolean hasOffset;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        SeasonalViewHolder seasonalViewHolder = (SeasonalViewHolder) baseViewHolder;
        if (!TextUtils.isEmpty(this.items.get(i).getArticleCategoryName())) {
            seasonalViewHolder.title.setVisibility(0);
            String articleCategoryName = this.items.get(i).getArticleCategoryName();
            seasonalViewHolder.title.setText(articleCategoryName);
        } else {
            seasonalViewHolder.title.setVisibility(8);
        }
        Context context = this.context;
        RecyclerView recyclerView = seasonalViewHolder.colorList;
        // Recycled holders keep their decorations. Adding one only when none exists stops the
        // spacing from stacking up on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration.create(DeviceHelper.instance.context, ProductListDecorationType.NET_STORE_FEATURE.getType(), context.getResources().getDimensionPixelSize(R.dimen.net_store_position_color_list_item_space), context.getResources().getDimensionPixelSize(R.dimen.net_store_header_space), context.getResources().getDimensionPixelSize(R.dimen.net_store_position_color_list_item_space), 0));
        }
        recyclerView.setHasFixedSize(true);
        // A new layout manager and adapter are set on every bind, so nothing from the previous
        // section's nested list is carried over.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        List<Feature> featureList = this.items.get(i).getFeatureList();
        String articleCategoryName2 = this.items.get(i).getArticleCategoryName();
        FeatureAdapter featureAdapter = new FeatureAdapter();
        featureAdapter.context = context;
        featureAdapter.features = featureList;
        featureAdapter.listener = this.listener;
        // The outer position becomes the nested adapter's pageOffset, so a feature's label carries
        // both the section number and the feature's own position.
        featureAdapter.pageOffset = i;
        featureAdapter.listTitle = articleCategoryName2;
        featureAdapter.showIndex = this.hasOffset;
        recyclerView.setAdapter(featureAdapter);
        recyclerView.getAdapter().notifyDataSetChanged();
        List<PageHistoryProduct> recommendProductList = this.items.get(i).getRecommendProductList();
        TextView view = seasonalViewHolder.sizeLabel;
        RecyclerView recyclerView2 = seasonalViewHolder.sizeList;
        // A null or empty recommendation list hides both the label and the list, so a recycled
        // holder does not keep showing another section's products.
        if (recommendProductList != null && this.items.get(i).getRecommendProductList().size() > 0) {
            Context context2 = this.context;
            if (recyclerView2.getItemDecorationCount() == 0) {
                recyclerView2.addItemDecoration(SpacingItemDecoration.create(DeviceHelper.instance.context, ProductListDecorationType.NET_STORE_RECOMMEND_PRODUCT.getType(), context2.getResources().getDimensionPixelSize(R.dimen.net_store_position_color_list_item_space), context2.getResources().getDimensionPixelSize(R.dimen.net_store_header_space), context2.getResources().getDimensionPixelSize(R.dimen.net_store_position_color_list_item_space), 0));
            }
            recyclerView2.setHasFixedSize(true);
            // Nested scrolling is turned off so that scroll gestures go to the outer list and not
            // to this inner grid.
            recyclerView2.setNestedScrollingEnabled(false);
            Context appContext = DeviceHelper.instance.context;
            recyclerView2.setLayoutManager(new GridLayoutManager(appContext, 3));
            List<PageHistoryProduct> recommendProductList2 = this.items.get(i).getRecommendProductList();
            String articleCategoryName3 = this.items.get(i).getArticleCategoryName();
            RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter();
            recommendProductAdapter.context = this.context;
            recommendProductAdapter.items = recommendProductList2;
            recommendProductAdapter.listener = this.listener;
            recommendProductAdapter.activity = this.activity;
            recommendProductAdapter.count = i;
            recommendProductAdapter.title = articleCategoryName3;
            // Clears the favorite flag on every recommended product before display. This changes
            // the model objects themselves, not copies of them.
            Iterator<PageHistoryProduct> it = recommendProductList2.iterator();
            while (it.hasNext()) {
                it.next().setFavoriteFlg(false);
            }
            recommendProductAdapter.listRequest = new ServerListRequest(recommendProductAdapter.context, 3);
            recyclerView2.setAdapter(recommendProductAdapter);
            view.setVisibility(0);
            recyclerView2.setVisibility(0);
        } else {
            view.setVisibility(8);
            recyclerView2.setVisibility(8);
        }
        // Without an article category there is no link target, so the button is hidden and the
        // bind ends here.
        if (TextUtils.isEmpty(this.items.get(i).getArticleCategory())) {
            seasonalViewHolder.actionButton.setVisibility(8);
            return;
        }
        // The link is the latest-info URL with the category-id query appended, plus a label
        // holding the 1-based section number and the category name. For example, position 0 gives
        // 1, or 2 when hasOffset is true.
        String linkUrl = UrlBuilder.appendParameter(UrlBuilder.appendQuery(context.getString(R.string.url_see_latest_info), context.getString(R.string.url_see_latest_info_articlecategoryid, this.items.get(i).getArticleCategory()), true), context.getString(R.string.google_analytics), this.hasOffset ? context.getString(R.string.onetop_seasonal_articles, Integer.valueOf(i + 2), this.items.get(i).getArticleCategoryName()) : context.getString(R.string.onetop_seasonal_articles, Integer.valueOf(i + 1), this.items.get(i).getArticleCategoryName()));
        seasonalViewHolder.actionButton.setVisibility(0);
        seasonalViewHolder.actionButton.setOnClickListener(new ClickDispatcher(4, this, linkUrl));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Views are looked up once here. The field names differ from the layout ids: colorList
        // holds featureViewList, sizeList holds recommendList and sizeLabel holds footDivider.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.seasonal_list_item, viewGroup, false);
        SeasonalViewHolder seasonalViewHolder = new SeasonalViewHolder(inflate);
        seasonalViewHolder.title = (TextView) inflate.findViewById(R.id.categoryTitle);
        seasonalViewHolder.colorList = (RecyclerView) inflate.findViewById(R.id.featureViewList);
        seasonalViewHolder.actionButton = (AppCompatButton) inflate.findViewById(R.id.moreButton);
        seasonalViewHolder.sizeList = (RecyclerView) inflate.findViewById(R.id.recommendList);
        TextView titleView = (TextView) inflate.findViewById(R.id.title);
        seasonalViewHolder.sizeLabel = (TextView) inflate.findViewById(R.id.footDivider);
        return seasonalViewHolder;
    }
}
