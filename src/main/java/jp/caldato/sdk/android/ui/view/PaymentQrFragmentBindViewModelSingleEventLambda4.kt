package jp.caldato.sdk.android.ui.view

/**
 * 決済通知受信開始イベント
 */
internal class PaymentQrFragmentBindViewModelSingleEventLambda4(private val fragment: PaymentQrFragment) :
    Function1<String?, Unit> {
    /**
     * A null string starts nothing; the view's lifecycle owner is passed, not the fragment.
     */
    override fun invoke(p1: String?) {
        p1?.let {
            fragment.paymentNotificationStart(fragment.viewLifecycleOwner, it)
        }
    }
}
