/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false it neither
 * intercepts nor handles touches, so paging gestures do nothing.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FavoriteViewPager extends ViewPager
{
    public boolean pagingEnabled = true;

    ////////////////////////////
    // life
    ////////////////////////////

    public FavoriteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so the base class never sees the event while paging is disabled.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    ////////////////////////////
    // public method
    ////////////////////////////

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
