package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** Hiding the soft keyboard of the payment SDK's input screens. */
public final class SoftKeyboard {

    private SoftKeyboard() {
    }

    /** Hides the soft keyboard shown for the view. */
    public static void hide(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Takes the focus from the input field and hides its keyboard. */
    public static void clearFocusAndHide(View view) {
        view.clearFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Touching one of the views hides the fragment's soft keyboard. */
    public static void hideOnTouch(final Fragment fragment, View... views) {
        for (View view : views) {
            view.setOnTouchListener((touched, event) -> {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    hide(activity, touched);
                }
                return false;
            });
        }
    }
}
