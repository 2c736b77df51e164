/*
 * Request body pairing a simple authentication code with the operation it authorizes, such as a
 * deposit, a remittance or a password change.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimpleAuthRequest(
    val functionCode: FunctionCode, // 機能を示すコード
    val simpleAuthenticationCode: String // 簡易認証コード
) {
    /**
     * Gson writes each constant as the string in its SerializedName, which here equals the
     * constant name, so renaming a constant alone leaves its serialized value unchanged.
     */
    enum class FunctionCode {
        @SerializedName("DEPOSIT")
        DEPOSIT, // 入金に伴う簡易認証コード認証

        @SerializedName("REMITTANCE")
        REMITTANCE, // 送金に伴う簡易認証コード認証

        @SerializedName("WITHDRAW")
        WITHDRAW, // 出金に伴う簡易認証コード認証

        @SerializedName("REFERENCE_IDENTITY")
        REFERENCE_IDENTITY, // 本人情報参照に伴う簡易認証コード認証

        @SerializedName("CHANGE_PASSWORD")
        CHANGE_PASSWORD, // パスワード変更に伴う簡易認証コード認証

        @SerializedName("CHANGE_SIMPLE_AUTHENTICATION_CODE")
        CHANGE_SIMPLE_AUTHENTICATION_CODE // 簡易認証コード変更に伴う簡易認証コード認証
    }
}
