/*
 * Gson model of a cash-register charge code. It pairs a deposit token with barcode and QR code
 * strings, keeps its creation and validation times as raw strings, and gives a validity period in
 * seconds.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class CashRegisterChargeBarcodeResponse(
        @SerializedName("depositToken") val depositToken: String,
        @SerializedName("barcode") val barcode: String,
        @SerializedName("depositQrcode") val depositQrcode: String,
        @SerializedName("createDatetime") val createDatetime: String,
        @SerializedName("validatedDatetime") val validatedDatetime: String,
        @SerializedName("validPeriodSeconds") val validPeriodSeconds: Long)
