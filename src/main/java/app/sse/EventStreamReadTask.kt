/*
 * Opens a GET connection for the client's pending event-stream request, wraps it with New Relic
 * and Firebase Performance instrumentation, and streams the response body line by line. Each line
 * goes to the client's reconnectTask through onResponse. The opened connection is stored on the
 * transport handler so other code can reach it while reading goes on.
 */
package app.sse

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection

internal class EventStreamReadTask(
    private val state: SseClient,
) {
    fun run() {
        // Without a transport handler there is nothing to read, so the task returns without
        // calling any callback.
        val connection = state.transportHandler ?: return
        val conn = connection.pending as SseRequest
        var line: String? = null
        val self = state.reconnectTask
        var br: BufferedReader? = null
        try {
            val raw = conn.connectUrl.openConnection()
            val werked = URLConnectionInstrumentation.openConnection(raw)
            val connection1 = FirebasePerfUrlConnection.instrument(werked) as HttpURLConnection
            connection.target = connection1
            connection1.requestMethod = "GET"
            connection1.setRequestProperty("Accept-Encoding", "")
            connection1.setRequestProperty("Accept", "text/event-stream")
            connection1.setRequestProperty("Cache-Control", "no-cache")

            br = BufferedReader(
                InputStreamReader(connection1.getInputStream(), Charsets.UTF_8),
                8192
            )

            // Hands each line to the listener until the stream ends or reading is stopped.
            while (!connection.paused) {
                // readLine blocks until a full line arrives and strips its terminator; null means
                // the server closed the stream.
                line = br.readLine()
                if (line == null) break
                self.onResponse(connection, line)
            }
        } catch (e: IOException) {
            // Failures from opening, connecting or reading all arrive here.
            self.onFailure(connection, e)
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                // A close failure is reported too, so a single run can call onFailure twice.
                self.onFailure(connection, e)
            }
        }
    }
}
