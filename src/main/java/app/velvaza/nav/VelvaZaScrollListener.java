/*
 * Rechecks which sections are visible each time the view tree reports a scroll change, by calling
 * the fragment's checkVisibleSections; the listener keeps no arguments or state of its own.
 */
package app.velvaza.nav;

import android.view.ViewTreeObserver;

import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

public final class VelvaZaScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VelvaZaFragment fragment;

    public VelvaZaScrollListener(VelvaZaFragment velvaZaFragment) {
        this.fragment = velvaZaFragment;
    }

    @Override
    public final void onScrollChanged() {
        this.fragment.checkVisibleSections();
    }
}
