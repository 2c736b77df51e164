/*
 * Request body sending the device's FCM push token, which may be null.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
public data class GetDeviceIdentificationCodeRequest(
    val fcmToken: String?
)
