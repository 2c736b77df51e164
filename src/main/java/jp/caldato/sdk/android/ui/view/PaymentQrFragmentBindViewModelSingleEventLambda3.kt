package jp.caldato.sdk.android.ui.view

import c.a.a.a.h_2

import jp.caldato.core.android.model.dto.PaymentCompleteDto

/**
 * 決済完了遷移イベント
 */
internal class PaymentQrFragmentBindViewModelSingleEventLambda3(private val fragment: PaymentQrFragment) :
    Function1<PaymentCompleteDto?, Unit> {
    /**
     * A null completion is dropped without navigating; otherwise it goes with siteDto.d() to the
     * completion screen.
     */
    override fun invoke(p1: PaymentCompleteDto?) {
        p1?.let {
            h_2.E(fragment).navigate(
                PaymentQrFragmentDirections.actionPaymentQrToPaymentComplete(
                    it, fragment.paymentViewModel.valueBalance.value
                )
            )
        }
    }
}
