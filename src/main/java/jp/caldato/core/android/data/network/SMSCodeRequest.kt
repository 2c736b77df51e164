/*
 * Request body that carries a single phone number string, preserved by @Keep for serialization.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class SMSCodeRequest(val phoneNumber: String)
