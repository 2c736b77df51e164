/*
 * On tap, logs a favorite-click menu action to Adobe Analytics and has the FavoriteFragment now on
 * screen move to the category given at construction.
 */
package net.velnebex.passport.android;

import http.DeviceHelper;
import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;

public final class FavoriteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String categoryCode;
    public final String categoryName;

    public FavoriteClickListener(MainActivity activity, String catCode, String catName) {
        this.activity = activity;
        this.categoryCode = catCode;
        this.categoryName = catName;
    }
    @Override
    public final void onClick(View it) {
        ContextData contextData = new ContextData();
        contextData.setVariable19(this.activity.getString(R.string.action_value_favorite_click));
        AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(this.activity.getString(R.string.action_menu_tap), contextData);
        //NOTE: FavoriteFragment上のメソッドを呼び出して、該当のカテゴリに遷移する。
        FragmentManager fm = activity.getSupportFragmentManager();
        // Takes the first fragment in the activity's manager as the navigation host and its
        // primary navigation fragment as a FavoriteFragment. With no fragments, get(0) throws; any
        // other fragment fails the cast with ClassCastException. This listener is usable only
        // while the favorites screen is current.
        Fragment navigation = fm.getFragments().get(0);
        fm = navigation.getChildFragmentManager();
        MujiBaseFragment favoriteFragment = (FavoriteFragment) fm.getPrimaryNavigationFragment();
        // categoryCode goes in as both the first and the third argument.
        favoriteFragment.navigateToItem(categoryCode, categoryName, categoryCode);
    }
}
