/*
 * Models a payment token's status as read from JSON: a payment status plus nullable store details,
 * amount, completion time, transaction id and result code. Both nested enums map the server's
 * strings one to one. Each constant is pinned by @SerializedName, so a constant can be renamed
 * without changing its wire value.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not honour Kotlin nullability, so paymentStatus can still be null if the field is
 * missing from the JSON.
 */
@Keep
data class GetPaymentTokenStatusResponse(
    val paymentStatus: PaymentStatus,
    val storeDisplayName: String?,
    val paymentAmount: Long?,
    val paymentCompletedDatetime: String?,
    val transactionId: String?,
    val paymentProcessingResultCode: PaymentProcessingResultCode?,
    val storeIconImageUrl: String?
) {
    /**
     * A status string outside these three also deserializes to null.
     */
    enum class PaymentStatus {
        @SerializedName("WAITING")
        WAITING,

        @SerializedName("FAILURE")
        FAILURE,

        @SerializedName("FINISHED")
        FINISHED
    }

    /**
     * Gson maps a code string that is not listed here to null, the same as an absent field, so
     * readers must handle null.
     */
    enum class PaymentProcessingResultCode {
        @SerializedName("SUCCESS")
        SUCCESS,

        @SerializedName("REQUIRED_ITEM_ERROR")
        REQUIRED_ITEM_ERROR,

        @SerializedName("ITEM_FORMAT_ERROR")
        ITEM_FORMAT_ERROR,

        @SerializedName("REQUEST_ID_DUPLICATION_ERROR")
        REQUEST_ID_DUPLICATION_ERROR,

        @SerializedName("TOKEN_INVALID_ERROR")
        TOKEN_INVALID_ERROR,

        @SerializedName("CUSTOMER_INVALID_ERROR")
        CUSTOMER_INVALID_ERROR,

        @SerializedName("MERCHANT_INVALID_ERROR")
        MERCHANT_INVALID_ERROR,

        @SerializedName("OVER_PAYMENT_UPPER_LIMIT_ERROR")
        OVER_PAYMENT_UPPER_LIMIT_ERROR,

        @SerializedName("UNDER_PAYMENT_LOWER_LIMIT_ERROR")
        UNDER_PAYMENT_LOWER_LIMIT_ERROR,

        @SerializedName("INSUFFICIENT_AMOUNT_ERROR")
        INSUFFICIENT_AMOUNT_ERROR,

        @SerializedName("PAYMENT_HISTORY_EXISTENCE_ERROR")
        PAYMENT_HISTORY_EXISTENCE_ERROR,

        @SerializedName("PAYMENT_CANCEL_EXPIRED_ERROR")
        PAYMENT_CANCEL_EXPIRED_ERROR,

        @SerializedName("OVER_PAYMENT_CANCEL_AMOUNT_UPPER_LIMIT_ERROR")
        OVER_PAYMENT_CANCEL_AMOUNT_UPPER_LIMIT_ERROR,

        @SerializedName("OVER_VALUE_UPPER_LIMIT_ERROR")
        OVER_VALUE_UPPER_LIMIT_ERROR,

        @SerializedName("TRANSACTION_FAILURE")
        TRANSACTION_FAILURE,

        @SerializedName("TRANSACTION_NOT_EXIST")
        TRANSACTION_NOT_EXIST,

        @SerializedName("FILE_NOT_EXIST")
        FILE_NOT_EXIST,

        @SerializedName("INCORRECT_CONNECTION_SOURCE_ERROR")
        INCORRECT_CONNECTION_SOURCE_ERROR,

        @SerializedName("INCORRECT_FORMAT_ERROR")
        INCORRECT_FORMAT_ERROR,

        @SerializedName("SYSTEM_ERROR")
        SYSTEM_ERROR
    }
}
