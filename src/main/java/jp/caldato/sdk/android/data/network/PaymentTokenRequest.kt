/*
 * Request body that picks the barcode display a payment token is for; Gson writes the enum as TOP
 * or PAYMENT_QR.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentTokenRequest(
    val barcodeDisplayType: BarcodeDisplayType
) {
    enum class BarcodeDisplayType {
        @SerializedName("TOP")
        TOP,

        @SerializedName("PAYMENT_QR")
        PAYMENT_QR
    }
}
