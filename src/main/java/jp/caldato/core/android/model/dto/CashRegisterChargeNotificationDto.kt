/*
 * Carries one cash-register charge notification: a Status, optional charge details or an
 * ApiException, and a conversion of those details into a ChargeCompleteDto.
 */
package jp.caldato.core.android.model.dto

import jp.caldato.core.android.data.exception.ApiException

data class CashRegisterChargeNotificationDto(
    val status: Status,
    val chargeToken: String? = null,
    val storeName: String? = null,
    val chargeAmount: Long? = null,
    val chargeCompletedDatetime: String? = null,
    val transactionId: String? = null,
    val chargeIconImageUrl: String = "",
    val exception: ApiException? = null
) {
    /**
     * A missing amount becomes 0 and a missing completion time becomes an empty string, so the
     * conversion works even when those fields are absent.
     */
    fun toChargeCompleteDto(): ChargeCompleteDto {
        return ChargeCompleteDto(
            chargeValue = chargeAmount ?: 0,
            dateTimeString = chargeCompletedDatetime ?: "",
            storeIconImageUrl = chargeIconImageUrl
        )
    }
    enum class Status {
        START, COMPLETED, CHARGE_FAILURE, ERROR
    }
}
