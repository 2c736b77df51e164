/*
 * Server-sent event payload whose fields all default to empty strings, allowing construction
 * without arguments.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class SSENotificationPayload(
    val token: String = "",
    val time: String = ""
)
