/*
 * Payment token result that Gson fills in: barcode and QR payload strings, creation and validation
 * timestamps kept as raw strings, and a validity period in seconds.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class PaymentTokenResponse(
    val paymentToken: String,
    val barcode: String,
    val paymentQrcode: String,
    val createDatetime: String,
    val validatedDatetime: String,
    val validPeriodSeconds: Long
)
