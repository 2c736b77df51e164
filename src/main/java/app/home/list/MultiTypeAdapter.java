/*
 * One adapter class serving three layouts fixed at construction by viewType. Type 0 renders
 * special-feature sections, each hosting a nested vertical list driven by a fresh
 * ArticleCategoryAdapter; type 1 renders favorite-store image cards; any other value renders
 * new-product category tiles. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * the same viewType, so every holder one instance creates is the type its bind branch casts to.
 * context, items and listener are public fields assigned from outside and read on every call.
 */
package app.home.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.search.Categories;
import net.velnebex.passport.android.model.search.SpecialFeature;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.BitmapLoadCallback;
import app.favorite.ui.ClickDispatcher;
import app.favorite.ui.FavoriteClickListener;
import shopview.ShopImageViewHolder;
import app.velvaza.ui.ItemClickListener;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.url.UrlBuilder;

public final class MultiTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Final, so one instance never mixes layouts; a different layout needs a separate adapter.
     */
    public final int viewType;
    public Context context;
    public List items;
    public Object listener;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: {
                List list = this.items;
                return list != null ? list.size() : 0;
            }
            case 1: {
                // Type 1 reads items without a null check, so items must be set before the list is
                // shown, whereas the other types report zero for a null list.
                return this.items.size();
            }
            default: {
                List list = this.items;
                return list != null ? list.size() : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        switch (this.viewType) {
            case 0: {
                // Nothing is bound while context or items is still null.
                SpecialFeatureViewHolder specialFeatureViewHolder = (SpecialFeatureViewHolder) holder;
                Context context = this.context;
                if (context != null) {
                    List list = this.items;
                    if (list != null) {
                        specialFeatureViewHolder.titleView.setText(((SpecialFeature) list.get(i)).getArticleCategoryName());
                        RecyclerView recyclerView = specialFeatureViewHolder.recyclerView;
                        recyclerView.setHasFixedSize(true);
                        // A recycled holder keeps its nested RecyclerView and that view's
                        // decorations, so the divider is added only when none is present; without
                        // this check dividers would pile up on each rebind.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new ListDividerItemDecoration(context.getResources(), R.drawable.special_feature_divider, context.getResources().getDimensionPixelSize(R.dimen.special_feature_divider_height)));
                        }
                        // A new layout manager and a new ArticleCategoryAdapter are built on every
                        // bind, and the row position i becomes that adapter's baseIndex.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        ArticleCategoryAdapter articleCategoryAdapter = new ArticleCategoryAdapter();
                        articleCategoryAdapter.context = context;
                        articleCategoryAdapter.items = ((SpecialFeature) list.get(i)).getArticleCategoryFeatureList();
                        // The listener field must be an ItemNavigationCallback when viewType is 0,
                        // or this cast throws.
                        articleCategoryAdapter.listener = (ItemNavigationCallback) this.listener;
                        articleCategoryAdapter.baseIndex = i;
                        articleCategoryAdapter.categoryName = ((SpecialFeature) list.get(i)).getArticleCategoryName();
                        recyclerView.setAdapter(articleCategoryAdapter);
                        // Without an article category there is no page to link to, so the more
                        // button is hidden.
                        if (TextUtils.isEmpty(((SpecialFeature) list.get(i)).getArticleCategory())) {
                            specialFeatureViewHolder.moreButton.setVisibility(View.GONE);
                        } else {
                            // The more link is the domain joined with the category's path, plus a
                            // tracking parameter formatted from i + 2 and the feature name; for
                            // the second section (i = 1) the number is 3.
                            String moreUrl = UrlBuilder.appendParameter(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.url_special_feature_path_format, ((SpecialFeature) list.get(i)).getArticleCategory()), true), context.getString(R.string.special_feature_param_name), context.getString(R.string.special_feature_more_param_value, (i + 2), ((SpecialFeature) list.get(i)).getArticleCategoryName()));
                            specialFeatureViewHolder.moreButton.setVisibility(View.VISIBLE);
                            specialFeatureViewHolder.moreButton.setOnClickListener(new ClickDispatcher(8, this, moreUrl));
                        }
                    }
                }
                break;
            }
            case 1: {
                ShopImageViewHolder shopImageViewHolder = (ShopImageViewHolder) holder;
                shopImageViewHolder.icon.setVisibility(View.VISIBLE);
                String imageUrl = ((FavoriteStore) this.items.get(i)).getShopImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Store images are asked for at 400 pixels wide, wider than the 160 used for
                    // category thumbnails.
                    imageUrl = UrlBuilder.resizeUrl(imageUrl, "im", "Resize,width=400");
                }
                CallbackDispatcher.loadInto(this.context, imageUrl, null, shopImageViewHolder.icon, null, new BitmapLoadCallback(shopImageViewHolder.icon, shopImageViewHolder.progress, 18), true);
                String shopName = ((FavoriteStore) this.items.get(i)).getShopName();
                shopImageViewHolder.titleText.setText(shopName);
                // The card responds to taps only when the store has a URL; FavoriteClickListener
                // gets the row position, not the store object.
                if (!TextUtils.isEmpty(((FavoriteStore) this.items.get(i)).getShopUrl())) {
                    shopImageViewHolder.card.setOnClickListener(new FavoriteClickListener(this, i, 5));
                } else {
                    // Clearing the listener keeps a recycled card from acting on another store's
                    // URL.
                    shopImageViewHolder.card.setOnClickListener(null);
                }
                break;
            }
            default: {
                NewProductViewHolder newProductViewHolder = (NewProductViewHolder) holder;
                if (this.context != null) {
                    List list = this.items;
                    if (list != null) {
                        newProductViewHolder.title.setText(((Categories) list.get(i)).getName());
                        // The spinner is shown before the load starts and is also handed to
                        // loadInto and BitmapLoadCallback.
                        newProductViewHolder.progress.setVisibility(View.VISIBLE);
                        String imageUrl = ((Categories) this.items.get(i)).getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            imageUrl = UrlBuilder.resizeUrl(imageUrl, "im", "Resize,width=160");
                        }
                        ImageView imageView = newProductViewHolder.image;
                        ProgressBar progressBar = newProductViewHolder.progress;
                        CallbackDispatcher.loadInto(this.context, imageUrl, null, imageView, progressBar, new BitmapLoadCallback(newProductViewHolder.image, newProductViewHolder.progress, 15), true);
                        // The tap listener is built with the row position i and this adapter.
                        newProductViewHolder.itemView.setOnClickListener(new ItemClickListener(i, 5, this));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_special_feature, viewGroup, false);
                SpecialFeatureViewHolder specialFeatureViewHolder = new SpecialFeatureViewHolder(view);
                specialFeatureViewHolder.titleView = view.findViewById(R.id.tvSpecialFeatureTitle);
                specialFeatureViewHolder.recyclerView = view.findViewById(R.id.rvSpecialFeatureCategory);
                specialFeatureViewHolder.moreButton = view.findViewById(R.id.btnSpecialFeatureMore);
                return specialFeatureViewHolder;
            }
            case 1: {
                // Unlike the other types, this inflater uses this.context, so context must be set
                // before type 1 holders are created.
                View shopView = LayoutInflater.from(this.context).inflate(R.layout.cell_shop_image, viewGroup, false);
                ShopImageViewHolder shopImageViewHolder = new ShopImageViewHolder(shopView);
                shopImageViewHolder.icon = shopView.findViewById(R.id.ivMainShopImageIcon);
                shopImageViewHolder.progress = shopView.findViewById(R.id.pbMainShopImage);
                shopImageViewHolder.titleText = shopView.findViewById(R.id.tvMainShopImageShopTitle);
                shopImageViewHolder.card = shopView.findViewById(R.id.mcvMainShopImage);
                return shopImageViewHolder;
            }
            default: {
                View productView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_new_product, viewGroup, false);
                NewProductViewHolder newProductViewHolder = new NewProductViewHolder(productView);
                newProductViewHolder.title = productView.findViewById(R.id.tvHomeNewProduct);
                newProductViewHolder.image = productView.findViewById(R.id.ivHomeNewProduct);
                newProductViewHolder.progress = productView.findViewById(R.id.pbHomeNewProduct);
                return newProductViewHolder;
            }
        }
    }
}
