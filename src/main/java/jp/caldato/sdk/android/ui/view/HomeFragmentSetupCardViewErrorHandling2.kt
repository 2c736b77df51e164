/*
 * An observer that shows an API error dialog with the QR code and barcode not-displayed message
 * whenever an event arrives.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R

// QRコード・バーコード表示エラーダイアログ
internal class HomeFragmentSetupCardViewErrorHandling2(
    private val fragment: HomeFragment
) : Observer<SingleEvent<Boolean>> {
    /**
     * The event's content is neither read nor consumed, so every emission, repeats included, shows
     * the dialog.
     */
    override fun onChanged(eventValue: SingleEvent<Boolean>) {
        val errorMessage = fragment.requireContext().getString(R.string.coin_plus_error_message_not_display_qr_code_and_bar_code)
        fragment.showApiErrorDialog(errorMessage)
    }
}
