/*
 * A container that decides whether a drag should be taken from its scrolling content and handled
 * as a swipe of the whole pane. onInterceptTouchEvent records the press point and fixes the drag's
 * direction once it moves more than 20 pixels. It takes the gesture only for a downward vertical
 * drag while the nested scrollable view is at its top. Taken moves then reach a GestureDetector
 * driven by a SwipeScrollListener through the touch listener. The fields carry the press point,
 * the previous y and the chosen direction from one event to the next.
 */
package net.velnebex.passport.android.view;

import app.barcode.SwipeDirection;
import app.barcode.SwipeScrollListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

public class SwipeContentView extends FrameLayout {
    /**
     * TouchHandler passes it only move events.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(),
            new SwipeScrollListener(this));

    public float lastY;
    public float downX;
    public float downY;

    public SwipeDirection direction;
    public SwipeDirection initialDirection;

    public SwipeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            return;
        }

        this.setOnTouchListener(new TouchHandler());
    }

    public static float closeValueOf(SwipeContentView view) {
        return view.getCloseValue();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean result = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // Each press clears the direction, so every gesture is classified anew.
                direction = null;
                break;
            case MotionEvent.ACTION_MOVE:

                if(direction==null)
                {
                    float xX = 0,xY = 0;

                    // Distances are absolute: moving from y 100 to 70 or to 130 both give 30.
                    if(ev.getY()>downY) {
                        xY = ev.getY() - downY;
                    }
                    else if(ev.getY()<downY){
                        xY = downY-ev.getY();
                    }

                    if(ev.getX()>downX) {
                        xX = ev.getX() - downX;
                    }
                    else if(ev.getX()<downX){
                        xX = downX-ev.getX();
                    }

                    // Vertical wins when both exceed 20 pixels; until one does, direction stays
                    // null and nothing is intercepted.
                    if (Math.abs(xY) > 20) {
                        direction = SwipeDirection.Vertical;
                    }
                    else if (Math.abs(xX) > 20)
                    {
                        direction = SwipeDirection.Horizontal;
                    }
                }

                if (direction != null) {
                    if (direction == SwipeDirection.Vertical) {
                        // Searches for the scrollable view among the children of the wrapper's
                        // first grandchild, then among the children of that grandchild's first
                        // child.
                        View v = findViewById(R.id.swiperContentWrapper);

                        ViewGroup view = (ViewGroup) ((ViewGroup) v).getChildAt(0);
                        View scrollContainer = null;

                        if (view != null && view.getChildCount() > 0) {
                            view = (ViewGroup) view.getChildAt(0);
                            if (view.getChildCount() > 0) {
                                scrollContainer = findScrollableChild(view);
                                if (scrollContainer == null)
                                    if (view.getChildAt(0) instanceof ViewGroup) {
                                        scrollContainer = findScrollableChild((ViewGroup) view.getChildAt(0));
                                    }
                            }
                        }

                        if (scrollContainer != null) {
                            // 先頭までスクロール済みで下方向に動かした場合のみ横取りする
                            if (!scrollContainer.canScrollVertically(-1) && ev.getY() > lastY) {
                                result = true;
                            }
                        }
                    }
                }
                break;
        }

        // Updated on every event so the next move is compared with this one.
        lastY = ev.getY();

        return result;
    }

    /**
     * Gets the first scrollable child of the given group
     *
     * @return The scrollable child, null if none is found
     */
    public static View findScrollableChild(ViewGroup vg) {
        // Checks only direct children, in order, and returns the first of the five listed types;
        // deeper views are not searched.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);

            if (v instanceof RecyclerView) return v;

            if (v instanceof ListView) return v;

            if (v instanceof ScrollView) return v;

            if (v instanceof NestedScrollView) return v;

            if (v instanceof WebView) return v;
        }

        return null;
    }

    /**
     * Gets the value after closing the slide pane
     *
     * @return The value after closing the slide pane
     */
    private float getCloseValue() {
        // 200 dip in pixels, e.g. 400 at density 2.0.
        return 200 * getResources().getDisplayMetrics().density;
    }

    private class TouchHandler implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event == null) return false;

            // Press events fall through to return true, which keeps the gesture coming to this
            // listener; up and cancel are consumed with no action.
            switch (event.getAction()) {

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    return gestureDetector.onTouchEvent(event);
            }

            return true;
        }
    }
}
