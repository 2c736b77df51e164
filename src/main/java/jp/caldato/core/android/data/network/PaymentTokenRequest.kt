package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * Keep stops R8 from renaming or stripping this class and its enum.
 */
@Keep
internal data class PaymentTokenRequest(
    val barcodeDisplayType: BarcodeDisplayType
) {
    internal enum class BarcodeDisplayType {

        /**
         * Each constant is serialized under the key given by its annotation.
         */
        @SerializedName("TOP")
        TOP,

        @SerializedName("PAYMENT_QR")
        PAYMENT_QR
    }
}
