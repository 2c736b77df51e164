/*
 * Navigates to the charge screen through the generated directions, passing CommonToolbar's Close
 * navigate operation as its argument; the Boolean argument is ignored.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController

import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

/**
 *  チャージ画面への遷移イベント（閉じる操作付き）
 */
internal class PaymentQrOpenClosableChargeAction(private val fragment: PaymentQrFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.findNavController().navigate(
            PaymentQrFragmentDirections.actionPaymentQrToCharge(CommonToolbar.NavigateOperation.Close)
        )
    }
}
