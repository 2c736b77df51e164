/*
 * Makes a ListView grow to the full height of all its rows instead of scrolling inside its parent.
 * It measures with a very large AT_MOST height bound and then copies the measured height into its
 * layout params.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public final class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size Integer.MAX_VALUE >> 2 is 536,870,911. It fits in the low 30 bits that MeasureSpec
     * keeps for the size, since the top two bits hold the mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so that every item is laid out
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

        // The params now carry a fixed pixel height equal to the full content height, replacing
        // whatever height was set before.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getMeasuredHeight();
    }
}
