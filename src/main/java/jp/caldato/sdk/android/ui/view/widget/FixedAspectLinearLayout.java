/*
 * Linear layout whose height is set to its width times aspectRatio, which is read from styled
 * attributes.
 */
package jp.caldato.sdk.android.ui.view.widget;

import app.caldato.StyleableAttrIds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class FixedAspectLinearLayout extends LinearLayout {
    /**
     * Height-to-width ratio. It is 0 when unset or when the one-argument constructor is used, and
     * a ratio of 0 gives a height of 0.
     */
    public float aspectRatio;

    public FixedAspectLinearLayout(Context context) {
        super(context);
    }

    public FixedAspectLinearLayout(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        Resources.Theme themeArg = context != null ? context.getTheme() : null;
        TypedArray tArray = themeArg != null ? themeArg.obtainStyledAttributes(attrSet, StyleableAttrIds.fixedAspectLinearLayout, 0, 0) : null;
        if(tArray != null) {
            aspectRatio = tArray.getFloat(0, 0f);
            tArray.recycle();
        }else aspectRatio = 0f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int)MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates: width 300 with ratio 0.5 gives 150, and width 301 with ratio 0.75
        // gives 225.75, which becomes 225.
        int height = (int)(width * aspectRatio);
        setMeasuredDimension(width, height);
        // Children are measured against the fixed sizes but keep the incoming modes. The measured
        // dimension that super.onMeasure sets replaces the one set just above.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)));
    }
}
