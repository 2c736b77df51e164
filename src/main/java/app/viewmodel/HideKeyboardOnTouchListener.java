/*
 * Touch listener that moves focus to the screen view and hides the soft keyboard when the user
 * taps rather than drags. The Y of each press is kept in the FloatRef the caller passes in and
 * compared on release; every event is then still handed to the touched view's own handling.
 */
package app.viewmodel;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding;

import app.concurrent.NetUtilsKt;
import app.util2.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final Ref.FloatRef touchState;
    public final CaldaToFragmentSettingAccountSmsAuthBinding binding;
    public final Activity activity;

    @Override
    public final boolean onTouch(View eventView, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. For example, down at y=120 and up at y=120
        // counts as a tap; how far apart still counts is whatever NetUtilsKt.isNearlyEqual allows.
        if (event.getActionMasked() == 0) {
            touchState.element = event.getY();
        }

        // A tap (down and up at the same height) moves focus away and hides the keyboard
        if (event.getActionMasked() == 1 && NetUtilsKt.isNearlyEqual(touchState.element, event.getY())) {
            binding.screen.requestFocus();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(eventView, "eventView");
                CommonUtilsKt.hideSoftKeyboard(activity, eventView);
            }
        }

        boolean handled;
        // A null view returns true, consuming the event; otherwise the view's own onTouchEvent
        // result is returned, so clicks and scrolling on it keep working.
        if (eventView != null) {
            handled = eventView.onTouchEvent(event);
        } else {
            handled = true;
        }

        return handled;
    }

    public HideKeyboardOnTouchListener(Ref.FloatRef touchState, CaldaToFragmentSettingAccountSmsAuthBinding binding, FragmentActivity activity) {
        this.touchState = touchState;
        this.binding = binding;
        this.activity = activity;
    }
}
