package app.auth

import app.callback.ClientCallbackHolder
import logging.ErrorReporter

/**
 * Logs the start event, then posts it to the analytics server. The repository is the analytics
 * sender the caller holds: a ClientCallbackHolder is used as it is; anything else (the SDK's
 * analytics dispatcher) posts through the kind-12 holder (APIService + analytics headers).
 */
internal class LogStartEvent(private val repository: Any? = null) {
    suspend operator fun invoke() {
        ErrorReporter.logger.infoMsg("startLogEvent")
        val holder = repository as? ClientCallbackHolder ?: ClientCallbackHolder(12)
        // A failed analytics post is only logged; it must not stop the caller's flow.
        runCatching { holder.postLogsStart() }.onFailure { ErrorReporter.logger.e(it) }
    }
}
