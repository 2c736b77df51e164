package jp.caldato.sdk.android.ui.view

import android.view.ViewTreeObserver
import base.lib.sdk.android.ui.viewmodel.PaymentViewModel
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding

class HomeFragmentSetupViewRunLambda14(
    val `$binding`: CaldaToFragmentHomeBinding,
    val `this$0`: HomeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called once layout has given the barcode image view its real pixel width and height.
     */
    override fun onGlobalLayout() {
        // Pass the laid-out barcode image size to the view model and mark it ready
        val paymentViewModel: PaymentViewModel = `this$0`.getPaymentViewModel()
        paymentViewModel.setBarcodeWidth(`$binding`.homeCardView.homeCardBarcodeImageView.width)
        paymentViewModel.setBarcodeHeight(`$binding`.homeCardView.homeCardBarcodeImageView.height)
        // Ready is set only after both sizes are stored, so observers reacting to it find them.
        paymentViewModel.getBarcodeReady().setValue(true)
    }
}
