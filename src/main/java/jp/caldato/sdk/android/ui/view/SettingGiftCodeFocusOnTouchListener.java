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
        // Action 0 is ACTION_DOWN, which moves focus to focusView. Action 1 is ACTION_UP, which
        // reports a click through performClick.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                view.performClick();
            }
        } else {
            this.focusView.requestFocus();
        }
        // The view's own touch handling still runs after the checks above. With no view, the event
        // counts as consumed.
        if (view != null) {
            onTouchEvent = view.onTouchEvent(motionEvent);
        } else {
            onTouchEvent = true;
        }
        return onTouchEvent;
    }
}
