/*
 * A NestedScrollView that passes each scroll change to an optional listener. It tells a second
 * optional listener when the view has scrolled exactly to the bottom of its last child. Both
 * listeners are public fields set by the setters or directly, and either may be absent.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public final class ScrollViewWithListener extends NestedScrollView {

    public OnScrollChangedListener scrollChangedListener;
    public OnScrollFinishedListener scrollFinishedListener;

    public ScrollViewWithListener(@NonNull Context context) {
        this(context, null, 0);
    }

    public ScrollViewWithListener(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewWithListener(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int currentX, int currentY, int oldX, int oldY) {
        // The vertical position passed up and to the listener is read from getScrollY(), not from
        // the currentY argument.
        super.onScrollChanged(currentX, getScrollY(), oldX, oldY);

        // 現在のScrollView位置を取得
        if(scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, currentX, getScrollY(), oldX, oldY);
        }

        View view = getChildAt(getChildCount() - 1);
        int bottom = view.getBottom();
        int height = getHeight();

        // The bottom is reached only when the last child's bottom equals the scroll offset plus
        // the viewport height. For example, with bottom 2000 and height 800 this fires at scrollY
        // 1200 and not at 1199.
        if (bottom - (getScrollY() + height) == 0) {
            if(scrollFinishedListener != null) {
                scrollFinishedListener.onScrollFinished(this);
            }
        }
    }

    public final void setOnScrollChangeListener(@NonNull OnScrollChangedListener listener){
        scrollChangedListener = listener;
    }

    public final void setOnScrollFinishedListener(@NonNull OnScrollFinishedListener listener){
        scrollFinishedListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(View view, int currentX, int currentY, int oldX, int oldY);
    }

    /**
     * The callback has an empty default body, so implementations may leave it unimplemented.
     */
    public interface OnScrollFinishedListener {
        default void onScrollFinished(View view) {
        }
    }
}
