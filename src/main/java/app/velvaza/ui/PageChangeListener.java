/*
 * Reacts to page changes of three kinds of pagers, chosen by kind, with owner cast to match. For
 * 0, owner is a top panel carousel: each scroll step records its position in the shared TopPanel
 * at the carousel's currentIndex, and auto scroll restarts once the pager settles. For 1, owner is
 * a TutorialActivity whose page indicator and next button follow the selected page. Any other kind
 * treats owner as a FavoriteFragment and updates its selected tab, tab tracking and tab typeface.
 */
package app.velvaza.ui;

import androidx.viewpager.widget.ViewPager;

import jp.caldato.sdk.android.ui.TutorialActivity;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.TopPanel;
import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import app.concurrent.NetUtilsKt;
import androidx.viewpager.widget.PagerAdapter;
import app.handler3.PassportUtils;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * 0 for a carousel, 1 for the tutorial, any other value for favorite tabs; scroll callbacks
     * act only for 0.
     */
    public final int kind;
    public final Object owner;

    public PageChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Unused no-op handlers.
    private void handleIndex(int index) {
    }

    private void handleIndexChange(int index) {
    }

    private void handleScrollPosition(float positionOffset, int positionOffsetPixels, int position) {
    }

    private void handleOffsetChange(float positionOffset, int positionOffsetPixels, int position) {
    }

    private void handlePosition(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch(kind) {
            // carousel
            case 0: {
                VelvaZaTopPanelCarouselViewPager viewPager = ((VelvaZaTopPanelCarouselViewPager) owner);
                // start timer again if settled
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager.startAutoScroll();
                }
                break;
            }

            default: return;
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {
        switch (kind) {
            // carousel
            case 0: {
                final VelvaZaTopPanelCarouselViewPager viewPager = ((VelvaZaTopPanelCarouselViewPager) owner);
                ((TopPanel) VelvaZaFragment.sharedTopPanels.get(viewPager.currentIndex)).setSelectPage(position);
                break;
            }

            default: return;
        }
    }

    @Override
    public void onPageSelected(int index) {
        switch (kind) {
            // carousel
            case 0:
                // Carousel page selection needs no handling; scrolling and settling are covered by
                // the other two callbacks.
                return;

            // tutorial
            case 1: {
                final TutorialActivity tutorial = ((TutorialActivity) owner);

                tutorial.currentPage = index;
                tutorial.tutorialBinding.tutorialBottom.setCurrentPageIndex(tutorial.currentPage);
                final PagerAdapter adapter = tutorial.pager.getAdapter();
                // The last page shows the complete text: with three pages, index 2 gives 2 + 1 ==
                // 3; with no adapter the next text is used.
                tutorial.tutorialBinding.tutorialBottom.tutorialNextButton.setText(
                        tutorial.getString(adapter != null && tutorial.currentPage + 1 == adapter.getCount() ?
                                R.string.caldato_tutorial_complete
                                :
                                R.string.caldato_tutorial_next));
                break;
            }

            // favorite tabs
            default: {
                // handle states and behavior of the tab
                final FavoriteFragment favoriteFragment = (FavoriteFragment) owner;
                PassportUtils.animateBottomBar(favoriteFragment.getActivity());

                // The new index is stored on the fragment, then the same value drives tab tracking
                // and the typeface update.
                favoriteFragment.selectedTab = index;

                NetUtilsKt.logCallerTrace();

                favoriteFragment.trackTabView(index);
                favoriteFragment.updateTabTypeface(favoriteFragment.selectedTab);
                break;
            }
        }
    }
}
