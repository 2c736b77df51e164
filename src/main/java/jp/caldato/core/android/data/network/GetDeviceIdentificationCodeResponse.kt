/*
 * Response body holding the device identification code returned for the request.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
public data class GetDeviceIdentificationCodeResponse(
    val deviceIdentificationCode: String
)
