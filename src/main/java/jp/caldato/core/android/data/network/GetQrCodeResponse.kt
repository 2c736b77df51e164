/*
 * Holds a QR code parameter with its service id, nickname and optional icon URL.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class GetQrCodeResponse(
    val receivingSideQrCodeParameter: String,
    val serviceId: String,
    val nickName: String,
    val iconUrl: String?
)
