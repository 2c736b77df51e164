/*
 * Scroller that makes every scroll run for the value held in duration, ignoring any duration the
 * caller asks for.
 */
package app.velvaza.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    /**
     * Defaults to 0 until assigned; both startScroll overloads read it on each call, so a change
     * affects later scrolls.
     */
    public int duration;

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        // the requested duration is replaced by the fixed one
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

}
