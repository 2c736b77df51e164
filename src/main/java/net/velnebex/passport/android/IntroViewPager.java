/*
 * A ViewPager that freezes on its first page, where touches are neither swiped nor passed to
 * children, while later pages behave normally.
 */
package net.velnebex.passport.android;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IntroViewPager extends ViewPager {
    public IntroViewPager(Context context) {
        super(context);
    }

    public IntroViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // On page 0, returning true intercepts every event so children get none, and onTouchEvent
        // then consumes it without calling super, so no paging happens.
        return getCurrentItem() == 0 || super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return getCurrentItem() == 0 || super.onTouchEvent(motionEvent);
    }
}
