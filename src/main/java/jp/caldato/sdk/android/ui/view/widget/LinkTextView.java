/*
 * A text view that dims itself while disabled or pressed, and wraps every click listener so that
 * each tap briefly disables the clicked view before the caller's listener runs.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public final class LinkTextView extends TextView {
    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Disabled views draw at half opacity and enabled ones at full; the wrapped click listener
     * relies on this to show its temporary disabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        setAlpha(enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // Disables the clicked view for a moment to block repeated taps
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (view != null) {
                    view.setEnabled(false);
                }
                // Re-enabling is posted to the main looper 1500 ms later, so repeat taps in that
                // window reach a disabled view. A null listener still gets the wrapper, and then a
                // tap only toggles the enabled state.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View clickedView = view;
                        if (clickedView != null) {
                            clickedView.setEnabled(true);
                        }
                    }
                }, 1500);
                OnClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * Uses the same alpha pair as setEnabled, so a pressed view looks the same as a disabled one.
     */
    @Override
    public void setPressed(boolean pressed) {
        setAlpha(pressed ? 0.5f : 1.0f);
        super.setPressed(pressed);
    }
}
