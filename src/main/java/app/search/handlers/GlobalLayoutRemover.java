/*
 * Acts as a one-shot global layout listener for a FeatureListFragment: on the first layout pass it
 * unregisters itself from the featureList's view tree when kind is 0, and from the sectionList's
 * view tree for any other kind.
 */
package app.search.handlers;

import android.view.ViewTreeObserver;

import net.velnebex.passport.android.view.fragment.search.FeatureListFragment;

public final class GlobalLayoutRemover
    implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final FeatureListFragment fragment;

    public GlobalLayoutRemover(FeatureListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
      switch (kind) {
        case 0:
          fragment.featureList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          break;
        default:
          fragment.sectionList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          break;
      }
    }
}
