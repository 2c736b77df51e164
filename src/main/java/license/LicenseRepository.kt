/*
 * getLicenseState sends the host package name and SDK version to askServer on a one-thread
 * executor and waits at most TIMEOUT_SECONDS. askServer posts them as JSON and maps the status and
 * reply to a valid or refused state. A connection failure, a timeout or any other exception while
 * waiting becomes UNAVAILABLE instead.
 */
package license

import jp.caldato.sdk.android.CaldaTo
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import org.json.JSONObject
import sdkstate.LicenseErrorState
import sdkstate.LicenseErrorType
import sdkstate.LicenseState
import sdkstate.LicenseValidState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Asks the licence server whether the host app may open the SDK. Only an explicit grant from the
 * server passes; any other answer, and any failure to ask, is an error state.
 */
class LicenseRepository {

    fun getLicenseState(): LicenseState {
        val context = SGCApplication.INSTANCE.applicationContext
        val url = URL(context.getString(R.string.coin_plus_license_url))
        val request = JSONObject()
            .put("package_name", context.packageName)
            .put("sdk_version", CaldaTo.getVersionName())
            .toString()
        // start() runs on the main thread, so the request is made on a worker and awaited here.
        val executor = Executors.newSingleThreadExecutor()
        return try {
            // get throws after 15 seconds, or wraps what askServer does not catch, such as a
            // JSONException from a reply that is not JSON; the catch below turns both into
            // UNAVAILABLE.
            executor.submit(Callable { askServer(url, request) }).get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } catch (e: Exception) {
            LicenseErrorState(LicenseErrorType.UNAVAILABLE)
        } finally {
            // Runs on every path, including a timeout while the worker is still connecting or
            // reading.
            executor.shutdownNow()
        }
    }

    private fun askServer(url: URL, request: String): LicenseState {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(request.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Codes of 400 and above are read from errorStream, and a null stream reads as an
            // empty body.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            // Example: 200 with {"licensed":true} gives LicenseValidState, while 200 with {} or an
            // empty body, or 403 with any body, gives REFUSED.
            val licensed = code == HttpURLConnection.HTTP_OK &&
                body.isNotEmpty() && JSONObject(body).optBoolean("licensed", false)
            return if (licensed) LicenseValidState else LicenseErrorState(LicenseErrorType.REFUSED)
        } catch (e: IOException) {
            return LicenseErrorState(LicenseErrorType.UNAVAILABLE)
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_SECONDS = 15L
        const val TIMEOUT_MILLIS = 10_000
    }
}
