/*
 * Holds an SSE notification's token and time, both defaulting to empty strings.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class SSENotificationPayload(
    val token: String = "",
    val time: String = ""
)
