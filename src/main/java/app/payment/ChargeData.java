/*
 * Immutable value pairing two barcodes with a charge token, where the second barcode is stored as
 * qrCode. equals, hashCode and toString all cover the three fields, so two instances built from
 * equal parts compare equal and hash alike.
 */
package app.payment;

import jp.caldato.core.android.model.Barcode;
import ui.bankaccount.PrefsUtil;

public final class ChargeData {
    public final Barcode barcode;

    public final String chargeToken;

    public final Barcode qrCode;



    /**
     * Both barcodes may be null, but a null chargeToken makes checkNotNullParameter throw before
     * any field is assigned.
     */
    public ChargeData(Barcode barcode, Barcode barcode2, String chargeToken) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chargeToken, "chargeToken");



        this.barcode = barcode;



        this.qrCode = barcode2;



        this.chargeToken = chargeToken;



    }



    @Override

    public final boolean equals(Object obj) {



        if (this != obj) {



            if (obj instanceof ChargeData) {



                ChargeData chargeData = (ChargeData) obj;



                // areEqual treats two nulls as equal, so instances whose barcodes are both null
                // still match when their tokens match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, chargeData.barcode) && kotlin.jvm.internal.Intrinsics.areEqual(this.qrCode, chargeData.qrCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.chargeToken, chargeData.chargeToken)) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override

    public final int hashCode() {



        Barcode barcode = this.barcode;



        // Null fields count as 0 in this 31-based polynomial: barcode hash 2, qrCode null and
        // token hash 5 give (2*31 + 0)*31 + 5 = 1927.
        int hashCode = (barcode != null ? barcode.hashCode() : 0) * 31;



        Barcode barcode2 = this.qrCode;



        int hashCode2 = (hashCode + (barcode2 != null ? barcode2.hashCode() : 0)) * 31;



        String str = this.chargeToken;



        return hashCode2 + (str != null ? str.hashCode() : 0);



    }



    @Override

    public final String toString() {



        StringBuilder sb = new StringBuilder("ChargeData(barcode=");



        sb.append(this.barcode);



        sb.append(", qrCode=");



        sb.append(this.qrCode);



        sb.append(", chargeToken=");



        return PrefsUtil.appendString(sb, this.chargeToken, ")");



    }




    /**
     * Returns the same value as the public barcode field.
     */
    public final Barcode getBarcode() {
        return this.barcode;
    }
}
