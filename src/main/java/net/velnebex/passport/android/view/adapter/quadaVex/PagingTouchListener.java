/*
 * Watches a RecyclerView's touch stream and decides whether its parent may take the gesture:
 * horizontal motion keeps the gesture with the list, while vertical motion beyond the paging slop
 * hands it back. It never consumes events itself, and lastX and lastY carry the previous event's
 * position between calls.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;


public final class PagingTouchListener implements RecyclerView.OnItemTouchListener {
    public final float touchSlop;
    public float lastX = 0.0f;
    public float lastY = 0.0f;

    public PagingTouchListener(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Device-scaled paging slop in pixels, used only as the vertical threshold.
        this.touchSlop = (float)viewConfiguration.getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // イベント発生直後に触れたイベントに対する
            // 全てのタッチイベントを適用先ビューに統一する指示
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // X方向にスワイプが検知された場合
            if (Math.abs(event.getX() - lastX) > Math.abs(event.getY() - lastY)) {
                // タッチイベントを適用先ビューに統一する指示
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (Math.abs(event.getY() - lastY) > touchSlop) { // ページングタッチ量が閾値以上の場合
                // タッチイベントを適用先ビューに統一する指示解除
                rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        lastX = event.getX();
        lastY = event.getY();
        // Returning false lets the RecyclerView keep handling every event normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
