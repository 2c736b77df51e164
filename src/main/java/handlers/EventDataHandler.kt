package handlers

import app.callback.ClientCallbackHolder
import app.payment.ChargeEventData
import app.payment.ChargeEventType
import app.payment.ChargeSessionManager
import com.google.gson.Gson
import jp.caldato.core.android.data.network.SSENotificationPayload

/**
 * Takes the fields of the SSE stream one line at a time. An "event" line names the event the next
 * "data" line belongs to (kept in the holder's primary); a "data" line is posted as a
 * ChargeEventData to ChargeSessionManager.eventState; an empty line ends the event. Kind 1 is the
 * stream of the SDK's SseClient, the only kind there is.
 */
class EventDataHandler(private val holder: ClientCallbackHolder, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(event: String, data: String) {
        when {
            event.isNotEmpty() -> holder.primary = event
            data.isNotEmpty() -> {
                val type = ChargeEventType.fromEventName(holder.primary as String? ?: "")
                val payload = Gson().fromJson(data, SSENotificationPayload::class.java)
                ChargeSessionManager.eventState.postValue(ChargeEventData(type, payload))
            }
            else -> holder.primary = ""
        }
    }
}
