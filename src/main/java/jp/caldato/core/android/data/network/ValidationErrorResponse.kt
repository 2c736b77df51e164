/*
 * One validation error with code, message and target; Serializable, so it can be written into a
 * Bundle.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ValidationErrorResponse(
    val code: String,
    val message: String,
    val target: String
) : Serializable
