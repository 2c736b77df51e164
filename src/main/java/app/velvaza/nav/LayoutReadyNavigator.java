/*
 * Clears one section's pending mark once its RecyclerView has finished a layout pass. The fragment
 * registers an instance on a list's ViewTreeObserver. onGlobalLayout then uses index to pick both
 * the list to detach from and the adapter class whose simple name keys the pending entry, so index
 * must match the list the listener was added to.
 */
package app.velvaza.nav;

import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.HomeListAdapter;
import app.velvaza.ui.NewProductAdapter;
import app.velvaza.ui.ProductListAdapter;
import app.velvaza.ui.RecommendListAdapter;
import app.velvaza.ui.SearchResultAdapter;
import app.velvaza.ui.SeasonalAdapter;
import app.velvaza.ui.SectionAdapter;

import android.view.ViewTreeObserver;

import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

// Once the list picked by index has been laid out, stops listening and clears its pending section.
public final class LayoutReadyNavigator implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the list and adapter pair: 0 notifications, 1 top panel, 2 category, 3 new product,
     * 4 pickup, 5 category product, 6 season recommend, 7 feature and 8 page history; any other
     * value means favorites.
     */
    public final int index;
    public final VelvaZaFragment fragment;

    public LayoutReadyNavigator(VelvaZaFragment velvaZaFragment, int index) {
        this.index = index;
        this.fragment = velvaZaFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Each branch detaches first and then clears, so one registration acts on a single layout
        // pass even though global layout events repeat; left attached, it would call
        // removePendingSection again on every later layout of the view tree.
        switch (this.index) {
            case 0:
                VelvaZaFragment velvaZaFragment = this.fragment;
                velvaZaFragment.notificationsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The key is the class's simple name: index 0 clears the entry "HomeListAdapter",
                // and index 2 clears "ProductListAdapter".
                velvaZaFragment.removePendingSection(HomeListAdapter.class.getSimpleName());
                return;
            case 1:
                VelvaZaFragment velvaZaFragment2 = this.fragment;
                velvaZaFragment2.topPanelList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment2.removePendingSection(SectionAdapter.class.getSimpleName());
                return;
            case 2:
                VelvaZaFragment velvaZaFragment3 = this.fragment;
                velvaZaFragment3.categoryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment3.removePendingSection(ProductListAdapter.class.getSimpleName());
                return;
            case 3:
                VelvaZaFragment velvaZaFragment4 = this.fragment;
                velvaZaFragment4.newProductList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment4.removePendingSection(NewProductAdapter.class.getSimpleName());
                return;
            case 4:
                VelvaZaFragment velvaZaFragment5 = this.fragment;
                velvaZaFragment5.pickupList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment5.removePendingSection(CategoryAdapter.class.getSimpleName());
                return;
            case 5:
                VelvaZaFragment velvaZaFragment6 = this.fragment;
                velvaZaFragment6.categoryProductList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment6.removePendingSection(SearchResultAdapter.class.getSimpleName());
                return;
            case 6:
                VelvaZaFragment velvaZaFragment7 = this.fragment;
                velvaZaFragment7.seasonRecommendList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment7.removePendingSection(RecommendListAdapter.class.getSimpleName());
                return;
            case 7:
                VelvaZaFragment velvaZaFragment8 = this.fragment;
                velvaZaFragment8.featureList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment8.removePendingSection(SeasonalAdapter.class.getSimpleName());
                return;
            // Index 8 and the default branch use the NewProductAdapter key, the same key as index
            // 3, although they detach from pageHistoryList and favoriteList.
            case 8:
                VelvaZaFragment velvaZaFragment9 = this.fragment;
                velvaZaFragment9.pageHistoryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment9.removePendingSection(NewProductAdapter.class.getSimpleName());
                return;
            default:
                VelvaZaFragment velvaZaFragment10 = this.fragment;
                velvaZaFragment10.favoriteList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                velvaZaFragment10.removePendingSection(NewProductAdapter.class.getSimpleName());
                return;
        }
    }
}
