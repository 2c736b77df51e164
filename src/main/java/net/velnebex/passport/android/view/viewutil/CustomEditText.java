/*
 * Makes the back key pull focus off the text field: when back is released, before the input method
 * handles it, the parent view is made focusable and takes focus, and the key then still goes on to
 * the default handling.
 */
package net.velnebex.passport.android.view.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public class CustomEditText extends TextInputEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            View parent = (View) getParent();
            parent.setFocusable(true);
            parent.setFocusableInTouchMode(true);
            parent.requestFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
