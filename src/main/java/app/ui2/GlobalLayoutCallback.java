/*
 * Runs a callback once, on the next global layout pass of a view, then removes itself so later
 * layouts don't run it again.
 */
package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;

import jp.caldato.sdk.android.ui.view.TransactionHistoryFragment$setupContents$1;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final K5.a_2 callback;
    public final View view;

    public GlobalLayoutCallback(View view, TransactionHistoryFragment$setupContents$1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs after layout, so the view's measured size is available to the callback.
        this.callback.invoke();
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
