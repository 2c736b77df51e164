/*
 * Shows a SimpleDialogFragment with the payment failure message and an OK label in the fragment's
 * child fragment manager.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.R

/**
 * 決済失敗エラー表示
 */
internal class HomePaymentFailureDialogAction(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(eventValue: Boolean) {
        // The dialog is tagged with the PAYMENT_FAILURE dialog type name. The Boolean event value
        // is not read, so false also shows the dialog.
        SimpleDialogFragment.show(
                null,
                fragment.getString(R.string.coin_plus_error_message_payment_failure),
                fragment.getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                fragment.childFragmentManager,
                HomeFragment.DialogType.PAYMENT_FAILURE.toString()
        )
    }
}
