/*
 * Renders one pickup category: a header with image and title and, for items whose href contains
 * "cmdty/section" and that have products, a paged product carousel with dots and arrow buttons.
 * setItem drives it: it splits productList into pages sized by how many item images fit the screen
 * width, builds the adapter, snap helper, listeners, dots and arrows, then loads the header image
 * and sets the header tap. Both tap handlers cast the stored listener to PickupCategoryListener.
 */
package net.velnebex.passport.android.view.adapter.quadaVex.pickupcategory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.y.d.v;

import d.g.d.a0.g0;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.main.android.core.util.Analytics;
import app.main.android.core.util.url.UrlUtil;
import app.main.android.core.image.ImageLoader;
import app.main.android.core.ui.content.feed.GestureTouchListener;
import app.main.android.core.ui.content.feed.PickupFragment.PickupCategoryListener;
import app.main.android.core.ui.content.feed.pickup.PickupProductsAdapter;
import app.main.android.core.ui.content.feed.pickup.PickupScrollListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.MujiContentPickup;
import net.velnebex.passport.android.model.quadaVex.MujiContentPickupProduct;

/**
 * from_muji_pickup_view.xml の紐付け.
 */
public class QuadaVexPickupView extends FrameLayout {

    /**
     * Declares no methods; the tap handlers cast the stored value to PickupCategoryListener, so
     * any other implementation fails with ClassCastException on the first tap.
     */
    public interface PickupClickListener {
    }

    /**
     * Item last passed to setItem; onProductClick maps page positions back into its productList.
     */
    public MujiContentPickup pickup;
    /**
     * Consecutive slices of pickup.productList, each a subList view of it rather than a copy; the
     * adapter, dots and right arrow all work from it.
     */
    public List<List<MujiContentPickupProduct>> productPages;
    public ConstraintLayout itemsLayout;
    public RecyclerView productRecyclerView;
    public LinearLayout dotsLayout;

    public PickupClickListener listener;

    /**
     * Replaced by a new instance on each setItem that shows products and read by the arrow
     * handlers at tap time; null before the first such call.
     */
    public PickupSnapHelper snapHelper;

    private GestureTouchListener gestureTouchListener;
    private PickupScrollListener pickupScrollListener;

    public QuadaVexPickupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getContext() != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.from_muji_pickup_view, this);
            productRecyclerView = findViewById(R.id.pickup_item_products_recycler_view);
            dotsLayout = (LinearLayout) findViewById(R.id.dots_indicator_layout);
            itemsLayout = findViewById(R.id.pickup_product_items_layout);
        }
    }

    /**
     * Same b and d logic as the helper in QuadaVexNewProductView; setItem creates a fresh instance
     * for each item with products.
     */
    public class PickupSnapHelper extends v {

        @NonNull
        @Override
        public int[] b(@NonNull RecyclerView.o layoutManager, @NonNull View targetView) {

            // If e is true, x is C minus the target's left margin minus N and y is 0: C 300,
            // margin 8 and N 16 give {276, 0}; otherwise the superclass decides.
            if (layoutManager.e()) {
                int[] out = new int[2];
                Rect rect = new Rect();
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.p) targetView.getLayoutParams();

                //addleft, add nothing top.
                out[0] = layoutManager.C(targetView) - layoutParams.leftMargin - layoutManager.N();
                out[1] = 0;
                return out;

            } else {
                return super.b(layoutManager, targetView);
            }
        }

        @Override
        public View d(RecyclerView.o manager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

            int firstViewFromLeft = linearLayoutManager.g1();
            int lastVisibleView = linearLayoutManager.l1();
            int lastView = manager.I() - 1;

            // g1 of 0 returns t(0), else l1 equal to I() minus one returns t(l1); with I() 3, g1 1
            // and l1 2 the second case applies.
            if (firstViewFromLeft == 0) {
                return manager.t(firstViewFromLeft);
            } else if (lastView == lastVisibleView) {
                return manager.t(lastVisibleView);
            }

            return super.d(manager);
        }
    }

    /**
     * Builds the adapter over productPages with onProductClick as the tap callback, so
     * productPages must be set first, as setItem does.
     */
    private PickupProductsAdapter getQuadaVexPickupProductsAdapter() {
        final PickupProductsAdapter.ProductClickListener productClickListener = this::onProductClick;
        return new PickupProductsAdapter(getContext(), productPages, productClickListener);
    }

    /**
     * Truncating division of screen width by the normal item image size: 1080 px over 320 px gives
     * 3.375, so 3 items per page. setItem uses the result as a modulo divisor, so it must be at
     * least 1.
     */
    private int getItemCountFitFromScreenWidth() {
        final double screenWidth = getResources().getDisplayMetrics().widthPixels;
        g0.n1();
        final int pickupItemImageWidth = getResources().getDimensionPixelSize(R.dimen.from_muji_pickup_item_image_size_normal);
        g0.n1();
        g0.n1();
        return (int) (screenWidth / pickupItemImageWidth);
    }

    /**
     * index picks the page and position the product within it; the listener gets that product's
     * index in the full productList, and indexOf makes equal products report the earliest index.
     */
    public void onProductClick(int index, int position) {
        final MujiContentPickupProduct product = productPages.get(index).get(position);
        final int productIndex = pickup.productList.indexOf(product);
        ((PickupCategoryListener) this.listener).onProductSelected(productIndex);
    }

    /**
     * Returns the half-open range from index to index plus itemCount, capped at size: itemCount 3,
     * size 8 and index 6 give elements 6 and 7.
     */
    public List getProductPage(int itemCount, int size, int index) {
        return pickup.productList.subList(index, Math.min(itemCount + index, size));
    }

    public int getFirstVisiblePosition() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) productRecyclerView.getLayoutManager();
        return layoutManager != null ? layoutManager.g1() : 0;
    }

    /**
     * The scroll position is read through l.holder.pickupView, stored under l.key and saved before
     * the URL check, so it is kept even when no link opens.
     */
    public void onCategoryClick(View view) {
        final PickupCategoryListener l = ((PickupCategoryListener)this.listener);
        l.fragment.firstVisiblePositions.put(l.key, l.holder.pickupView.getFirstVisiblePosition());

        String url = l.category.href;

        // The link comes from l.category.href; nothing is logged or opened when the fragment has
        // no context or that URL is null or empty.
        if(l.fragment.context != null && !TextUtils.isEmpty(url)) {
            Analytics.logEvent(l.fragment.context, l.fragment.context.getString(R.string.trigger_event_tap_pickup_category_area), new Bundle());

            // The mp value is formatted from a string resource with pickupIndex plus one, so index
            // 0 yields a value built from 1, and is added to the URL under the mp_key name.
            String mp = l.fragment.context.getString(R.string.web_url_from_muji_pickup_category_mp, l.fragment.pickupIndex + 1);
            url = UrlUtil.addQueryParameter(url, l.fragment.context.getString(R.string.mp_key), mp);

            l.fragment.linkHandler.open(url, null, null);
        }
    }

    /**
     * 選択された丸部分のタブの表示変更処理
     *
     * @param index 選択する位置
     */
    public final void selectDot(int index) {
        // Same dot update as in QuadaVexNewProductView: all ImageView children get the first id,
        // the one at index the second, and an out-of-range index marks none.
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            if (dotsLayout.getChildAt(i) instanceof ImageView) {
                ((ImageView) dotsLayout.getChildAt(i)).setImageResource(2131231138);
            }
        }

        ImageView imageView = (ImageView) dotsLayout.getChildAt(index);
        if (imageView != null) {
            imageView.setImageResource(2131231324);
        }
    }

    public void setItem(MujiContentPickup item) {
        this.pickup = item;

        TextView categoryNameTitle;
        ImageView categoryImage;
        ProgressBar progressBar;
        View headerPickupView = findViewById(R.id.pickup_header_layout);
        categoryImage = (ImageView) findViewById(R.id.pickup_item_image);
        progressBar = (ProgressBar) findViewById(R.id.pickup_item_image_loading);
        categoryNameTitle = (TextView) findViewById(R.id.pickup_item_text_title);


        boolean isHaveProduct = false;
        // TextUtils.isEmpty also covers null, so an item without href takes the branch with the
        // large image and no product carousel.
        boolean isProductCategory = !TextUtils.isEmpty(item.href) && item.href.contains("cmdty/section");
        if (isProductCategory) {
            categoryImage.getLayoutParams().width = (int) getResources().getDimensionPixelSize(R.dimen.from_muji_pickup_item_image_size_normal);
            categoryImage.getLayoutParams().height = (int) getResources().getDimensionPixelSize(R.dimen.from_muji_pickup_item_image_size_normal);
            if (getContext() != null) {
                categoryNameTitle.setText(getContext().getString(R.string.from_muji_pickup_product_list));
            }

            // A null or empty productList hides the items area and leaves isHaveProduct false.
            if (item.productList != null && !item.productList.isEmpty()) {
                final int itemCount = getItemCountFitFromScreenWidth();
                g0.n1();
                final int size = item.productList.size();

                // Page starts are the indices divisible by itemCount: size 7 and itemCount 3 give
                // starts 0, 3 and 6 and pages of 3, 3 and 1 products.
                final List pages = IntStream.range(0, size)
                        .filter(i -> i % itemCount == 0)
                        .mapToObj(i -> getProductPage(itemCount, size, i))
                        .collect(Collectors.toList());
                productPages = pages;
                if (productPages != null && !productPages.isEmpty()) {
                    itemsLayout.setVisibility(VISIBLE);
                    isHaveProduct = true;

                    if (getContext() != null && productPages != null && !productPages.isEmpty()) {
                        final PickupProductsAdapter pickupProductsAdapter = getQuadaVexPickupProductsAdapter();
                        productRecyclerView.setAdapter(pickupProductsAdapter);
                        // Clears any fling listener left on the recycler by an earlier setItem
                        // before the new helper is passed to a.
                        productRecyclerView.setOnFlingListener(null);
                        snapHelper = new PickupSnapHelper();
                        snapHelper.a(productRecyclerView);
                        // The old gesture listener is removed first so only one stays attached
                        // across repeated setItem calls.
                        if (gestureTouchListener != null) {
                            productRecyclerView.removeOnItemTouchListener(gestureTouchListener);
                        }
                        gestureTouchListener = new GestureTouchListener(getContext());
                        productRecyclerView.addOnItemTouchListener(gestureTouchListener);
                    }

                    // スクロール処理
                    if (pickupScrollListener != null) {
                        productRecyclerView.removeOnScrollListener(pickupScrollListener);
                    }
                    pickupScrollListener = new PickupScrollListener(this);
                    productRecyclerView.addOnScrollListener(pickupScrollListener);

                    if (getContext() != null && productPages != null && !productPages.isEmpty()) {
                        //以下が丸部分の部分
                        dotsLayout.removeAllViews();

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dot_indicator_margin_horizontal), 0,
                                getResources().getDimensionPixelSize(R.dimen.dot_indicator_margin_horizontal), 0);
                        // Dots are made per page, not per product, so 7 products at 3 per page
                        // give 3 dots.
                        for (List<MujiContentPickupProduct> pickupProducts : productPages) {
                            ImageView dot = new ImageView(getContext());
                            dot.setImageResource(2131231138);
                            dot.setLayoutParams(layoutParams);
                            dot.setOnClickListener((View view) ->
                                    productRecyclerView.smoothScrollToPosition(productPages.indexOf(pickupProducts)));
                            dotsLayout.addView(dot);
                        }

                        selectDot(0);

                        //左右矢印クリック
                        ImageView pickupProductLeftArrowImageView = (ImageView) findViewById(R.id.pickup_item_products_left_arrow_image);
                        pickupProductLeftArrowImageView.setOnClickListener((View view) -> {
                            if (productRecyclerView.getLayoutManager() != null) {
                                View centerView = snapHelper.d(productRecyclerView.getLayoutManager());
                                if (centerView != null) {
                                    // Q of the view from snapHelper.d is the page to step from;
                                    // page 0 does nothing.
                                    int position = productRecyclerView.getLayoutManager().Q(centerView);
                                    if(position >= 1) {
                                        productRecyclerView.smoothScrollToPosition(position - 1);
                                    }
                                }
                            }
                        });

                        ImageView pickupProductsItemRightArrowImageView = (ImageView) findViewById(R.id.pickup_item_products_right_arrow_image);
                        pickupProductsItemRightArrowImageView.setOnClickListener((view) -> {
                            if (productRecyclerView.getLayoutManager() != null) {
                                View centerView = snapHelper.d(productRecyclerView.getLayoutManager());
                                if (centerView != null) {
                                    int position = productRecyclerView.getLayoutManager().Q(centerView);
                                    // The bound is the page count minus one, read at tap time:
                                    // with 3 pages, Q 2 does nothing.
                                    if(position < productPages.size() -1) {
                                        productRecyclerView.smoothScrollToPosition(position + 1);
                                    }
                                }
                            }
                                });
                    }
                } else {
                    itemsLayout.setVisibility(GONE);
                }
            } else {
                itemsLayout.setVisibility(GONE);
            }
        } else {
            categoryImage.getLayoutParams().width = (int) getResources().getDimensionPixelSize(R.dimen.from_muji_pickup_item_image_size_large);
            categoryImage.getLayoutParams().height = (int) getResources().getDimensionPixelSize(R.dimen.from_muji_pickup_item_image_size_large);
            if (getContext() != null) {
                categoryNameTitle.setText(getContext().getString(R.string.from_muji_pickup_feature));
            }
            itemsLayout.setVisibility(GONE);
        }

        // The image request width is "650" whenever no carousel is shown, including a product
        // category without products, and "400" otherwise.
        String width = !isHaveProduct ? "650" : "400";

        // 取得した画像のURLを設定
        final String src = item.src;
        if (!TextUtils.isEmpty(src)) {
            // The width goes into an "im" query parameter on the image URL, for example
            // "Resize,width=400".
            final String mpUrl = UrlUtil.addQueryParameter(src, "im", "Resize,width=" + width);
            if (!TextUtils.isEmpty(mpUrl)) {
                categoryImage.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                if (getContext() != null) {
                    // The progress bar is hidden only when a non-null bitmap arrives, so a failed
                    // load leaves it visible.
                    ImageLoader.load(getContext(), mpUrl, null, categoryImage, null, -1, -1, (Bitmap bitmap) -> {
                        if(bitmap != null) {
                            categoryImage.setImageBitmap(bitmap);
                            progressBar.setVisibility(GONE);
                        }
                    }, true);
                }
            }
        }

        // pickupCategoryヘッダーの押下処理を設定
        headerPickupView.setOnClickListener(this::onCategoryClick);

        // タイトル名の設定
        String title = item.title;
        // A null or empty title leaves the category name view's text as it was.
        if (!TextUtils.isEmpty(title)) {
            TextView nameTV = (TextView) findViewById(R.id.pickup_item_text_category_name);
            nameTV.setText(title);
        }
    }

    /**
     * Stores the listener both tap handlers cast to PickupCategoryListener.
     */
    public void setOnClickListener(PickupClickListener listener) {
        this.listener = listener;
    }
}
