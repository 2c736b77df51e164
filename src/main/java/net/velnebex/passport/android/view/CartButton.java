/*
 * A composite button inflated from its own layout that reports clicks from touch dispatch rather
 * than the standard click mechanism. The listener given to setOnClickListener is kept in a field,
 * and each release inside the view's on-screen bounds posts a call to it. Every event, inside or
 * not, still goes on to the child views.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;

public class CartButton extends ConstraintLayout {

    /**
     * Kept by setOnClickListener; the base view's own click listener is not set.
     */
    public OnClickListener clickListener;

    ////////////////////////////
    //life
    ////////////////////////////

    public CartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_cart_button, this);
    }

    ////////////////////////////
    //public method
    ////////////////////////////

    @Override
    public void setOnClickListener(OnClickListener listener){
        clickListener = listener;
    }

    ////////////////////////////
    //event
    ////////////////////////////

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // UP だった場合のみコールバックを呼ぶ
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                int[] position = new int[2];
                getLocationOnScreen(position);
                int x = position[0];
                int y = position[1];
                // Inclusive bounds test in raw screen coordinates, so a finger dragged off the
                // button before release produces no click.
                if (x <= ev.getRawX() && ev.getRawX() <= x + getWidth()
                        && y <= ev.getRawY() && ev.getRawY() <= y + getHeight()) {
                    // The listener runs on a later pass of the message queue, not inside this
                    // dispatch.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            clickListener.onClick(CartButton.this);
                        }
                    });
                }
            }
        }
        // 配下ビューへの配送
        return super.dispatchTouchEvent(ev);
    }
}
