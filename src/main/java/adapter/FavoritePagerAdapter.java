/*
 * Supplies the favorites screen's pager with one page per FavoriteTab value. getItem and
 * getPageTitle both compare the position with the event and article tabs' indexes, and any other
 * position gets the products page and title. The count is the number of FavoriteTab values, so
 * adding a tab changes the page count.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTab;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabArticleFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabEventFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;

/** The pages of the favorites screen, one per FavoriteTab, at the tab's index. */
public final class FavoritePagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public FavoritePagerAdapter(Context context, FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state, and the other pages stay at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Products is the fallback. A position that matches neither the event index nor the
        // article index gets a new product fragment and the products title.
        if (position == FavoriteTab.EVENT.getTabIndex()) {
            return new FavoriteTabEventFragment();
        } else if (position == FavoriteTab.ARTICLE.getTabIndex()) {
            return new FavoriteTabArticleFragment();
        }
        return new FavoriteTabProductFragment();
    }

    @Override
    public int getCount() {
        return FavoriteTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == FavoriteTab.EVENT.getTabIndex()) {
            return context.getString(R.string.event_list_label);
        } else if (position == FavoriteTab.ARTICLE.getTabIndex()) {
            return context.getString(R.string.fav_articles_label);
        }
        return context.getString(R.string.fav_products_label);
    }
}
