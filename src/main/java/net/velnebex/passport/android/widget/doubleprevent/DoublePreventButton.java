/*
 * Button that routes every non-null click listener through a ClickDispatcher built with code 12
 * and this button, rather than registering the listener directly.
 */
package net.velnebex.passport.android.widget.doubleprevent;

import app.favorite.ui.ClickDispatcher;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ui.bankaccount.ScrollRunnable;

public class DoublePreventButton extends AppCompatButton {
    public final int debounceInterval = 500;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the button.
     */
    public final Handler handler = new Handler();

    public final ScrollRunnable clickGuard = new ScrollRunnable(this, 2);

    public DoublePreventButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // A null listener clears the click handler without creating a dispatcher.
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new ClickDispatcher(12, this, listener));
    }
}
