/*
 * Text view whose clicks are wrapped to disable it for delayMillis (500 ms) after each one, so
 * rapid repeat taps are dropped, and then forwarded to the listener that was set.
 */
package net.velnebex.passport.android.widget.doubleprevent;

import android.content.Context;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class DoublePreventTextView extends AppCompatTextView {

    private Handler handler = new Handler();
    /**
     * Wait in milliseconds before the view accepts clicks again; the wrapper reads it on each
     * click.
     */
    private int delayMillis = 500;

    public DoublePreventTextView(Context context) {
        super(context);
    }

    public DoublePreventTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoublePreventTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
        }
        // Example: a tap at 0 ms disables the view until 500 ms; a tap at 300 ms is taken by the
        // disabled view without a click.
        super.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 直ちに無効化する。
                DoublePreventTextView.this.setEnabled(false);
                // 既に予約されたコールバックがあればキャンセルしておく。
                handler.removeCallbacks(reEnableRunnable);
                // 0.5秒後に再び有効にするようにしておく
                handler.postDelayed(reEnableRunnable, delayMillis);
                // リスナーに任せる。
                if (listener != null)
                    listener.onClick(v);
            }
        });
    }

    /**
     * The same instance is posted and removed, so a pending re-enable can be cancelled; it runs on
     * the thread that created the view.
     */
    private final Runnable reEnableRunnable = new Runnable() {

        @Override
        public void run() {
            DoublePreventTextView.this.setEnabled(true);
        }
    };
}
