/*
 * Carries a lock flag and an optional status message for the simple authentication code.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class CheckSimpleAuthCodeStatusResponse(
    val simpleAuthenticationCodeLockFlag: Boolean,
    val simpleAuthenticationCodeStatusMessage: String?,
)
