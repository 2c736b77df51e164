/*
 * Request body with a single boolean customerInformationUpdateFlag, kept from shrinking so it
 * serializes under this name.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class RIdLoginUrlRequest(val customerInformationUpdateFlag: Boolean)
