/*
 * Reacts to a Boolean keyboard state from LiveData. True focuses the gift-code edit text and shows
 * the soft keyboard; false hides the keyboard and clears focus from the fragment's view. When the
 * loading dialog is currently added, showing the keyboard is posted to the main looper with a
 * delay instead of running at once.
 */
package jp.caldato.sdk.android.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import jp.caldato.sdk.android.ui.view.widget.CommonEditText;

import app.util2.CommonUtilsKt;

public final class SettingGiftCodeKeyboardObserver<T> implements Observer<Boolean> {
    public final SettingGiftCodeInputFragment fragment;

    public SettingGiftCodeKeyboardObserver(SettingGiftCodeInputFragment settingGiftCodeInputFragment) {
        this.fragment = settingGiftCodeInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            // With the loading dialog attached, the focus request and keyboard show wait 500 ms on
            // the main looper; the binding is looked up again inside the task when it runs, not
            // captured now.
            if (SettingGiftCodeInputFragment.loadingDialogOf(this.fragment).isAdded()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SettingGiftCodeInputFragment.bindingOf(SettingGiftCodeKeyboardObserver.this.fragment).applyGiftCodeEditText.requestFocus();
                        FragmentActivity activity = SettingGiftCodeKeyboardObserver.this.fragment.getActivity();
                        if (activity != null) {
                            CommonEditText commonEditText = SettingGiftCodeInputFragment.bindingOf(SettingGiftCodeKeyboardObserver.this.fragment).applyGiftCodeEditText;
                            CommonUtilsKt.showSoftKeyboard(activity, commonEditText);
                        }
                    }
                }, 500);
                return;
            }
            SettingGiftCodeInputFragment.bindingOf(this.fragment).applyGiftCodeEditText.requestFocus();
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                CommonEditText commonEditText = SettingGiftCodeInputFragment.bindingOf(this.fragment).applyGiftCodeEditText;
                CommonUtilsKt.showSoftKeyboard(activity, commonEditText);
                return;
            }
            return;
        }
        // A false value with no fragment view does nothing; a missing activity skips only the hide
        // call, and focus is still cleared.
        View view = this.fragment.getView();
        if (view != null) {
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                CommonUtilsKt.hideSoftKeyboard(activity2, view);
            }
            view.clearFocus();
        }
    }
}
