package app.auth

import app.callback.ClientCallbackHolder
import app.logging.screen.AnalyticsParams
import jp.caldato.sdk.android.data.network.AnalyticsRequest

/**
 * Posts one analytics event. A ClientCallbackHolder repository is used as it is; anything else
 * posts through the kind-12 holder (APIService + analytics headers).
 */
internal class SendAnalyticsLog(
    private val repository: Any?,
    private val analyticsLog: AnalyticsParams
) {
    suspend operator fun invoke() {
        val holder = repository as? ClientCallbackHolder ?: ClientCallbackHolder(12)
        // The params are converted into an AnalyticsRequest before posting.
        holder.postLogEvent(AnalyticsRequest.fromAnalyticsLog(analyticsLog))
    }
}
