/*
 * Renders the payment code image for a payment token state. Kind 0 draws the barcode, and any
 * other kind draws the QR code at correction level M, each sized by the view model's width and
 * height getters. The first argument is a Boolean gate and the second the PaymentTokenUiState. The
 * result is null when the gate is false, when the state yields no payment data, or when that data
 * has no code of the needed kind.
 */
package app.viewmodel;

import jp.caldato.core.android.model.Barcode;
import jp.caldato.core.android.model.QRCodeCorrectionLevel;

import app.payment.PaymentData;
import app.payment.PaymentTokenUiState;
import errors.PayServiceLocator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ImageGenerator extends Lambda<android.graphics.Bitmap> implements Function2<Object, Object, android.graphics.Bitmap> {

    public final int kind;
    public final PaymentViewModel viewModel;

    public ImageGenerator(PaymentViewModel processingViewModel, int kind) {
        super(2);
        this.kind = kind;
        this.viewModel = processingViewModel;
    }

    @Override
    public final android.graphics.Bitmap invoke(Object obj, Object state) {
        int kind = this.kind;
        // A null state is rejected by checkNotNullParameter first; a null Boolean fails
        // afterwards, when it is unboxed at the gate.
        Boolean bool = (Boolean) obj;
        PaymentTokenUiState paymentTokenUiState = (PaymentTokenUiState) state;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(paymentTokenUiState, "paymentDataResult");
                if (bool.booleanValue()) {
                    PaymentData paymentData = PayServiceLocator.paymentDataOf(paymentTokenUiState);
                    if (paymentData != null) {
                        Barcode barcode = paymentData.barcode;
                        if (barcode != null) {
                            // Width and height are read on every call, so a change in the view
                            // model's dimensions shows up on the next render.
                            return barcode.generateBarcodeImage(viewModel.getBarcodeWidth(), viewModel.getBarcodeHeight());
                        }
                    }
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(paymentTokenUiState, "paymentDataResult");
                if (bool.booleanValue()) {
                    PaymentData paymentData = PayServiceLocator.paymentDataOf(paymentTokenUiState);
                    if (paymentData != null) {
                        Barcode qrCode = paymentData.qrCode;
                        if (qrCode != null) {
                            return qrCode.generateQRCodeImage(QRCodeCorrectionLevel.M, viewModel.getQrCodeWidth(), viewModel.getQrCodeHeight());
                        }
                    }
                }
                return null;
        }
    }
}
