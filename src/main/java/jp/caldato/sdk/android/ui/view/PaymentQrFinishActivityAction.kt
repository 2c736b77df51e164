/*
 * Ends the hosting activity with its slide-out finish when it is a PaymentActivity; otherwise,
 * including when the fragment is detached, nothing happens.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.PaymentActivity

/**
 * PaymentActivity の終了処理を呼び出すイベント
 */
internal class PaymentQrFinishActivityAction(private val fragment: PaymentQrFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (fragment.activity as? PaymentActivity)?.finishWithSlideOut()
    }
}
