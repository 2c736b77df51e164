/*
 * Keeps touch gestures in this WebView from being taken by an enclosing scrolling parent. A press
 * asks the parent to stop intercepting touches. A release, or a vertical over-scroll clamped at
 * the page edge, lets the parent intercept again so it can scroll. setViewParent chooses which
 * parent gets the press and release requests.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

public class AgreementWebView extends WebView {
    /**
     * Receives the press and release requests; when null, the direct parent gets them instead.
     */
    public ViewParent viewParent;

    public AgreementWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewParent getViewParent() {
        return this.viewParent;
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Clamped means the page reached its vertical edge, so the direct parent may take the drag
        // and scroll.
        if (clampedY)
            getParent().requestDisallowInterceptTouchEvent(false);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // The press is claimed on down and released on up.
            case MotionEvent.ACTION_DOWN:
                if (this.viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setViewParent(ViewParent viewParent) {
        this.viewParent = viewParent;
    }
}
