/*
 * Payment token response with barcode and QR strings, string timestamps and a validity period in
 * seconds.
 */
package jp.caldato.sdk.android.data.network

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
