/*
 * Click handler that finishes the hosting activity with a slide-out when it is a PaymentActivity;
 * otherwise the click does nothing.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View

import jp.caldato.sdk.android.ui.PaymentActivity

/**
 * クリック時に PaymentActivity の終了処理を呼び出す
 */
internal class PaymentQrFragmentSetupViewClickListener(private val fragment: PaymentQrFragment) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        (fragment.activity as? PaymentActivity)?.finishWithSlideOut()
    }
}
