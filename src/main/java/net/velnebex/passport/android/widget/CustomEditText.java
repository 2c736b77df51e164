/*
 * Reports a released Back key to a registered listener at the pre-IME stage, before an open input
 * method handles it, and then passes the event on to the normal EditText handling.
 */
package net.velnebex.passport.android.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomEditText extends AppCompatEditText {
    private OnKeyPreImeListener keyPreImeListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release notifies the listener, so one press calls onKeyBack once. The listener
        // runs alongside super's handling, not instead of it.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyPreImeListener != null) {
                    keyPreImeListener.onKeyBack();
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }

    public static interface OnKeyPreImeListener {
        public void onKeyBack();
    }
}
