/*
 * Copies the QR code image view's laid-out width and height into the payment view model on each
 * global layout callback.
 */
package jp.caldato.sdk.android.ui.view

import android.view.ViewTreeObserver

import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBinding

/**
 * QRコード表示のImageViewのサイズをViewModelに設定する
 */
internal class PaymentQrFragmentSetupViewQrCodeLayoutListener(
    private val binding: CaldaToFragmentPaymentQrBinding,
    private val fragment: PaymentQrFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewModel = fragment.paymentViewModel
        val width = binding.paymentQrQrCodeImageView.width
        val height = binding.paymentQrQrCodeImageView.height
        viewModel.qrCodeWidth = width
        viewModel.qrCodeHeight = height
        // Raised only after both dimensions are stored, so observers of qrCodeReady see the
        // measured size.
        viewModel.qrCodeReady.value = true
    }
}
