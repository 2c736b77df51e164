/*
 * ViewPager for a top-panel carousel. It swaps in a fixed-duration scroller through reflection,
 * sizes itself to its tallest child and restarts an auto-scroll timer. Page state and timers live
 * in the TopPanel at currentIndex in VelvaZaFragment.sharedTopPanels. setCurrentItem(int, boolean)
 * records the chosen page in that panel, while setCurrentItem(int) calls startAutoScroll after
 * moving, which reschedules a ScheduledTask through that panel's timer.
 */
package net.velnebex.passport.android.view.adapter.velvaZa;

import app.velvaza.ui.ScheduledTask;
import app.velvaza.ui.FixedDurationScroller;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import net.velnebex.passport.android.model.velvaZa.TopPanel;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import app.concurrent.NetUtilsKt;

public class VelvaZaTopPanelCarouselViewPager extends ViewPager {

    public int pageCount;
    public Context context;
    public List images;

    public VelvaZaTopPanelCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            // Looks up the ViewPager field named "m" and sets on it a FixedDurationScroller with
            // duration 300 and an accelerating interpolator. Any failure is logged, and the pager
            // keeps its existing scroller.
            Field mScroller = ViewPager.class.getDeclaredField("m");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(getContext(), new AccelerateInterpolator());
            scroller.duration = 300;
            mScroller.set(this, scroller);
        }
        catch (Exception e) {
            NetUtilsKt.logException(e);
        }
    }

    /**
     * Index of this carousel's panel in VelvaZaFragment.sharedTopPanels; getPosition returns it.
     */
    public int currentIndex;

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // Skipped when the shared panel list is null or empty; otherwise currentIndex must be a
        // valid index into it.
        if(VelvaZaFragment.sharedTopPanels != null && VelvaZaFragment.sharedTopPanels.size() > 0) {
            ((TopPanel) VelvaZaFragment.sharedTopPanels.get(currentIndex)).setSelectPage(item);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        startAutoScroll();
    }

    public int getPosition() {
        // 現在ViewPagerが参照するべきadapter中のindex値
        return currentIndex;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each child is measured with unbounded height, and the tallest becomes an exact spec:
            // children of 80 and 120 pixels give the pager a height of exactly 120.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void startAutoScroll() {
        Handler handler = new Handler();
        // Acts only when the panel's timer flag is set. The old timer is stopped first, then the
        // timer returned by restartTimer schedules a new ScheduledTask for this pager.
        if (((TopPanel) VelvaZaFragment.sharedTopPanels.get(currentIndex)).isTimerFlg()) {
            ((TopPanel) VelvaZaFragment.sharedTopPanels.get(currentIndex)).stopTimer();
            ScheduledTask scheduledTask = new ScheduledTask(0, VelvaZaTopPanelCarouselViewPager.this, handler);
            ((TopPanel) VelvaZaFragment.sharedTopPanels.get(currentIndex)).restartTimer().schedule(scheduledTask, 4000L); // 自動スクロール間隔ms
        }
    }
}
