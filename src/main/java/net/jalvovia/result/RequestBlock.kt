package net.jalvovia.result

import android.net.Uri
import app.client.AppHelper
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * The GET request of executeRequest, run on the dispatcher it is handed to: opens the built URL with the
 * config's timeouts and the given headers, then reads the answer with AppHelper.parseResponse. A request that
 * cannot be opened becomes a Failure. The completion argument is the coroutine's, unused here.
 */
class RequestBlock(
    private val uriBuilder: Uri.Builder,
    private val config: HttpConfig,
    private val headers: Map<String, String>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> HttpResult {

    override suspend fun invoke(scope: CoroutineScope): HttpResult {
        val connection = try {
            (URL(uriBuilder.build().toString()).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = config.connectionTimeoutSec * 1000
                readTimeout = config.readTimeoutSec * 1000
                headers?.forEach { (key, value) -> setRequestProperty(key, value) }
            }
        } catch (e: Exception) {
            return Failure(e)
        }
        return AppHelper.parseResponse(connection)
    }
}
