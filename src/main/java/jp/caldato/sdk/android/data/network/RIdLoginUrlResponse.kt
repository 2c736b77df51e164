/*
 * Response body holding a login URL together with its link token.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class RIdLoginUrlResponse(val loginUrl: String, val recruitLinkToken: String)
