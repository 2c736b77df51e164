/*
 * Request body carrying a single flag for fetching a login URL.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class RIdLoginUrlRequest(
    val customerInformationUpdateFlag: Boolean
)
