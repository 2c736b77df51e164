package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController

import jp.caldato.core.android.model.dto.PaymentCompleteDto

/**
 * 決済完了遷移イベント
 */
internal class PaymentQrOpenPaymentCompleteAction(private val fragment: PaymentQrFragment) :
    Function1<PaymentCompleteDto?, Unit> {
    /**
     * A null completion is dropped without navigating; otherwise it goes with the current balance to the
     * completion screen.
     */
    override fun invoke(paymentComplete: PaymentCompleteDto?) {
        paymentComplete?.let {
            fragment.findNavController().navigate(
                PaymentQrFragmentDirections.actionPaymentQrToPaymentComplete(
                    it, fragment.paymentViewModel.valueBalance.value
                )
            )
        }
    }
}
