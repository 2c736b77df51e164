package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Closing the soft keyboard when the payment SDK's input screens are touched. */
public final class SoftKeyboard {

    private SoftKeyboard() {
    }

    /** Touching one of the views hides the fragment's soft keyboard. */
    public static void hideOnTouch(final Fragment fragment, View... views) {
        for (View view : views) {
            view.setOnTouchListener((touched, event) -> {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    KeyboardExtensionsKt.hideKeyboard(activity, touched);
                }
                return false;
            });
        }
    }
}
