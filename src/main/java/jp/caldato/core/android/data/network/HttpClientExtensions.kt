/*
 * Maps an HttpResult into the app's Response wrapper, so callers see one shape for a parsed body,
 * an HTTP error body or a transport failure.
 */
package jp.caldato.core.android.data.network

import com.google.gson.Gson
import net.jalvovia.result.Failure
import net.jalvovia.result.HttpResult
import net.jalvovia.result.Success

// 2xx responses are parsed into T; other codes keep the raw text as the error body
inline fun <reified T> HttpResult.createResponse(): Response<T> {
    // A Failure carries no HTTP exchange, so it becomes an unsuccessful Response with null code
    // and bodies, holding only the error.
    return when (this) {
        is Success -> {
            // Success only means an answer arrived; a 404, for example, falls outside 200..299 and
            // takes the error branch.
            val isSuccessful = responseCode in 200..299
            if (isSuccessful) {
                Response(
                    isSuccessful,
                    responseCode,
                    Gson().fromJson(body, T::class.java),
                    null,
                    null
                )
            } else {
                // A null errorBody is replaced by an empty string, so this branch always supplies
                // an error body.
                Response(
                    isSuccessful,
                    responseCode,
                    null,
                    ResponseBody.create(content = errorBody ?: ""),
                    null
                )
            }
        }
        is Failure -> Response(false, null, null, null, error)
    }
}
