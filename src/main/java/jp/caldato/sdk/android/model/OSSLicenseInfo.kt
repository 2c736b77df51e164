/*
 * Holds one open-source license as a title and its text.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

@Keep
data class OSSLicenseInfo(
    val title: String,
    val text: String
)
