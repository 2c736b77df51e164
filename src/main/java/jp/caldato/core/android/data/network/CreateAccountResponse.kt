/*
 * Carries the authentication token returned once an account is created.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class CreateAccountResponse(
    val authenticationToken: String,
)
