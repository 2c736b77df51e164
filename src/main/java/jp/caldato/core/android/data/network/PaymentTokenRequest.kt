/*
 * Request body that carries a single barcode display type. @Keep and @SerializedName keep the
 * class and enum constant names stable for Gson serialization after shrinking.
 */
package jp.caldato.core.android.data.network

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
