/*
 * Frame layout whose click listener is wrapped so each click disables the layout at once and
 * re-enables it 500 ms later, dropping repeat taps in between, before passing the click to the
 * caller's listener.
 */
package net.velnebex.passport.android.widget.doubleprevent;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DoublePreventFrameLayout extends FrameLayout {
    private final Handler handler = new Handler();

    public DoublePreventFrameLayout(Context context) {
        super(context);
    }

    public DoublePreventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoublePreventFrameLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
        }
        // Example: taps at 0 ms and 200 ms give one click, since a disabled view takes the second
        // touch without clicking.
        super.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 直ちに無効化する。
                DoublePreventFrameLayout.this.setEnabled(false);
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
     * Kept as one final instance so removeCallbacks can match and cancel a pending re-enable; the
     * handler runs it on the thread that built the view.
     */
    private final Runnable reEnableRunnable = new Runnable() {

        @Override
        public void run() {
            DoublePreventFrameLayout.this.setEnabled(true);
        }
    };
}
