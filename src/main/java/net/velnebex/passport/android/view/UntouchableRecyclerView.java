/*
 * A RecyclerView that turns off its own touch handling, so drags on the list itself do not scroll
 * it.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// コンポーネントへのタッチイベントを制御する
public class UntouchableRecyclerView extends RecyclerView {
    public UntouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // False leaves every event unconsumed.
        return false;
    }
}
