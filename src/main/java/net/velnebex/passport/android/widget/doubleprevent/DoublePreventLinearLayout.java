/*
 * Linear layout that blocks double taps: each click disables it immediately, schedules re-enabling
 * 500 ms later, and then hands the click to the listener the caller supplied.
 */
package net.velnebex.passport.android.widget.doubleprevent;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DoublePreventLinearLayout extends LinearLayout {
    private final Handler handler = new Handler();

    public DoublePreventLinearLayout(Context context) {
        super(context);
    }

    public DoublePreventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoublePreventLinearLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
        }
        // Each click restarts the 500 ms window, so a tap at 0 ms re-enables at 500 ms, and a
        // second accepted tap at 600 ms pushes it to 1100 ms.
        super.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 直ちに無効化する。
                DoublePreventLinearLayout.this.setEnabled(false);
                // 既に予約されたコールバックがあればキャンセルしておく。
                handler.removeCallbacks(reEnableRunnable);
                // 0.5秒後に再び有効にするようにしておく
                handler.postDelayed(reEnableRunnable, 500L);
                // リスナーに任せる。
                if (listener != null)
                    listener.onClick(v);
            }
        });
    }

    /**
     * A single shared instance lets removeCallbacks cancel the earlier scheduled re-enable; the
     * handler posts it to the thread that created this view.
     */
    private final Runnable reEnableRunnable = new Runnable() {

        @Override
        public void run() {
            DoublePreventLinearLayout.this.setEnabled(true);
        }
    };
}
