/*
 * When a view loses focus, this listener checks whether the soft keyboard appears open by
 * comparing the window's visible frame with the root view height. If so, it hides the keyboard and
 * clears focus from the fragment's view.
 */
package jp.caldato.sdk.android.ui.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.CommonUtilsKt;

public final class SettingGiftCodeFocusChangeListener implements View.OnFocusChangeListener {
    public final SettingGiftCodeInputFragment fragment;

    public SettingGiftCodeFocusChangeListener(SettingGiftCodeInputFragment settingGiftCodeInputFragment) {
        this.fragment = settingGiftCodeInputFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            SettingGiftCodeInputFragment settingGiftCodeInputFragment = this.fragment;
            View root = SettingGiftCodeInputFragment.bindingOf(settingGiftCodeInputFragment).getRoot();
            Resources resources = settingGiftCodeInputFragment.getResources();
            // The keyboard counts as shown when the visible frame is at least 148dp shorter than the root view
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148.0f, resources.getDisplayMetrics());
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            View rootView = root.getRootView();
            // Example: take a 2000px root, a 1400px visible frame and a density of 3, where 148dp
            // is 444px; the 600px gap passes the test, while a small or zero gap leaves the
            // keyboard alone.
            if (rootView.getHeight() - (rect.bottom - rect.top) >= applyDimension) {
                View fragmentView = this.fragment.getView();
                if (fragmentView != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        CommonUtilsKt.hideSoftKeyboard(activity, fragmentView);
                    }
                    // Focus is cleared even when the activity is gone; only hiding the keyboard
                    // depends on the activity.
                    fragmentView.clearFocus();
                }
            }
        }
    }
}
