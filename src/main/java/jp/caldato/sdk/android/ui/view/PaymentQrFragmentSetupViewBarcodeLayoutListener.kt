/*
 * Copies the barcode image view's laid-out width and height into the payment view model on each
 * global layout callback.
 */
package jp.caldato.sdk.android.ui.view

import android.view.ViewTreeObserver

import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBinding

/**
 * バーコード表示のImageViewのサイズをViewModelに設定する
 */
internal class PaymentQrFragmentSetupViewBarcodeLayoutListener(
    private val binding: CaldaToFragmentPaymentQrBinding,
    private val fragment: PaymentQrFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewModel = fragment.paymentViewModel
        val width = binding.paymentQrBarcodeImageView.width
        val height = binding.paymentQrBarcodeImageView.height
        viewModel.barcodeWidth = width
        viewModel.barcodeHeight = height
        // Set after the size fields so anything observing barcodeReady reads the measured size
        // rather than stale values.
        viewModel.barcodeReady.value = true
    }
}
