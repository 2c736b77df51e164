/*
 * Carries one link datetime kept as a string, which may be null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
internal data class LinkIdInfoResponse(
    val recruitIdLinkDatetime: String?
)
