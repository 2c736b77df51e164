/*
 * Holds a validation error's code, message and target, and implements java.io.Serializable.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ValidationErrorResponse(
    val code: String,
    val message: String,
    val target: String
) : Serializable
