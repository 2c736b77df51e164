package nav;

import android.view.ViewTreeObserver;

import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;

/**
 * One-shot layout listener of the category screen: it detaches from the results list on its first
 * callback.
 */
public final class NavLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final CategoryListFragment fragment;

    public NavLayoutListener(CategoryListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.resultsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
