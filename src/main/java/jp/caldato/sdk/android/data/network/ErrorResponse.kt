/*
 * Error body with a code, a message and a list of validation errors, made Java-serializable.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
internal data class ErrorResponse(
    val code: String,
    val message: String,
    val errors: List<ValidationErrorResponse>
) : Serializable
