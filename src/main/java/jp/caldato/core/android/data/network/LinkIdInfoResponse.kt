/*
 * Response model carrying one nullable link date-time, kept as a raw string.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class LinkIdInfoResponse(val recruitIdLinkDatetime: String?)
