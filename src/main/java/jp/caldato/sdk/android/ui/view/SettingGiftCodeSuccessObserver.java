/*
 * Navigates from the gift-code input screen to the gift-receive-complete screen when the observed
 * success flag becomes true; a false value does nothing.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.lifecycle.Observer;

import jp.caldato.sdk.android.R;

import app.tutorial.FutureFactory;

public final class SettingGiftCodeSuccessObserver<T> implements Observer<Boolean> {
    public final SettingGiftCodeInputFragment fragment;

    public SettingGiftCodeSuccessObserver(SettingGiftCodeInputFragment settingGiftCodeInputFragment) {
        this.fragment = settingGiftCodeInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            // Arguments and navigation options are null, so the action as defined in the
            // navigation graph decides the transition.
            FutureFactory.findNavController(this.fragment).navigate(R.id.action_settingGiftCodeInputFragment_to_giftReceiveCompleteFragment, null, null);
        }
    }
}
