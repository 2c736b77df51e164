/*
 * Immutable value holding a barcode, a QR code and a payment token, with equality, hashing and
 * text built from all three fields.
 */
package app.payment;

import jp.caldato.core.android.model.Barcode;
import ui.bankaccount.PrefsUtil;

public final class PaymentData {
    public final Barcode barcode;
    public final Barcode qrCode;
    public final String paymentToken;

    public PaymentData(Barcode barcode, Barcode qrCode, String paymentToken) {
        // Only paymentToken is checked, so a null token throws here, while barcode and qrCode may
        // be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
        this.barcode = barcode;
        this.qrCode = qrCode;
        this.paymentToken = paymentToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PaymentData) {
            PaymentData paymentData = (PaymentData) other;
            // Two instances are equal only when all three fields match, with null matching null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, paymentData.barcode) && kotlin.jvm.internal.Intrinsics.areEqual(this.qrCode, paymentData.qrCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.paymentToken, paymentData.paymentToken)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Barcode barcode = this.barcode;
        // The hash is (barcode*31 + qrCode)*31 + token, with a null barcode or QR code counting as
        // 0; for example, both barcodes null and a token hash of 5 gives (0*31 + 0)*31 + 5 = 5.
        int hashCode = (barcode != null ? barcode.hashCode() : 0) * 31;
        Barcode qrCode = this.qrCode;
        int combined = (hashCode + (qrCode != null ? qrCode.hashCode() : 0)) * 31;
        String paymentToken = this.paymentToken;
        return combined + (paymentToken != null ? paymentToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaymentData(barcode=");
        builder.append(this.barcode);
        builder.append(", qrCode=");
        builder.append(this.qrCode);
        builder.append(", paymentToken=");
        // The builder holds everything up to "paymentToken="; the token and the closing ")" are
        // passed to PrefsUtil.appendWithSuffix, which builds the result.
        return PrefsUtil.appendWithSuffix(builder, this.paymentToken, ")");
    }
}
