/*
 * Holds a list row's carousel view pager; the constructor leaves carousel unset, so code that
 * creates the holder assigns it.
 */
package app.velvaza.ui;

import android.view.View;

import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;

import recycler.BaseViewHolder;

public final class CarouselHolder extends BaseViewHolder {
    public VelvaZaTopPanelCarouselViewPager carousel;

    public CarouselHolder(View view) {
        super(view);
    }
}
