/*
 * Response that holds a login URL and a recruitLinkToken, both declared as non-null strings.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class RIdLoginUrlResponse(val loginUrl: String, val recruitLinkToken: String)
