/*
 * Runs one action after the next global layout pass and then unregisters itself, so it fires once
 * per registration. Mode 0 acts on the category recycler and also clears a pending tag; any other
 * mode only unregisters from the recent-category recycler.
 */
package app.search.handlers;

import android.view.ViewTreeObserver;

import app.home.list.MultiTypeAdapter;

import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class LayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final SearchFragment fragment;

    public LayoutOnceListener(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                SearchFragment fragment = this.fragment;
                fragment.categoryRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The tag is MultiTypeAdapter's simple class name, so this only clears a tag that
                // was stored under that exact name.
                fragment.removePendingTag(MultiTypeAdapter.class.getSimpleName());
                return;
            }
            default:
                this.fragment.recentCategoryRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
