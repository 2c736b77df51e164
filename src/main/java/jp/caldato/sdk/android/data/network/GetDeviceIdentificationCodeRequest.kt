/*
 * Request body for a device identification code; fcmToken may be null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class GetDeviceIdentificationCodeRequest(val fcmToken: String?)
