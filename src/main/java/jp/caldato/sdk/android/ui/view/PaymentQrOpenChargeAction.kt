/*
 * Navigates from the QR screen to the charge screen via the graph action, passing no arguments or
 * options; the Boolean is ignored.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController

import jp.caldato.sdk.android.R

/**
 *  チャージ画面への遷移イベント
 */
internal class PaymentQrOpenChargeAction(private val fragment: PaymentQrFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.findNavController().navigate(R.id.action_payment_qr_to_payment_charge, null, null)
    }
}
