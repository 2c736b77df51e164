/*
 * Turns a flag and a charge state into a code image for ChargeCompleteViewModel: kind 0 renders
 * the charge's barcode, and any other kind renders its QR code at the owning view model's size
 * fields. Each missing step yields null, so no image is produced until the flag is true and the
 * charge data carries the code.
 */
package app.viewmodel;

import app.payment.ChargeData;
import app.payment.ChargeState;
import app.tutorial.FutureFactory;
import jp.caldato.core.android.model.Barcode;
import jp.caldato.core.android.model.QRCodeCorrectionLevel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarcodeImageFunction extends Lambda implements Function2 {
    public final ChargeCompleteViewModel owner;
    /**
     * 0 selects the barcode branch; every other value falls through to the QR branch.
     */
    public final int kind;

    public BarcodeImageFunction(ChargeCompleteViewModel chargeCompleteViewModel, int kind) {
        super(2);
        this.kind = kind;
        this.owner = chargeCompleteViewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Only a Boolean true passes; false or null returns null without touching p2, so
                // p2 is cast to ChargeState only once the flag is set.
                if (Intrinsics.areEqual(p1, true)) {
                    ChargeData chargeData = FutureFactory.unwrap((ChargeState) p2);
                    if (chargeData != null) {
                        Barcode barcode = chargeData.barcode;
                        if (barcode != null) {
                            ChargeCompleteViewModel chargeCompleteViewModel = owner;
                            // Width and height are read from the owner on each call, so a size
                            // changed on the view model applies to the next image generated.
                            return barcode.generateBarcodeImage(chargeCompleteViewModel.barcodeWidth, chargeCompleteViewModel.barcodeHeight);
                        }
                    }
                }
                return null;
            default:
                if (Intrinsics.areEqual(p1, true)) {
                    ChargeData chargeData = FutureFactory.unwrap((ChargeState) p2);
                    if (chargeData != null) {
                        Barcode qRCode = chargeData.qrCode;
                        if (qRCode != null) {
                            ChargeCompleteViewModel chargeCompleteViewModel = owner;
                            // Renders at error correction level M, using the owner's QR width and
                            // height rather than the barcode size.
                            return qRCode.generateQRCodeImage(QRCodeCorrectionLevel.M, chargeCompleteViewModel.qrCodeWidth, chargeCompleteViewModel.qrCodeHeight);
                        }
                    }
                }
                return null;
        }
    }
}
