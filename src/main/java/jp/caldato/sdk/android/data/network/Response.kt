/*
 * Wraps a network call's outcome as a success flag plus an optional status code, parsed body,
 * error body or exception.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import caldato.sdk.internal.data.model.error.ErrorBody

/**
 * 通信結果（成否・ステータスコード・本文・エラー）を保持するレスポンス
 */
@Keep
data class Response<T> internal constructor(
    val isSuccessful: Boolean,
    val code: Int? = null,
    val body: T? = null,
    val errorBody: ErrorBody? = null,
    val error: Exception? = null
) {
    /**
     * These accessors mirror the properties so callers can read the values with call-style syntax.
     */
    fun body(): T? = body

    fun code(): Int? = code

    fun errorBody(): ErrorBody? = errorBody

    /**
     * The empty companion lets extension functions be declared on Response.Companion.
     */
    companion object
}
