/*
 * Lock flag for the simple authentication code, with a status message that may be null.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class CheckSimpleAuthCodeStatusResponse(
		val simpleAuthenticationCodeLockFlag: Boolean,
		val simpleAuthenticationCodeStatusMessage: String?
)
