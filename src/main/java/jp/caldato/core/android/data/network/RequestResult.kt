/*
 * Wraps the outcome of one request as either a Response or an ApiException. The companion
 * factories set exactly one of the two and leave the other null.
 */
package jp.caldato.core.android.data.network

import jp.caldato.core.android.data.exception.ApiException

data class RequestResult<T> constructor(
    val response: Response<T>?,
    val error: ApiException?
) {

    /**
     * The public constructor also allows both fields to be set or both to be null, so isFailure
     * and isSuccess are opposites only when the factories built the instance.
     */
    fun isFailure(): Boolean = error != null
    fun isSuccess(): Boolean = response != null

    companion object {
        fun <T> failure(exception: ApiException) = RequestResult<T>(
            response = null,
            error = exception
        )

        /**
         * T is inferred from value here, while in failure it must come from an explicit type
         * argument or the expected type.
         */
        fun <T> success(value: Response<T>) = RequestResult(
            response = value,
            error = null
        )
    }
}
