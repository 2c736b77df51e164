package app.notification.model

import jp.caldato.core.android.model.SSENotificationType
import java.io.Serializable

/** What the SSE notification banner shows, and the transaction a tap on it opens. */
data class SseNotificationDto(
    val title: String,
    val message: String,
    val dateTimeString: String,
    val transactionId: String,
    val storeIconImageUrl: String?,
    val sseNotificationType: SSENotificationType,
) : Serializable
