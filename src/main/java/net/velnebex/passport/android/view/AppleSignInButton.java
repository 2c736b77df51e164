/*
 * A composite button, inflated from its own layout, that fires its click callback from the touch
 * dispatch path instead of the normal click handling. setOnClickListener only stores the listener.
 * dispatchTouchEvent checks each release against the view's on-screen bounds and posts the
 * callback to run after the current event. Every event is still passed on to the child views.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;

public class AppleSignInButton extends ConstraintLayout {

    /**
     * Set only by setOnClickListener, which stores it without registering it with the base view.
     */
    public View.OnClickListener clickListener;

    ////////////////////////////
    //life
    ////////////////////////////

    public AppleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_apple_sign_in_button, this);
    }

    ////////////////////////////
    //public method
    ////////////////////////////

    @Override
    public void setOnClickListener(View.OnClickListener listener){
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
                // Compares raw screen coordinates with the view's screen rectangle, counting the
                // edges as inside. Example: at x 100 with width 50, a release at raw x 150 fires
                // and one at 151 does not.
                if (x <= ev.getRawX() && ev.getRawX() <= x + getWidth()
                        && y <= ev.getRawY() && ev.getRawY() <= y + getHeight()) {
                    // Posting defers the callback until this event has finished dispatching.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            clickListener.onClick(AppleSignInButton.this);
                        }
                    });
                }
            }
        }
        // 配下ビューへの配送
        return super.dispatchTouchEvent(ev);
    }
}
