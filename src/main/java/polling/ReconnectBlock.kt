package polling

import app.sse.EventStreamReadTask
import app.sse.SseClient
import kotlinx.coroutines.CoroutineScope

/** Reads the SSE stream of the client again after its connection failed. */
class ReconnectBlock(private val client: SseClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventStreamReadTask(client).run()
    }
}
