/*
 * Shows or dismisses the fragment's loading dialog as a Boolean loading state changes. True shows
 * it under the tag "loading" through the activity's support fragment manager; false dismisses it.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class SettingGiftCodeLoadingObserver<T> implements Observer<Boolean> {
    public final SettingGiftCodeInputFragment fragment;

    public SettingGiftCodeLoadingObserver(SettingGiftCodeInputFragment settingGiftCodeInputFragment) {
        this.fragment = settingGiftCodeInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            // The isAdded check stops a repeated true from showing the same dialog fragment twice;
            // without an activity the show is skipped silently.
            if (!SettingGiftCodeInputFragment.loadingDialogOf(this.fragment).isAdded()) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        SettingGiftCodeInputFragment.loadingDialogOf(this.fragment).show(supportFragmentManager, "loading");
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the activity's state
        // is saved.
        SettingGiftCodeInputFragment.loadingDialogOf(this.fragment).dismissAllowingStateLoss();
    }
}
