package http

import app.client.AppHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import net.jalvovia.result.Failure
import net.jalvovia.result.FilePart
import net.jalvovia.result.HttpConfig
import net.jalvovia.result.HttpResult
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * A POST request, run on the dispatcher it is handed to. The body is sent as JSON (a String as it is, any other
 * object through Gson); a list of FileParts is sent as multipart/form-data. The answer is read with
 * AppHelper.parseResponse; a request that cannot be sent becomes a Failure. The completion argument is the
 * coroutine's, unused here.
 */
class PostRequest(
    private val body: Any?,
    private val url: URL,
    private val config: HttpConfig,
    private val headers: Map<String, String>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> HttpResult {

    override suspend fun invoke(scope: CoroutineScope): HttpResult {
        val connection = try {
            (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = config.connectionTimeoutSec * 1000
                readTimeout = config.readTimeoutSec * 1000
                doOutput = true
                headers?.forEach { (key, value) -> setRequestProperty(key, value) }
                val parts = (body as? List<*>)?.filterIsInstance<FilePart>()
                val bytes = if (!parts.isNullOrEmpty()) {
                    val boundary = UUID.randomUUID().toString()
                    setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    multipart(parts, boundary)
                } else {
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    (body as? String ?: Gson().toJson(body)).toByteArray()
                }
                outputStream.use { it.write(bytes) }
            }
        } catch (e: Exception) {
            return Failure(e)
        }
        return AppHelper.parseResponse(connection)
    }

    private fun multipart(parts: List<FilePart>, boundary: String): ByteArray {
        val out = ByteArrayOutputStream()
        for (part in parts) {
            val filename = if (part.filename.isEmpty()) "" else "; filename=\"${part.filename}\""
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"$filename\r\nContent-Type: ${part.mimeType}\r\n\r\n".toByteArray())
            out.write(part.bytes)
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
        return out.toByteArray()
    }
}
