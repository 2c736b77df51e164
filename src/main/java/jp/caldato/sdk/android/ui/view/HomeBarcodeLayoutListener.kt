/*
 * Copies the barcode image view's laid-out width and height into the shared PaymentViewModel on
 * each global layout pass. It then sets barcodeReady to true.
 */
package jp.caldato.sdk.android.ui.view

import android.view.ViewTreeObserver
import app.viewmodel.PaymentViewModel
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding

class HomeBarcodeLayoutListener(
    val binding: CaldaToFragmentHomeBinding,
    val fragment: HomeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Pass the laid-out barcode image size to the view model and mark it ready
        val paymentViewModel: PaymentViewModel = fragment.paymentViewModel
        paymentViewModel.barcodeWidth = binding.homeCardView.homeCardBarcodeImageView.width
        paymentViewModel.barcodeHeight = binding.homeCardView.homeCardBarcodeImageView.height
        // The flag is set after both sizes, so code that reacts to barcodeReady already finds them
        // assigned.
        paymentViewModel.barcodeReady.value = true
    }
}
