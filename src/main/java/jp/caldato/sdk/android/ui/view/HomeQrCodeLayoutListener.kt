package jp.caldato.sdk.android.ui.view

import android.view.ViewTreeObserver
import app.viewmodel.PaymentViewModel
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding

class HomeQrCodeLayoutListener(
    val binding: CaldaToFragmentHomeBinding,
    val fragment: HomeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs after layout, when the QR image view reports its measured pixel size instead of zero.
     */
    override fun onGlobalLayout() {
        // Pass the laid-out QR image size to the view model and mark it ready
        val paymentViewModel: PaymentViewModel = fragment.paymentViewModel
        paymentViewModel.qrCodeWidth = binding.homeCardView.homeCardQrcodeImageView.width
        paymentViewModel.qrCodeHeight = binding.homeCardView.homeCardQrcodeImageView.height
        // Flagged last, so both sizes are already stored when observers react.
        paymentViewModel.qrCodeReady.value = true
    }
}
