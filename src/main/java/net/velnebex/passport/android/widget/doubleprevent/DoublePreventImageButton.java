/*
 * Image button counterpart of DoublePreventButton. It uses code 13 for its ClickDispatcher and 3
 * for its ScrollRunnable, and keeps the same public handler and interval fields.
 */
package net.velnebex.passport.android.widget.doubleprevent;

import app.favorite.ui.ClickDispatcher;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import ui.bankaccount.ScrollRunnable;

public class DoublePreventImageButton extends ImageButton {

    public final int debounceInterval = 500;

    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's Looper.
     */
    public final Handler handler = new Handler();

    public final ScrollRunnable clickGuard = new ScrollRunnable(this, 3);

    public DoublePreventImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
        }
        // The caller's listener is never registered directly; it is wrapped together with this
        // button and code 13.
        super.setOnClickListener(new ClickDispatcher(13, this, listener));
    }
}
