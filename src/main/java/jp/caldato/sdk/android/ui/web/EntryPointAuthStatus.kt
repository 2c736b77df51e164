package jp.caldato.sdk.android.ui.web

import java.io.Serializable

import jp.caldato.core.android.data.exception.ApiException

/**
 * ログイン状態遷移管理クラス
 */
sealed class EntryPointAuthStatus: Serializable{

    /**
     * 認証開始状態
     */
    data class AuthStarted(val url: String): EntryPointAuthStatus()

    /**
     * ウェブページリダイレクト中状態
     */
    data class AuthRedirected(val code: String, val result: String): EntryPointAuthStatus()

    /**
     * 認証完了状態
     */
    data class AuthCompleted(val result: String): EntryPointAuthStatus()

    /**
     * 中断状態
     */
    object AuthCancelled: EntryPointAuthStatus()

    /**
     * エラー状態
     */
    data class Error(val e: ApiException): EntryPointAuthStatus()
}
