package analytics

import app.callback.ClientCallbackHolder
import app.logging.screen.AnalyticsParams
import jp.caldato.sdk.android.data.network.AnalyticsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.ErrorReporter

/**
 * The SDK's analytics tracker: each screen or action event is posted to the analytics server in
 * the background. A failed post is only logged. SGCApplication sets the instance when the host app
 * initialises the SDK.
 */
class AnalyticsTracker(private val debug: Boolean) {

    fun logEvent(event: AnalyticsParams) {
        if (debug) ErrorReporter.logger.infoMsg("analytics ${event.screenName} ${event.eventName}")
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { ClientCallbackHolder(12).postLogEvent(AnalyticsRequest.fromAnalyticsLog(event)) }
                .onFailure { ErrorReporter.logger.e(it) }
        }
    }

    companion object {
        @JvmField
        var instance: AnalyticsTracker = AnalyticsTracker(false)
    }
}
