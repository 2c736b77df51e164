/*
 * ViewPager whose swiping can be turned off. When swipeEnabled is false, it neither intercepts nor
 * handles touch events, so drags do not move between pages.
 */
package jp.caldato.sdk.android.ui.view.widget;

import app.caldato.StyleableAttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
    /**
     * Read from the first entry of StyleableAttrIds.customViewPager at construction, with a
     * default of true. It is public, so it can be toggled afterwards.
     */
    public boolean swipeEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
        // With no attribute set, the value can come only from the theme or the default of true.
        TypedArray tArray = getContext().obtainStyledAttributes(null, StyleableAttrIds.customViewPager);
        swipeEnabled = tArray.getBoolean(0, true);
        tArray.recycle();
    }

    public CustomViewPager(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        TypedArray tArray = getContext().obtainStyledAttributes(attrSet, StyleableAttrIds.customViewPager);
        swipeEnabled = tArray.getBoolean(0, true);
        tArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false lets touch events pass to the children or to the parent instead of this
        // pager.
        return swipeEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return swipeEnabled ? super.onTouchEvent(motionEvent) : false;
    }
}
