/*
 * Shows the payment-failure message with an OK label in a simple dialog on the fragment's child
 * fragment manager, tagged with the PAYMENT_FAILURE dialog type name.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment

/**
 * 決済失敗ダイアログ表示イベント
 */
internal class PaymentQrFailureDialogAction(private val fragment: PaymentQrFragment) :
    Function1<Boolean, Unit> {
    /**
     * The Boolean argument is not read.
     */
    override fun invoke(p1: Boolean) {
        SimpleDialogFragment.show(
            null,
            fragment.getString(R.string.coin_plus_error_message_payment_failure),
            fragment.getString(R.string.coin_plus_ok),
            null,
            null,
            false,
            fragment.childFragmentManager,
            PaymentQrFragment.DialogType.PAYMENT_FAILURE.toString()
        )
    }
}
