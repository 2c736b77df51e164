package app.velvaza.ui;

import android.view.View;

import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;

import y0.W_2;

/**
 * carousel is not set by the constructor and stays null until assigned.
 */
public final class CarouselHolder extends W_2 {
    public VelvaZaTopPanelCarouselViewPager carousel;

    public CarouselHolder(View view) {
        super(view);
    }
}
