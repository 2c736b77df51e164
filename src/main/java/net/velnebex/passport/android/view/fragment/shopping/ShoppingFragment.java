/*
 * Drives the shopping screen: onCreateView inflates the layout and caches every section view,
 * onViewCreated switches the activity's loading state on and wires the static click targets, and
 * onResume requests the page data and product data. Results come back to the static helpers:
 * setPageInfo then renderPage fills or hides each section and switches loading off,
 * renderRecentlyViewed does the same for the recently-viewed row, and onLoadFailed counts failures
 * until an error is shown. navigate and openWebView route taps. Between onCreate and onDestroy the
 * fragment sits in the application's visibility listener list so the toolbar is refreshed on
 * visibility changes.
 */
package net.velnebex.passport.android.view.fragment.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.z.N;

import app.mobile.client.core.api.ListenerHolder;
import app.mobile.client.core.api.PageResponseListener;
import app.mobile.client.core.api.ProductLoader;
import app.mobile.client.core.api.SessionChecker;
import app.mobile.client.core.api.header.RequestHeaders;
import app.mobile.client.core.api.shopping.ShoppingPageLoader;
import app.mobile.client.core.common.ScreenTracker;
import app.mobile.client.core.common.type.PageType;
import app.mobile.client.core.common.util.UrlClassifier;
import app.mobile.client.core.model.analytics.ScreenCallback;
import app.mobile.client.core.model.shopping.RecentlyViewedList;
import app.mobile.client.core.ui.base.BaseFragment;
import app.mobile.client.core.view.adapter.shopping.CmsCategoryAdapter;
import app.mobile.client.core.view.adapter.shopping.FreeAreaAdapter;
import app.mobile.client.core.view.adapter.shopping.ItemActionListener;
import app.mobile.client.core.view.adapter.shopping.ItemClickListener;
import app.mobile.client.core.view.adapter.shopping.MaintenanceAdapter;
import app.mobile.client.core.view.adapter.shopping.MenuBannerAdapter;
import app.mobile.client.core.view.adapter.shopping.NewItemAdapter;
import app.mobile.client.core.view.adapter.shopping.PageIndicator;
import app.mobile.client.core.view.adapter.shopping.RecentlyViewedAdapter;
import app.mobile.client.core.view.adapter.shopping.ServiceAdapter;
import app.mobile.client.core.view.adapter.shopping.ServiceLinkAdapter;
import app.mobile.client.core.view.adapter.shopping.SpecialArticleAdapter;
import app.mobile.client.core.view.fragment.shopping.CompanyLinkClickListener;
import app.mobile.client.core.view.fragment.shopping.ItemActionHandler;
import app.mobile.client.core.view.fragment.shopping.ItemClickHandler;
import app.mobile.client.core.view.fragment.shopping.OtherDetailNavigation;
import app.mobile.client.core.view.fragment.shopping.ProductDetailNavigation;
import app.mobile.client.core.view.fragment.shopping.ProductListNavigation;
import app.mobile.client.core.view.fragment.shopping.ShoppingListenerHolder;
import app.mobile.client.core.view.fragment.shopping.ShoppingOnClickListener;
import app.mobile.client.core.view.fragment.shopping.ShoppingPageListener;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

import org.json.JSONObject;

/**
 * Shopping tab screen that also listens for application visibility changes. The static helpers
 * take the fragment as an explicit argument rather than using this, so code holding only a
 * fragment reference can read and change its state.
 */
public class ShoppingFragment extends BaseFragment implements MujiApplication.OnVisibilityChangedListener {
    /**
     * Root view from onCreateView; onLoadFailed looks up the bottom view through it, so it must
     * not be read before onCreateView has run.
     */
    public View mView;

    /**
     * Null until setPageInfo stores a result; renderPage treats null as "no data" and hides the
     * sections.
     */
    public ShoppingPageInfo pageInfo;
    /**
     * Replaced with a new loader on every onResume.
     */
    public ShoppingPageLoader pageLoader;
    /**
     * Replaced with a new loader on every onResume, and given clickListenerHolder as its listener
     * before load is called.
     */
    public ProductLoader productLoader;
    /**
     * Null until setRecentlyViewedList stores a value; renderRecentlyViewed hides the row while it
     * is null or empty.
     */
    public RecentlyViewedList recentlyViewedList;

    /**
     * Section views cached in onCreateView; all are null before that, so the render helpers need
     * the view to exist.
     */
    public ScrollView scrollView;
    public RecyclerView maintenanceRecycler;
    public ViewPager featureAreaPager;
    public LinearLayout featureAreaIndicator;
    public RecyclerView freeAreaFirstRecycler;
    public TextView newItemLabel;
    public AppCompatButton newItemButton;
    public RecyclerView newItemAreaRecycler;
    public RecyclerView menuAreaRecycler;
    public TextView cmsCategoryLabel;
    public RecyclerView cmsCategoryRecycler;
    public RecyclerView freeAreaSecondRecycler;
    public TextView recentlyViewedLabel;
    public RecyclerView recentlyViewedRecycler;
    public RecyclerView freeAreaThirdRecycler;
    public ViewPager serviceAreaPager;
    public LinearLayout serviceAreaIndicator;
    public TextView serviceLabel;
    public RecyclerView serviceRecycler;
    public ImageView companyImage;

    /**
     * Number of load failures since the last onResume; onLoadFailed shows the error only when it
     * reaches exactly 2.
     */
    public int failureCount = 0;
    /**
     * Listener and handler objects are built with this at construction time, before any view
     * exists, so they must not touch view fields until onCreateView has run.
     */
    public PageResponseListener pageListener = new ShoppingPageListener(this);
    public ListenerHolder.Listener clickListenerHolder = new ShoppingListenerHolder(this);
    public View.OnClickListener onClickListener = new ShoppingOnClickListener(this);
    /**
     * Passed to the category adapter in renderPage, not to the recently-viewed adapter.
     */
    public ItemClickListener recentlyViewedClickListener = new ItemClickHandler(this);
    public ItemActionListener itemActionListener = new ItemActionHandler(this);


    /**
     * Only inflates and caches views; no data is bound here because the page data arrives after
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_shopping, container, false);

        // Each lookup must match an id in fragment_shopping; a missing id leaves the field null
        // and the render helpers would then fail on it.
        scrollView = mView.findViewById(R.id.shopping_scroll);
        maintenanceRecycler = mView.findViewById(R.id.maintenance_recycler);
        featureAreaPager = mView.findViewById(R.id.feature_area);
        featureAreaIndicator = mView.findViewById(R.id.feature_area_indicator);
        freeAreaFirstRecycler = mView.findViewById(R.id.free_area_first_recycler);
        newItemLabel = mView.findViewById(R.id.shopping_new_item_label);
        newItemButton = mView.findViewById(R.id.shopping_new_item_button);
        newItemAreaRecycler = mView.findViewById(R.id.new_item_area_recycler);
        menuAreaRecycler = mView.findViewById(R.id.menu_area_recycler);
        cmsCategoryLabel = mView.findViewById(R.id.cms_category_label);
        cmsCategoryRecycler = mView.findViewById(R.id.cms_category_recycler);
        freeAreaSecondRecycler = mView.findViewById(R.id.free_area_second_recycler);
        recentlyViewedLabel = mView.findViewById(R.id.shopping_recently_viewed_item_label);
        recentlyViewedRecycler = mView.findViewById(R.id.recently_viewed_item_area_recycler);
        freeAreaThirdRecycler = mView.findViewById(R.id.free_area_third_recycler);
        serviceAreaPager = mView.findViewById(R.id.service_area);
        serviceAreaIndicator = mView.findViewById(R.id.service_area_indicator);
        serviceLabel = mView.findViewById(R.id.shopping_service_label);
        serviceRecycler = mView.findViewById(R.id.shopping_service_recycler);
        companyImage = mView.findViewById(R.id.shopping_ryouhin_image);

        return mView;
    }

    /**
     * Runs after onCreateView, so newItemButton and companyImage are already set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).setLoading(true);

        // The same shared onClickListener instance serves the new-item button.
        newItemButton.setOnClickListener(onClickListener);
        // The company image gets its own listener built from the company URL string resource.
        companyImage.setOnClickListener(new CompanyLinkClickListener(this,
                N.a(getContext().getString(R.string.url_ryohin_keikaku), (Bundle) null)));
    }

    /**
     * Registration here is paired with removal in onDestroy so the static list never keeps a
     * destroyed fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MujiApplication.visibilityListeners.add(this);
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no visibility callback reaches the fragment while it
        // is being torn down.
        MujiApplication.visibilityListeners.remove(this);
        super.onDestroy();
    }

    /**
     * Every resume starts fresh loaders and requests, so returning to the tab reloads the whole
     * page.
     */
    @Override
    public void onResume() {
        Context context = getContext();
        // Reports the screen view under the shopping page name each time the fragment resumes.
        new ScreenTracker(context).trackScreen(getActivity(),
                getString(R.string.page_name_shopping), new ScreenCallback());

        // The request URL joins the corporate domain and the shopping-page API path, both from
        // string resources, using the loader's own context.
        pageLoader = new ShoppingPageLoader(getContext());
        PageResponseListener listener = pageListener;
        String url = N.b(pageLoader.context.getString(R.string.url_corporate_domain),
                pageLoader.context.getString(R.string.api_get_shopping_page_info));
        Context loaderContext = pageLoader.context;
        // The listener is passed into the request as well as being called below, so results can
        // reach it by either route.
        JSONObject response = pageLoader.request(url, listener, new RequestHeaders(loaderContext).build(), true);
        // 即時に返ったレスポンスはその場で通知する
        if (response != null && listener != null) {
            // A null response skips this call and leaves the result to the listener passed into
            // request.
            listener.onSuccess(response);
        }

        // The loader's listener field is set before load is called, so the load never starts
        // without a receiver.
        productLoader = new ProductLoader(getContext());
        ListenerHolder holder = productLoader;
        holder.listener = clickListenerHolder;
        holder.load();

        // Reset after both requests are started, so failures from the previous resume do not count
        // toward the error threshold.
        failureCount = 0;

        // Session check runs on every resume with false as its argument.
        new SessionChecker(getContext()).check(false);

        // Set directly instead of calling super.onResume.
        mCalled = true;
    }

    /**
     * Rebuilds the toolbar from scratch: init, clear buttons, set the product title, then show it.
     */
    @Override
    public void onPageReady() {
        initToolbar();
        resetToolbarButtons();
        setToolbarTitle(getString(R.string.product_title));
        showToolbar();
    }

    /**
     * Any change, whether to visible or to hidden, triggers the same toolbar refresh.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        refreshToolbar();
    }

    /**
     * Accessor for helpers that hold only a fragment reference; may return null before data is
     * loaded.
     */
    public static ShoppingPageInfo getPageInfo(ShoppingFragment fragment) {
        return fragment.pageInfo;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static ShoppingPageInfo setPageInfo(ShoppingFragment fragment, ShoppingPageInfo pageInfo) {
        fragment.pageInfo = pageInfo;
        return pageInfo;
    }

    public static ShoppingPageLoader getPageLoader(ShoppingFragment fragment) {
        return fragment.pageLoader;
    }

    public static ProductLoader getProductLoader(ShoppingFragment fragment) {
        return fragment.productLoader;
    }

    public static ItemActionListener getItemActionListener(ShoppingFragment fragment) {
        return fragment.itemActionListener;
    }

    /**
     * Stores the list only; the row is redrawn only when renderRecentlyViewed is called.
     */
    public static RecentlyViewedList setRecentlyViewedList(ShoppingFragment fragment, RecentlyViewedList recentlyViewedList) {
        fragment.recentlyViewedList = recentlyViewedList;
        return recentlyViewedList;
    }

    /**
     * Requires onCreateView to have run and the host to be a MainActivity. Each section is shown
     * only when its list is non-null and non-empty, and hidden (GONE) otherwise, so a later render
     * with less data hides sections an earlier render showed.
     */
    public static void renderPage(ShoppingFragment fragment) {
        // Without page data the content sections are hidden as a group.
        if (fragment.pageInfo == null) {
            fragment.cmsCategoryLabel.setVisibility(View.GONE);
            fragment.cmsCategoryRecycler.setVisibility(View.GONE);
            fragment.serviceLabel.setVisibility(View.GONE);
            fragment.serviceRecycler.setVisibility(View.GONE);

            fragment.maintenanceRecycler.setVisibility(View.GONE);
            fragment.featureAreaPager.setVisibility(View.GONE);
            fragment.freeAreaFirstRecycler.setVisibility(View.GONE);
            fragment.menuAreaRecycler.setVisibility(View.GONE);
            fragment.freeAreaSecondRecycler.setVisibility(View.GONE);
            fragment.freeAreaThirdRecycler.setVisibility(View.GONE);
            fragment.serviceAreaPager.setVisibility(View.GONE);
            fragment.newItemLabel.setVisibility(View.GONE);
            fragment.newItemButton.setVisibility(View.GONE);
            fragment.newItemAreaRecycler.setVisibility(View.GONE);
        } else {
            // メンテナンス案内
            if (fragment.pageInfo.maintenanceMessages != null &&
                    fragment.pageInfo.maintenanceMessages.size() != 0) {
                // Each vertical list is laid out inside the outer scroll view; nested scrolling is
                // turned off so the scroll view handles scrolling.
                fragment.maintenanceRecycler.setVisibility(View.VISIBLE);
                fragment.maintenanceRecycler.setHasFixedSize(true);
                fragment.maintenanceRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager maintenanceManager = new LinearLayoutManager(fragment.getContext());
                fragment.maintenanceRecycler.setLayoutManager(maintenanceManager);

                fragment.maintenanceRecycler.setAdapter(new MaintenanceAdapter(fragment.getContext(),
                        fragment.pageInfo.maintenanceMessages, getItemActionListener(fragment)));
                // Called right after a new adapter is set, so the list binds its rows at once.
                fragment.maintenanceRecycler.getAdapter().notifyDataSetChanged();
            } else {
                fragment.maintenanceRecycler.setVisibility(View.GONE);
            }

            // 特集記事
            if (fragment.pageInfo.specialArticles != null &&
                    fragment.pageInfo.specialArticles.size() != 0) {
                // Swiping pager for special articles; the dot indicator is shown only when there
                // are at least two pages, since one page needs no dots.
                fragment.featureAreaPager.setVisibility(View.VISIBLE);
                if (fragment.pageInfo.specialArticles.size() > 1) {
                    fragment.featureAreaIndicator.setVisibility(View.VISIBLE);
                } else {
                    fragment.featureAreaIndicator.setVisibility(View.GONE);
                }
                fragment.featureAreaPager.setAdapter(new SpecialArticleAdapter(fragment.getContext(),
                        fragment.pageInfo.specialArticles, getItemActionListener(fragment)));

                // The indicator draws one circle per page in featureAreaIndicator and follows
                // featureAreaPager; a new indicator is created on every render.
                PageIndicator indicator = new PageIndicator(fragment.getContext(),
                        fragment.featureAreaIndicator, fragment.featureAreaPager, R.drawable.indicator_circle);
                indicator.setPageCount(fragment.pageInfo.specialArticles.size());
                indicator.start();
            } else {
                fragment.featureAreaPager.setVisibility(View.GONE);
                fragment.featureAreaIndicator.setVisibility(View.GONE);
            }

            // フリーエリア1
            if (fragment.pageInfo.freeArea1 != null &&
                    fragment.pageInfo.freeArea1.size() != 0) {
                fragment.freeAreaFirstRecycler.setVisibility(View.VISIBLE);
                fragment.freeAreaFirstRecycler.setHasFixedSize(true);
                fragment.freeAreaFirstRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager freeAreaFirstManager = new LinearLayoutManager(fragment.getContext());
                fragment.freeAreaFirstRecycler.setLayoutManager(freeAreaFirstManager);

                fragment.freeAreaFirstRecycler.setAdapter(new FreeAreaAdapter(fragment.getContext(),
                        fragment.pageInfo.freeArea1, getItemActionListener(fragment)));
                fragment.freeAreaFirstRecycler.getAdapter().notifyDataSetChanged();

                // Height is set from the item count so every entry is laid out inside the outer
                // scroll view without the list scrolling itself.
                fragment.setFreeAreaHeight(fragment.freeAreaFirstRecycler, fragment.pageInfo.freeArea1.size());
            } else {
                fragment.freeAreaFirstRecycler.setVisibility(View.GONE);
            }

            // 新着商品
            if (fragment.pageInfo.searchResultProductLists != null &&
                    fragment.pageInfo.searchResultProductLists.size() != 0) {
                // Label, "see more" button and list are shown or hidden together.
                fragment.newItemLabel.setVisibility(View.VISIBLE);
                fragment.newItemButton.setVisibility(View.VISIBLE);
                fragment.newItemAreaRecycler.setVisibility(View.VISIBLE);
                fragment.newItemAreaRecycler.setHasFixedSize(true);
                fragment.newItemAreaRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager newItemManager = new LinearLayoutManager(fragment.getContext());
                fragment.newItemAreaRecycler.setLayoutManager(newItemManager);

                // This adapter also receives the activity, unlike the vertical section adapters.
                fragment.newItemAreaRecycler.setAdapter(new NewItemAdapter(fragment.getContext(),
                        fragment.getActivity(),
                        fragment.pageInfo.searchResultProductLists, getItemActionListener(fragment)));
                fragment.newItemAreaRecycler.getAdapter().notifyDataSetChanged();

                // This horizontal manager replaces the vertical one set just above, so the
                // new-item row ends up scrolling sideways.
                LinearLayoutManager newItemAreaManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                fragment.newItemAreaRecycler.setLayoutManager(newItemAreaManager);
            } else {
                fragment.newItemLabel.setVisibility(View.GONE);
                fragment.newItemButton.setVisibility(View.GONE);
                fragment.newItemAreaRecycler.setVisibility(View.GONE);
            }

            // メニューエリア
            if (fragment.pageInfo.menuBanners != null &&
                    fragment.pageInfo.menuBanners.size() != 0) {
                fragment.menuAreaRecycler.setVisibility(View.VISIBLE);

                fragment.menuAreaRecycler.setHasFixedSize(true);
                fragment.menuAreaRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager menuAreaManager = new LinearLayoutManager(fragment.getContext());
                fragment.menuAreaRecycler.setLayoutManager(menuAreaManager);

                fragment.menuAreaRecycler.setAdapter(new MenuBannerAdapter(fragment.getContext(),
                        fragment.pageInfo.menuBanners, getItemActionListener(fragment)));
                fragment.menuAreaRecycler.getAdapter().notifyDataSetChanged();

                // Height = (image height + text height + top margin) × banner count + one bottom
                // margin. Example: image 100 px, text 20 px, margin 8 px, 3 banners gives (120 +
                // 8) × 3 + 8 = 392 px.
                int menuAreaRecyclerHeight = 0;
                int menuAreaRecyclerItemCount = fragment.pageInfo.menuBanners.size();
                int menuAreaRecyclerItemHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.menu_area_image_height_normal);
                menuAreaRecyclerItemHeight += fragment.getResources().getDimensionPixelOffset(R.dimen.menu_area_text_height);
                // Top and bottom margins both come from the same free-area margin dimension.
                int menuAreaRecyclerItemMarginTop = fragment.getResources().getDimensionPixelOffset(R.dimen.free_area_recycler_margin);
                int menuAreaRecyclerItemMarginBottom = fragment.getResources().getDimensionPixelOffset(R.dimen.free_area_recycler_margin);

                // The existing layout params are changed in place and set back, so the other
                // layout settings stay as inflated.
                ViewGroup.LayoutParams menuAreaRecyclerLayoutParams = fragment.menuAreaRecycler.getLayoutParams();
                menuAreaRecyclerHeight += (menuAreaRecyclerItemHeight + menuAreaRecyclerItemMarginTop) * menuAreaRecyclerItemCount
                        + menuAreaRecyclerItemMarginBottom;
                menuAreaRecyclerLayoutParams.height = menuAreaRecyclerHeight;
                fragment.menuAreaRecycler.setLayoutParams(menuAreaRecyclerLayoutParams);
            } else {
                fragment.menuAreaRecycler.setVisibility(View.GONE);
            }

            // フリーエリア2
            if (fragment.pageInfo.freeArea2 != null &&
                    fragment.pageInfo.freeArea2.size() != 0) {
                // Same pattern as the first free area, with the second list.
                fragment.freeAreaSecondRecycler.setVisibility(View.VISIBLE);
                fragment.freeAreaSecondRecycler.setHasFixedSize(true);
                fragment.freeAreaSecondRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager freeAreaSecondManager = new LinearLayoutManager(fragment.getContext());
                fragment.freeAreaSecondRecycler.setLayoutManager(freeAreaSecondManager);

                fragment.freeAreaSecondRecycler.setAdapter(new FreeAreaAdapter(fragment.getContext(),
                        fragment.pageInfo.freeArea2, getItemActionListener(fragment)));
                fragment.freeAreaSecondRecycler.getAdapter().notifyDataSetChanged();

                fragment.setFreeAreaHeight(fragment.freeAreaSecondRecycler, fragment.pageInfo.freeArea2.size());
            } else {
                fragment.freeAreaSecondRecycler.setVisibility(View.GONE);
            }

            // フリーエリア3
            if (fragment.pageInfo.freeArea3 != null &&
                    fragment.pageInfo.freeArea3.size() != 0) {
                // Same pattern as the first free area, with the third list.
                fragment.freeAreaThirdRecycler.setVisibility(View.VISIBLE);
                fragment.freeAreaThirdRecycler.setHasFixedSize(true);
                fragment.freeAreaThirdRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager freeAreaThirdManager = new LinearLayoutManager(fragment.getContext());
                fragment.freeAreaThirdRecycler.setLayoutManager(freeAreaThirdManager);

                fragment.freeAreaThirdRecycler.setAdapter(new FreeAreaAdapter(fragment.getContext(),
                        fragment.pageInfo.freeArea3, getItemActionListener(fragment)));
                fragment.freeAreaThirdRecycler.getAdapter().notifyDataSetChanged();

                fragment.setFreeAreaHeight(fragment.freeAreaThirdRecycler, fragment.pageInfo.freeArea3.size());
            } else {
                fragment.freeAreaThirdRecycler.setVisibility(View.GONE);
            }

            // ネットサービス告知
            if (fragment.pageInfo.serviceAdvertisings != null &&
                    fragment.pageInfo.serviceAdvertisings.size() != 0) {
                // Service advertisements use the same pager-plus-indicator pattern as the special
                // articles, with dots shown only for two or more pages.
                fragment.serviceAreaPager.setVisibility(View.VISIBLE);
                if (fragment.pageInfo.serviceAdvertisings.size() > 1) {
                    fragment.serviceAreaIndicator.setVisibility(View.VISIBLE);
                } else {
                    fragment.serviceAreaIndicator.setVisibility(View.GONE);
                }
                fragment.serviceAreaPager.setAdapter(new ServiceAdapter(fragment.getContext(),
                        fragment.pageInfo.serviceAdvertisings, getItemActionListener(fragment)));

                PageIndicator indicator = new PageIndicator(fragment.getContext(),
                        fragment.serviceAreaIndicator, fragment.serviceAreaPager, R.drawable.indicator_circle);
                indicator.setPageCount(fragment.pageInfo.serviceAdvertisings.size());
                indicator.start();
            } else {
                fragment.serviceAreaPager.setVisibility(View.GONE);
                fragment.serviceAreaIndicator.setVisibility(View.GONE);
            }

            // カテゴリー
            if (fragment.pageInfo.categories != null &&
                    fragment.pageInfo.categories.size() != 0) {
                // Categories get both the recently-viewed click listener and the shared action
                // listener.
                fragment.cmsCategoryLabel.setVisibility(View.VISIBLE);
                fragment.cmsCategoryRecycler.setVisibility(View.VISIBLE);
                fragment.cmsCategoryRecycler.setHasFixedSize(true);
                fragment.cmsCategoryRecycler.setNestedScrollingEnabled(false);

                LinearLayoutManager cmsCategoryManager = new LinearLayoutManager(fragment.getContext());
                fragment.cmsCategoryRecycler.setLayoutManager(cmsCategoryManager);

                fragment.cmsCategoryRecycler.setAdapter(new CmsCategoryAdapter(fragment.getContext(),
                        fragment.pageInfo.categories, fragment.recentlyViewedClickListener,
                        getItemActionListener(fragment)));
                fragment.cmsCategoryRecycler.getAdapter().notifyDataSetChanged();

                // Height = (label height + bottom margin + top margin) × category count + card row
                // height × total card rows. Each category must carry a non-null item list, since
                // its size is read here without a check.
                int cmsCategoryRecyclerHeight = 0;
                int cmsCategoryRecyclerItemCount = fragment.pageInfo.categories.size();
                int cmsCategoryRecyclerItemViewCount = 0;
                int cmsCategoryRecyclerItemHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.category_label_height);
                int cmsCategoryRecyclerItemMarginTop = fragment.getResources().getDimensionPixelOffset(R.dimen.margin_top_huge);
                int cmsCategoryRecyclerItemMarginBottom = fragment.getResources().getDimensionPixelOffset(R.dimen.margin_bottom_normal);
                int cmsCategoryItemHeight = 0;
                int cmsCategoryItemMargin = fragment.getResources().getDimensionPixelSize(R.dimen.category_image_card_view_margin);
                int cmsCategoryItemPadding = fragment.getResources().getDimensionPixelSize(R.dimen.category_image_card_view_space);
                // 2件ごとに1行として行数を数える
                for (int i = 0; i < cmsCategoryRecyclerItemCount; i ++) {
                    // Example: categories holding 3 and 4 items give 3/2 = 1 plus 1 for the odd
                    // item, then 4/2 = 2, so 4 rows.
                    cmsCategoryRecyclerItemViewCount += fragment.pageInfo.categories.get(i).items.size() / 2;

                    if (fragment.pageInfo.categories.get(i).items.size() % 2 != 0) {
                        cmsCategoryRecyclerItemViewCount += 1;
                    }
                }
                // One card row = card height + padding above and below + one margin. Example:
                // label 40, top 24, bottom 8, two categories gives 72 × 2 = 144; card 150 + 2 × 4
                // + 6 = 164, times 4 rows = 656; total 800 px.
                cmsCategoryItemHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.category_image_card_view_height);
                cmsCategoryItemHeight += 2 * cmsCategoryItemPadding;
                cmsCategoryItemHeight += cmsCategoryItemMargin;

                // The params are cast to the ConstraintLayout type, so the recycler must sit
                // directly in a ConstraintLayout or this cast throws.
                ViewGroup.LayoutParams cmsCategoryRecyclerLayoutParams =
                        (ConstraintLayout.LayoutParams)fragment.cmsCategoryRecycler.getLayoutParams();
                cmsCategoryRecyclerHeight += (cmsCategoryRecyclerItemHeight + cmsCategoryRecyclerItemMarginBottom +
                        cmsCategoryRecyclerItemMarginTop) * cmsCategoryRecyclerItemCount
                        + cmsCategoryItemHeight * cmsCategoryRecyclerItemViewCount;
                // Width is forced to match the parent while the computed height is applied.
                cmsCategoryRecyclerLayoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                cmsCategoryRecyclerLayoutParams.height = cmsCategoryRecyclerHeight;
                ((ConstraintLayout.LayoutParams)cmsCategoryRecyclerLayoutParams).d = ConstraintLayout.LayoutParams.PARENT_ID;
                ((ConstraintLayout.LayoutParams)cmsCategoryRecyclerLayoutParams).g = ConstraintLayout.LayoutParams.PARENT_ID;
                ((ConstraintLayout.LayoutParams)cmsCategoryRecyclerLayoutParams).i = R.id.cms_category_label;
                // Applied last so width, height and constraint fields all take effect together.
                fragment.cmsCategoryRecycler.setLayoutParams(cmsCategoryRecyclerLayoutParams);
            } else {
                fragment.cmsCategoryLabel.setVisibility(View.GONE);
                fragment.cmsCategoryRecycler.setVisibility(View.GONE);
            }

            // ネットサービスへ
            if (fragment.pageInfo.services == null ||
                    fragment.pageInfo.services.size() == 0) {
                // With no service links the label still shows if the service advertisements pager
                // has content, so the advertisements keep their heading.
                if (fragment.pageInfo.serviceAdvertisings == null ||
                        fragment.pageInfo.serviceAdvertisings.size() == 0) {
                    fragment.serviceLabel.setVisibility(View.GONE);
                } else {
                    fragment.serviceLabel.setVisibility(View.VISIBLE);
                }
                fragment.serviceRecycler.setVisibility(View.GONE);
            } else {
                fragment.serviceLabel.setVisibility(View.VISIBLE);
                fragment.serviceRecycler.setVisibility(View.VISIBLE);
                fragment.serviceRecycler.setHasFixedSize(true);
                fragment.serviceRecycler.setNestedScrollingEnabled(false);

                // Service links are laid out two per row.
                GridLayoutManager serviceManager = new GridLayoutManager(fragment.getContext(), 2);
                fragment.serviceRecycler.setLayoutManager(serviceManager);

                fragment.serviceRecycler.setAdapter(new ServiceLinkAdapter(fragment.getContext(),
                        fragment.pageInfo.services, getItemActionListener(fragment)));
                fragment.serviceRecycler.getAdapter().notifyDataSetChanged();
            }
        }

        // Runs on both branches, scrolling to the scroll view's own top position after the
        // sections change.
        fragment.scrollView.scrollTo(0, fragment.scrollView.getTop());
        ((MainActivity)fragment.getActivity()).setLoading(false);
    }

    /**
     * Sizes a free-area list to fit all its items: (image height + margin) × item count + one more
     * margin. Example: image 100 px, margin 8 px, 4 items gives 108 × 4 + 8 = 440 px. Uses the
     * menu image height with no text height, unlike the menu area.
     */
    public final void setFreeAreaHeight(RecyclerView recyclerView, int itemCount) {
        int recyclerHeight = 0;
        int recyclerItemHeight = this.getResources().getDimensionPixelOffset(R.dimen.menu_area_image_height_normal);
        int recyclerItemMarginTop = this.getResources().getDimensionPixelOffset(R.dimen.free_area_recycler_margin);
        int recyclerItemMarginBottom = this.getResources().getDimensionPixelOffset(R.dimen.free_area_recycler_margin);

        // The layout params are changed in place and set back, so only the height changes.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        recyclerHeight += (recyclerItemHeight + recyclerItemMarginTop) * itemCount
                + recyclerItemMarginBottom;
        layoutParams.height = recyclerHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Picks a navigation destination from the URL's page type; requires the host to be a
     * MainActivity whose nav host fragment is a CustomNavHostFragment.
     */
    public static void navigate(ShoppingFragment fragment, String url) {
        CustomNavHostFragment navHostFragment = (CustomNavHostFragment)fragment.getActivity().
                getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navigationController = navHostFragment.getNavController();

        // The type is an int compared against each PageType's getType value below.
        int pageType = UrlClassifier.classify(fragment.getContext(), url);
        ((MainActivity)fragment.getActivity()).resetNavigationState();
        ((MainActivity)fragment.getActivity()).closeOverlays();

        NavDirections direction;

        if (PageType.ProductDetail.getType() == pageType) {
            // Product detail and product list take only the URL; other-detail passes the URL
            // twice.
            direction = new ProductDetailNavigation(url, null, null);
        } else if (PageType.ProductList.getType() == pageType) {
            direction = new ProductListNavigation(url, null);
        } else if (PageType.OtherDetail.getType() == pageType) {
            direction = new OtherDetailNavigation(url, null, url, null);
        } else if (PageType.OtherList.getType() == pageType) {
            // The other-list type and any type not matched above use the same direction built from
            // the URL.
            direction = N.b(url);
        } else {
            direction = N.b(url);
        }

        // A single navigate call for whichever branch was chosen.
        navigationController.navigate(direction);
    }

    /**
     * Opens the URL in the app's own web view activity instead of the navigation graph.
     */
    public static void openWebView(ShoppingFragment fragment, String url) {
        Intent intent = WebViewActivity.createIntent(fragment.getContext(), url, null, null);
        fragment.getContext().startActivity(intent);
    }

    /**
     * The error is shown only when the count reaches exactly 2, so a single failure shows nothing
     * and a third failure does not show it again; onResume resets the count to 0.
     */
    public static void onLoadFailed(ShoppingFragment fragment) {
        fragment.failureCount++;
        if (fragment.failureCount == 2) {
            fragment.showError(fragment.getString(R.string.api_error_message_failed_get_data));
            // Hides the bottom view once the error is shown.
            fragment.mView.findViewById(R.id.shopping_fragment_bottom_view).setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-hide rule as renderPage, but for the recently-viewed list alone, and it does
     * not touch the loading state or scroll position. A non-null list must return a non-null items
     * list from getItems.
     */
    public static void renderRecentlyViewed(ShoppingFragment fragment) {
        // 直近閲覧商品
        if (fragment.recentlyViewedList == null ||
                fragment.recentlyViewedList.getItems().size() == 0) {
            fragment.recentlyViewedLabel.setVisibility(View.GONE);
            fragment.recentlyViewedRecycler.setVisibility(View.GONE);
        } else {
            fragment.recentlyViewedLabel.setVisibility(View.VISIBLE);
            fragment.recentlyViewedRecycler.setVisibility(View.VISIBLE);
            fragment.recentlyViewedRecycler.setHasFixedSize(true);
            fragment.recentlyViewedRecycler.setNestedScrollingEnabled(false);

            LinearLayoutManager recentlyViewedManager = new LinearLayoutManager(fragment.getContext());
            fragment.recentlyViewedRecycler.setLayoutManager(recentlyViewedManager);

            // Like the new-item row, this adapter also receives the activity.
            fragment.recentlyViewedRecycler.setAdapter(new RecentlyViewedAdapter(fragment.getContext(),
                    fragment.getActivity(),
                    fragment.recentlyViewedList.getItems(), ShoppingFragment.getItemActionListener(fragment)));
            fragment.recentlyViewedRecycler.getAdapter().notifyDataSetChanged();

            // Replaces the vertical manager set above, so the recently-viewed row scrolls
            // sideways.
            LinearLayoutManager recentlyViewedAreaManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
            fragment.recentlyViewedRecycler.setLayoutManager(recentlyViewedAreaManager);
        }
    }
}
