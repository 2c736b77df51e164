package app.auth

import app.callback.ClientCallbackHolder
import app.handler2.TaskDispatcher
import app.logging.ErrorReporter

/** Log the start event, then post it through the repository. */
internal class LogStartEvent(private val repository: TaskDispatcher) {
    suspend operator fun invoke() {
        // The message is logged before the cast, so it appears even if posting fails.
        ErrorReporter.logger.infoMsg("startLogEvent")
        (repository.delegate as ClientCallbackHolder).postLogsStart()
    }
}
