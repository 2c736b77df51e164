/*
 * Holds the device identification code parsed from a network response.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class GetDeviceIdentificationCodeResponse(
    val deviceIdentificationCode: String
)
