package jp.caldato.sdk.android.presentation.common

import androidx.activity.OnBackPressedCallback

/** A back press callback that takes back presses and does nothing with them. */
class DisableBackButtonCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // Back is disabled on this screen.
    }
}
