/*
 * Models an HTTP-style response. Success instances carry a code and a body, error instances carry
 * a code and a ResponseBody, and body(), code() and errorBody() expose the same properties as
 * method calls.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class Response<T>(
    val isSuccessful: Boolean,
    val code: Int? = null,
    val body: T? = null,
    val errorBody: ResponseBody? = null,
    val error: Exception? = null
) {

    fun body() = body

    fun code() = code

    fun errorBody() = errorBody

    companion object {
        /**
         * The code defaults to 200 but can be passed as null, and the body may be null even when
         * isSuccessful is true.
         */
        fun <T> success(code: Int? = 200, body: T?) = Response(
            isSuccessful = true,
            code = code,
            body = body
        )

        fun <T> success(body: T?) = success(200, body)

        /**
         * Builds a failed response with a non-null code. The error field stays null here and can
         * only be set through the constructor.
         */
        fun <T> error(code: Int, errorBody: ResponseBody) = Response<T>(
            isSuccessful = false,
            code = code,
            errorBody = errorBody
        )
    }
}
