/*
 * Holds the outcome of a payment notification: a status plus optional payment details or an
 * ApiException, and can turn them into the completed-payment display object.
 */
package jp.caldato.core.android.model.dto

import util.formatDatetime
import jp.caldato.core.android.data.exception.ApiException

data class PaymentNotificationDto(
    val status: Status,
    val paymentToken: String? = null,
    val storeName: String? = null,
    val paymentAmount: Long? = null,
    val paymentCompletedDatetime: String? = null,
    val transactionId: String? = null,
    val storeIconImageUrl: String = "",
    val exception: ApiException? = null
) {
    enum class Status {
        START,
        COMPLETED,
        PAYMENT_FAILURE,
        ERROR
    }

    /**
     * Fills gaps with defaults: a null store name or datetime becomes "", and a null amount
     * becomes 0. The datetime is formatted only when present.
     */
    fun toPaymentCompleteDto(): PaymentCompleteDto {
        return PaymentCompleteDto(
            storeName = storeName ?: "",
            paymentValue = paymentAmount ?: 0,
            dateTimeString = paymentCompletedDatetime?.formatDatetime() ?: "",
            storeIconImageUrl = storeIconImageUrl
        )
    }
}
