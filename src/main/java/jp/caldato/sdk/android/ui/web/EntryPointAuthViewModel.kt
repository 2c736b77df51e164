/*
 * Runs a web authorization flow: each step publishes an EntryPointAuthStatus through notifyStatus,
 * and flow data lives in the SavedStateHandle so it survives process recreation. notifyAuthStarted
 * builds the sign-in URL from the pending web request and passes it, with the handle, to
 * setUrlData. notifyAuthRedirected checks the returned state against the stored one and reports a
 * redirect carrying the authorization code, an error, or a cancellation. getAccessToken then
 * exchanges that code using the stored codeVerifier and marks login as completed in storage.
 * onAuthorizationFinished clears the state, the verifier and the status.
 */
package jp.caldato.sdk.android.ui.web

import android.net.Uri

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.AuthRepository

import androidx.core.os.bundleOf

import jp.caldato.core.android.data.exception.ApiException

import kotlinx.coroutines.launch

import androidx.savedstate.SavedStateRegistryOwner
import app.event.ValueBox

import app.storage.StorageKey

import web.parseWebResult

/**
 * WEB認証VIEW_MODEL
 */
internal class EntryPointAuthViewModel(
    handle: SavedStateHandle,
    webAuthService: AuthRepository = AuthRepository()
) : BaseAuthViewModel<EntryPointAuthStatus>(handle, webAuthService) {

    /**
     * 認可コードをアクセストークンに交換する
     */
    fun getAccessToken(status:   EntryPointAuthStatus.AuthRedirected)  {
        viewModelScope.launch {
            setShouldShowLoadingView(true)
            runCatching {
                // If no verifier is stored, an empty string is sent; the Factory seeds this key
                // with "" as well.
                val codeVerifier: String = handle["codeVerifier"]?: ""
                webAuthService.exchangeAuthCode(status.code, codeVerifier)
            }.onSuccess {
                // auth code verifier を削除
                handle.remove<String>("codeVerifier")

                //ログイン済だとKeyValueStorageに保存しておく
                webAuthService.keyValueStore.writeBoolean(StorageKey.LOGIN_COMPLETED,true)
                // The completed status carries the redirect's result string, which is
                // LOGIN_SUCCESS or REGISTRATION_SUCCESS.
                notifyStatus(EntryPointAuthStatus.AuthCompleted(status.result))
            }.onFailure { throwable ->
                if (throwable is ApiException) {
                    // Error handling specific to ApiException
                    notifyStatus(EntryPointAuthStatus.Error(throwable))
                }
            }

            // This runs after both success and failure, so the loading view is always hidden once
            // the exchange ends.
            setShouldShowLoadingView(false)
        }
    }


    /**
     * 認証処理を行っているか
     */
    override fun isAuthorizationStarted(): Boolean {
        // The status event holds its value inside a ValueBox; an empty event or any other status
        // gives false.
        return (statusEvent.value as ValueBox<*>?)?.value is EntryPointAuthStatus.AuthStarted
    }

    /**
     * WEB認証中断状態の通知
     */
    fun notifyAuthCancelled() {
        notifyStatus(EntryPointAuthStatus.AuthCancelled)
    }

    /**
     * ウェブページリダイレクト中状態の通知
     */
    fun notifyAuthRedirected(uri: Uri) {
        setShouldShowLoadingView(true)
        val params = uri.parseWebResult()
        val postState = getState()
        // The redirect is rejected if it has no parameters or if its state differs from the stored
        // one. For example, a stored "abc" and a returned "xyz" publish an Error.
        if (params.isEmpty() || (params["state"] != postState)) {
            notifyStatus(
                EntryPointAuthStatus.Error(
                    ApiException.UnsupportedMediaType(
                        null,
                        null
                    )
                )
            )
            setShouldShowLoadingView(false)
            return
        }

        val result = params["result"]
        // Any other result value, including a missing one, is treated as a cancellation rather
        // than an error.
        when (result) {
            "LOGIN_SUCCESS", "REGISTRATION_SUCCESS" -> {
                (params["code"])?.let {
                    notifyStatus(
                        EntryPointAuthStatus.AuthRedirected(
                            it,
                            result
                        )
                    )
                } ?: notifyStatus(
                    EntryPointAuthStatus.Error(
                        ApiException.UnsupportedMediaType( null, null)
                    )
                )
                // This runs whether or not a code was present.
                removeState()
            }
            else -> notifyAuthCancelled()
        }
        setShouldShowLoadingView(false)
    }

    /**
     * WEB認証URLの生成とWEB認証開始状態の通知
     */
    fun notifyAuthStarted() {
        viewModelScope.launch {
            // If there is no pending web request, the flow is reported as cancelled instead of
            // started.
            val status = getWebRequest()?.let {
                with(webAuthService.createWebAuthUrl(path = it.path)) {
                    setUrlData(
                        this@EntryPointAuthViewModel.handle,
                        this
                    )
                    EntryPointAuthStatus.AuthStarted(entryPointBuild())

                }
            } ?: EntryPointAuthStatus.AuthCancelled
            notifyStatus(status)
        }
    }

    override fun onAuthorizationFinished() {
        removeState()
        // The verifier is removed here as well as after a successful exchange, so an abandoned
        // flow does not leave it behind.
        handle.remove<String>("codeVerifier")
        removeAuthStatus()
    }

    /**
     * ViewModelファクトリー
     */
    class Factory(
        owner: SavedStateRegistryOwner,
        request: WebAuthRequest?,
        private val webAuthService: AuthRepository = AuthRepository()
    ) : AbstractSavedStateViewModelFactory(
        owner, bundleOf(
            "status" to null,
            "request" to request,
            "state" to "",
            "codeVerifier" to ""
        )
    ) {
        /**
         * The handle arrives pre-filled with the Factory's defaults for status, request, state and
         * codeVerifier.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return EntryPointAuthViewModel(handle, webAuthService) as T
        }
    }
}
