/*
 * Touch listener that moves focus to one fixed view when a press starts, then lets the touched
 * view handle the event as usual.
 */
package jp.caldato.sdk.android.ui.view;

import android.view.MotionEvent;
import android.view.View;

public final class SettingGiftCodeFocusOnTouchListener implements View.OnTouchListener {
    public final View focusView;

    public SettingGiftCodeFocusOnTouchListener(View view) {
        this.focusView = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouchEvent;
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN moves focus to focusView. ACTION_UP
        // reports a click through performClick.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                view.performClick();
            }
        } else {
            this.focusView.requestFocus();
        }
        // The touched view's own onTouchEvent result is returned, so its pressed-state handling
        // still runs; with a null view the event counts as consumed.
        if (view != null) {
            onTouchEvent = view.onTouchEvent(motionEvent);
        } else {
            onTouchEvent = true;
        }
        return onTouchEvent;
    }
}
