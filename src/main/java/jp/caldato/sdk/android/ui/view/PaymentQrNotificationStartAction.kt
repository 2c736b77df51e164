/*
 * Starts payment notification reception for a non-null order id, bound to the fragment's view
 * lifecycle; null ids are ignored.
 */
package jp.caldato.sdk.android.ui.view

/**
 * 決済通知受信開始イベント
 */
internal class PaymentQrNotificationStartAction(private val fragment: PaymentQrFragment) :
    Function1<String?, Unit> {
    override fun invoke(orderId: String?) {
        orderId?.let {
            fragment.paymentNotificationStart(fragment.viewLifecycleOwner, it)
        }
    }
}
