/*
 * Request body carrying one analytics event name and the screen it occurred on.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import app.logging.screen.AnalyticsParams

@Keep
data class AnalyticsRequest(
    val event: String,
    val page: String
) {
    companion object {
        /**
         * Copies eventName into event and screenName into page; other AnalyticsParams data is
         * dropped.
         */
        fun fromAnalyticsLog(log: AnalyticsParams) = AnalyticsRequest(
            event = log.eventName,
            page = log.screenName
        )
    }
}
