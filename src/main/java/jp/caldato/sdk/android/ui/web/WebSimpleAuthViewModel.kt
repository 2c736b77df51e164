/*
 * Runs a web-based simple authentication flow and publishes each step as a SimpleAuthStatus
 * through notifyStatus. startAuth picks the path: it either fetches a temporary token directly or
 * first checks the lock state and biometric status. A token becomes a web URL in an AuthStarted
 * status. The redirect from that page comes back through notifyAuthRedirected, which checks the
 * saved state and may upgrade the access token. The request, state and status live in the
 * SavedStateHandle that Factory seeds, so they survive process recreation.
 */
package jp.caldato.sdk.android.ui.web

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.auth.AuthRepository
import jp.caldato.core.android.data.exception.ApiException
import kotlinx.coroutines.launch
import app.storage.StorageKey
import app.event.ValueBox
import web.parseWebResult

class WebSimpleAuthViewModel @JvmOverloads constructor(
    handle: SavedStateHandle,
    webAuthService: AuthRepository = AuthRepository(),
) : BaseAuthViewModel<SimpleAuthStatus>(handle, webAuthService) {

    /**
     * Emits nothing when webRequest is null, so a completed token is dropped if the request was
     * cleared.
     */
    private fun notifyAuthCompleted(token: String) {
        webRequest?.let { notifyStatus(SimpleAuthStatus.AuthCompleted(it, token)) }
    }

    private fun notifyAuthStarted(token: String) {
        // The BiometricPromptSettings branch also matches every subtype, including SettingOn. A
        // null request, or any other request type, falls to else and cancels instead of opening a
        // page.
        val status = when (val request = webRequest) {
            is WebAuthRequest.SimpleAuthRequest.Standard,
            is WebAuthRequest.SimpleAuthRequest.AfterLogin,
            is WebAuthRequest.SimpleAuthRequest.BiometricPromptSettings -> {
                val path = request!!.path
                // A branch with several is-checks gives no smart cast, so the common
                // SimpleAuthRequest type must be recovered by a cast to read functionCode.
                val functionCode = (request as WebAuthRequest.SimpleAuthRequest).functionCode
                val webAuthUrlFactory = webAuthService.createWebAuthUrl(path)
                // The URL factory is handed to setUrlData before the URL is built, so the handle
                // holds the data used for this page.
                setUrlData(handle, webAuthUrlFactory)
                val url = webAuthUrlFactory.buildSimpleAuthStandard(token, functionCode)
                SimpleAuthStatus.AuthStarted(url)
            }
            is WebAuthRequest.SimpleAuthRequest.PassCodeChange -> {
                val webAuthUrlFactory = webAuthService.createWebAuthUrl(request.path)
                setUrlData(handle, webAuthUrlFactory)
                val url = webAuthUrlFactory.buildSimpleAuthPassCodeReset(token)
                SimpleAuthStatus.AuthStarted(url)
            }
            is WebAuthRequest.SimpleAuthRequest.PasswordChange -> {
                val webAuthUrlFactory = webAuthService.createWebAuthUrl(request.path)
                setUrlData(handle, webAuthUrlFactory)
                val url = webAuthUrlFactory.buildSimpleAuthPasswordReset(token)
                SimpleAuthStatus.AuthStarted(url)
            }
            else -> {
                SimpleAuthStatus.AuthCancelled
            }
        }
        notifyStatus(status)
    }

    /**
     * Suspends, so callers must run it in a coroutine; startAuth calls it only when biometrics are
     * enabled and the code is not locked.
     */
    suspend fun getSimpleAuthStatus() {
        runCatching { webAuthService.isSimpleAuthVerified() }.fold(
            { verified ->
                setShouldShowLoadingView(false)
                val status = if (verified) {
                    SimpleAuthStatus.BiometricStarted
                } else SimpleAuthStatus.Show4PinPermissionDialog
                notifyStatus(status)
            },
            {
                // Any non-ApiException failure, such as an IOException, is reported as
                // ApiException.Unknown so the status always carries an ApiException.
                val apiException = it as? ApiException ?: ApiException.Unknown()
                notifyStatus(SimpleAuthStatus.Error(apiException))
            }
        )
    }

    /**
     * Reports either AuthStarted or Error; the final hide call covers the failure path, which does
     * not hide the loading view itself.
     */
    fun getTemporaryToken() {
        viewModelScope.launch {
            setShouldShowLoadingView(true)
            runCatching { webAuthService.fetchTemporaryToken() }.onSuccess { token ->
                setShouldShowLoadingView(false)
                notifyAuthStarted(token)
            }.onFailure {
                val apiException = it as? ApiException ?: ApiException.Unknown()
                notifyStatus(SimpleAuthStatus.Error(apiException))
            }
            setShouldShowLoadingView(false)
        }
    }


    /**
     * Only Standard requests refresh the access token; AfterLogin, PassCodeChange and the other
     * request types finish with NoUpGradeAuthCompleted and no network call.
     */
    fun handleUpgradeToken() {
        if (webRequest is WebAuthRequest.SimpleAuthRequest.Standard) {
            setShouldShowLoadingView(true)
            viewModelScope.launch {
                runCatching {
                    // Re-reads webRequest inside the coroutine, so the Standard check above is not
                    // repeated at this point.
                    val request = webRequest as WebAuthRequest.SimpleAuthRequest
                    webAuthService.refreshAccessToken(request.functionCode)
                }.onSuccess { token ->
                    setShouldShowLoadingView(false)
                    notifyAuthCompleted(token)
                }.onFailure {
                    // A Validation failure becomes RetryError so the user can try again. Every
                    // other failure becomes a terminal Error.
                    val status = when (it) {
                        is ApiException.Validation -> SimpleAuthStatus.RetryError(it)
                        is ApiException.UnsupportedMediaType -> SimpleAuthStatus.Error(it)
                        else -> {
                            SimpleAuthStatus.Error(it as? ApiException ?: ApiException.Unknown())
                        }
                    }
                    notifyStatus(status)
                }
                setShouldShowLoadingView(false)
            }
        } else {
            webRequest?.let { notifyStatus(SimpleAuthStatus.NoUpGradeAuthCompleted(it)) }
        }
    }

    override fun isAuthorizationStarted(): Boolean {
        // A null status event yields false, as does a box holding any other status.
        return (statusEvent.value as ValueBox<*>?)?.content is SimpleAuthStatus.AuthStarted
    }

    fun notifyAuthCancelled() {
        notifyStatus(SimpleAuthStatus.AuthCancelled)
    }

    fun notifyAuthRedirected(uri: Uri) {
        setShouldShowLoadingView(true)
        // A redirect without a query yields an empty result, which fails the check below and is
        // reported as a Decryption error.
        val query = uri.parseWebResult()
        // 発行したstateと一致するリダイレクトのみ受け付ける
        if (query.isNotEmpty() && query["state"] == state) {
            // For example, result=PIN_AUTHENTICATION_SUCCESS with a matching state leads to
            // handleUpgradeToken, while an unknown or missing result cancels the flow.
            when (query["result"]) {
                "PASSWORD_CHANGE_SUCCESS", "PIN_CHANGE_SUCCESS", "PIN_AUTHENTICATION_SUCCESS" -> {
                    handleUpgradeToken()
                }
                "PIN_RESET_SUCCESS" -> {
                    // A PIN reset is followed up only for simple-auth requests; any other request
                    // is cancelled.
                    if (webRequest as? WebAuthRequest.SimpleAuthRequest != null) {
                        notifyStatus(SimpleAuthStatus.TransitPassCodeReset)
                    } else {
                        notifyAuthCancelled()
                    }
                }
                else -> notifyAuthCancelled()
            }
            // Runs after the result is dispatched, so the state is used once and a replayed
            // redirect no longer matches.
            removeState()
            setShouldShowLoadingView(false)
        } else {
            setShouldShowLoadingView(false)
            notifyStatus(SimpleAuthStatus.Error(ApiException.Decryption(null, null)))
        }
    }

    override fun onAuthorizationFinished() {
        removeState()
        // Also clears the saved status, so a recreated ViewModel does not replay the last step.
        handle.remove<SimpleAuthStatus>("status")
    }

    fun startAuth() {
        when (webRequest) {
            is WebAuthRequest.SimpleAuthRequest.PassCodeChange,
            is WebAuthRequest.SimpleAuthRequest.PasswordChange,
            is WebAuthRequest.SimpleAuthRequest.BiometricPromptSettings.SettingOn -> getTemporaryToken()
            else -> {
                // Both conditions must hold: the device must support biometrics and the user
                // setting must be on, with false as the default when the key is missing.
                if (webAuthService.sessionStore.isBiometricAvailable() && webAuthService.keyValueStore.readBoolean(
                        StorageKey.USE_BIOMETRIC_AUTH, false
                    )
                ) {
                    viewModelScope.launch {
                        setShouldShowLoadingView(true)
                        runCatching { webAuthService.isSimpleAuthCodeLocked() }.onSuccess { code ->
                            if (code || webRequest is WebAuthRequest.SimpleAuthRequest.AfterLogin) {
                                getTemporaryToken()
                            } else getSimpleAuthStatus()
                        }.onFailure {
                            val apiException = it as? ApiException ?: ApiException.Unknown()
                            notifyStatus(SimpleAuthStatus.Error(apiException))
                        }
                        // Runs once the check and any nested getSimpleAuthStatus call have
                        // returned. getTemporaryToken launches its own coroutine and manages its
                        // loading flag separately.
                        setShouldShowLoadingView(false)
                    }
                } else {
                    // 生体認証を使えない場合は設定を無効にしてトークン取得へ進む
                    webAuthService.keyValueStore.writeBoolean(
                        StorageKey.USE_BIOMETRIC_AUTH,
                        false
                    )
                    getTemporaryToken()
                }
            }
        }
    }

    /**
     * Seeds the handle with the request and blank status, state and codeVerifier entries. These
     * defaults are used only when nothing is restored from saved state.
     */
    class Factory @JvmOverloads constructor(
        owner: SavedStateRegistryOwner,
        request: WebAuthRequest,
        val webAuthService: AuthRepository = AuthRepository(),
    ) :
        AbstractSavedStateViewModelFactory(
            owner, bundleOf(
                "status" to null,
                "request" to request,
                "state" to "",
                "codeVerifier" to "",
            )
        ) {
        /**
         * Ignores key and modelClass and always builds WebSimpleAuthViewModel, so this factory
         * must be used only for that type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = WebSimpleAuthViewModel(handle, webAuthService) as T
    }

}
