/*
 * Starts payment notification for a non-null order id, scoped to the fragment's view lifecycle
 * owner; a null id is ignored.
 */
package jp.caldato.sdk.android.ui.view

/**
 * 決済通知開始
 */
internal class HomePaymentNotificationStartAction(
    private val fragment: HomeFragment
) : Function1<String?, Unit> {
    override fun invoke(orderId: String?) {
        orderId?.let { fragment.paymentNotificationStart(fragment.viewLifecycleOwner, orderId) }
    }
}
