/*
 * Decoded QR-code reply, in which only the icon URL may be absent.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class GetQrCodeResponse(
    val receivingSideQrCodeParameter: String,
    val serviceId: String,
    val nickName: String,
    val iconUrl: String?,
)
