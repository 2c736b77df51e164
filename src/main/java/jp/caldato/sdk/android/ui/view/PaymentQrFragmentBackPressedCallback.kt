/*
 * While enabled, back presses reach this empty handler and are consumed, so no back navigation
 * happens.
 */
package jp.caldato.sdk.android.ui.view

import androidx.activity.OnBackPressedCallback

internal class PaymentQrFragmentBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // 戻るボタン無効とする
        // Do Nothing
    }
}
