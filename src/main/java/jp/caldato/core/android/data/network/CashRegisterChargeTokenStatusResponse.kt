/*
 * Gson model of a cash-register charge token's status: a non-null deposit status plus nullable
 * details such as store name, amount, completion time, transaction ID, result code and icon URL.
 * The status and result code are nested enums, and each constant maps to the identical JSON string
 * through @SerializedName.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class CashRegisterChargeTokenStatusResponse(
        @SerializedName("depositStatus") val depositStatus: DepositStatus,
        @SerializedName("storeDisplayName") val storeDisplayName: String?,
        @SerializedName("depositAmount") val depositAmount: Long?,
        @SerializedName("depositCompletedDatetime") val depositCompletedDatetime: String?,
        @SerializedName("transactionId") val transactionId: String?,
        @SerializedName("depositProcessingResultCode") val depositProcessingResultCode: DepositProcessingResultCode?,
        @SerializedName("depositIconImageUrl") val depositIconImageUrl: String?
) {
    /**
     * Deposit state read by name from JSON; Gson turns a string that matches no constant into null
     * rather than failing.
     */
    enum class DepositStatus {
        @SerializedName("WAITING")
        WAITING,
        @SerializedName("FAILURE")
        FAILURE,
        @SerializedName("FINISHED")
        FINISHED
    }

    /**
     * Outcome of deposit processing, either SUCCESS or one of the listed error kinds, read by name
     * like DepositStatus.
     */
    enum class DepositProcessingResultCode {
        @SerializedName("SUCCESS")
        SUCCESS,
        @SerializedName("REQUEST_ID_DUPLICATION_ERROR")
        REQUEST_ID_DUPLICATION_ERROR,
        @SerializedName("CUSTOMER_INVALID_ERROR")
        CUSTOMER_INVALID_ERROR,
        @SerializedName("MERCHANT_INVALID_ERROR")
        MERCHANT_INVALID_ERROR,
        @SerializedName("OVER_PAYMENT_UPPER_LIMIT_ERROR")
        OVER_PAYMENT_UPPER_LIMIT_ERROR,
        @SerializedName("UNDER_PAYMENT_LOWER_LIMIT_ERROR")
        UNDER_PAYMENT_LOWER_LIMIT_ERROR,
        @SerializedName("OVER_VALUE_UPPER_LIMIT_ERROR")
        OVER_VALUE_UPPER_LIMIT_ERROR,
        @SerializedName("SYSTEM_ERROR")
        SYSTEM_ERROR
    }
}
