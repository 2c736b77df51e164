package shopsearch;

import android.view.MotionEvent;
import android.view.View;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

/**
 * Touch on the map area of the shop search screen: takes the focus off the search field (and
 * its keyboard) at the start of a touch and lets the map handle the gesture.
 */
public final class ShopSearchTouchListener implements View.OnTouchListener {

    public final ShopSearchFragment fragment;

    public ShopSearchTouchListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && fragment.searchBar != null
                && fragment.searchBar.hasFocus()) {
            fragment.searchBar.clearFocus();
            fragment.hideKeyboard();
        }
        return false;
    }
}
