/*
 * Scrolls the search fragment's scroll view when run. Mode 0 scrolls by an amount measured from
 * the category recycler; any other mode makes one full scroll in the direction given by 33.
 */
package app.search.handlers;

import android.graphics.Point;
import android.graphics.Rect;

import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class ScrollToTopTask implements Runnable {
    public final int mode;
    public final SearchFragment fragment;

    public ScrollToTopTask(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Rect rect = new Rect(0, 0, 0, 0);
                Point offset = new Point(0, 0);
                SearchFragment fragment = this.fragment;
                // getChildVisibleRect fills rect with the recycler's area in the scroll view's
                // coordinates, and its top is then used as the vertical scroll distance; offset is
                // required by the call but is not read afterwards.
                fragment.scrollView.getChildVisibleRect(fragment.categoryRecycler, rect, offset);
                fragment.scrollView.smoothScrollBy(0, rect.top);
                return;
            }
            default: {
                this.fragment.scrollView.fullScroll(33);
                return;
            }
        }
    }
}
