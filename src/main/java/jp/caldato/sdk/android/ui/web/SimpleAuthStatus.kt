package jp.caldato.sdk.android.ui.web

import java.io.Serializable

import jp.caldato.core.android.data.exception.ApiException

/**
 * ログイン状態遷移管理クラス
 */
sealed class SimpleAuthStatus : Serializable {

    /**
     * 認証開始状態
     */
    data class AuthStarted(val url: String) : SimpleAuthStatus()

    /**
     * BIOMETRIC認証中状態
     */
    object BiometricStarted : SimpleAuthStatus()

    /**
     * 認証完了状態
     */
    data class AuthCompleted(
        val webRequest: WebAuthRequest,
        val authenticationToken: String
    ) : SimpleAuthStatus()

    /**
     * アップグレード無しの認証完了状態
     */
    data class NoUpGradeAuthCompleted(val webRequest: WebAuthRequest) : SimpleAuthStatus()

    /**
     * 4PIN許可ダイアログ表示状態
     */
    object Show4PinPermissionDialog : SimpleAuthStatus()

    /**
     * パスコード再設定画面遷移状態
     */
    object TransitPassCodeReset : SimpleAuthStatus()


    /**
     * 中断状態
     */
    object AuthCancelled : SimpleAuthStatus()

    /**
     * リトライエラー状態
     */
    data class RetryError(val e: ApiException) : SimpleAuthStatus()

    /**
     * エラー状態
     */
    data class Error(val e: ApiException) : SimpleAuthStatus()



}
