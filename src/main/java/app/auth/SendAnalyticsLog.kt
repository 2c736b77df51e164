package app.auth

import app.callback.ClientCallbackHolder
import app.handler2.TaskDispatcher
import app.logging.screen.AnalyticsParams
import jp.caldato.sdk.android.data.network.AnalyticsRequest

/** Post analytics log event. */
internal class SendAnalyticsLog(
    private val repository: TaskDispatcher,
    private val analyticsLog: AnalyticsParams
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the dispatcher's delegate is not a ClientCallbackHolder.
        val holder = repository.delegate as ClientCallbackHolder
        // The params are converted into an AnalyticsRequest before posting.
        holder.postLogEvent(AnalyticsRequest.fromAnalyticsLog(analyticsLog))
    }
}
