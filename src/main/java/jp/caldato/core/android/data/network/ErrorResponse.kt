/*
 * Error body from the server: a code, a message and per-field validation errors.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ErrorResponse(
    val code: String,
    val message: String,
    val errors: List<ValidationErrorResponse>
) : Serializable {
}
