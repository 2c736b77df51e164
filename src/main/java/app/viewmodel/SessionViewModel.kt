package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.api.CaldaToRepository
import app.customer.api.APIServiceRepository
import app.customer.api.fetchGlobalSetting
import app.caldato.support.NetworkUtils
import jp.caldato.core.android.data.network.ErrorResponse
import util.SdkLogger
import app.customer.api.ServiceGateway
import app.dispatch.DispatchingHandler
import app.event.ValueBox
import app.handler2.TaskDispatcher
import app.payment.SessionRepository
import app.storage.SecurePreferences
import app.storage.StorageKey
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.AccessTokenLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * エントリーポイントVM
 */
internal class SessionViewModel(
    internal val secureRepository: SecurePreferences,
    private val globalSettingStore: DispatchingHandler,
    apiService: APIService,
    internal val sessionRepository: SessionRepository,
    private val centralDispatcher: APIServiceRepository,
    private val serviceGateway : ServiceGateway,
    internal val analyticsService: TaskDispatcher,
    internal val sdkLogger: SdkLogger,
    internal val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var error: ApiException? = null
    internal val caldaToRepository: CaldaToRepository = CaldaToRepository(apiService)

    /**
     * Initial values mean observers receive false at once instead of waiting for a first value.
     */
    private val _loading = MutableLiveData(ValueBox(false))
    val loading: LiveData<Boolean> get() = mutableLoading
    private val _tokenExpired = MutableLiveData(ValueBox(false))
    val tokenExpired: LiveData<ValueBox<Boolean>> = _tokenExpired
    private val _customerResult = MutableLiveData<ValueBox<Any?>>()
    val customerResult: LiveData<ValueBox<Any?>> = _customerResult
    private val _isLoggedIn = MutableLiveData(ValueBox(false))
    val isLoggedIn: LiveData<ValueBox<Boolean>> = _isLoggedIn
    private val _isGlobalSettingsReady = MutableLiveData(ValueBox(false))
    val isGlobalSettingsReady: LiveData<ValueBox<Boolean>> = _isGlobalSettingsReady
    private val _globalSettingsResult = MutableLiveData<ValueBox<ErrorResponse>>()
    val globalSettingsResult: LiveData<ValueBox<ErrorResponse>> = _globalSettingsResult
    private val _isFailure = MutableLiveData<ValueBox<Boolean>>()
    val isFailure: LiveData<ValueBox<Boolean>> = _isFailure
    private val _event = MutableLiveData(false)
    val event: LiveData<Boolean> = _event

    // スプラッシュ画面の状態（loginFlow が設定する）
    internal val mutableLoading = MutableLiveData(false)
    internal val mutableError = MutableLiveData<ApiException?>()
    /** An error the splash screen shows in its error dialog. */
    val apiError: LiveData<ApiException?> = mutableError
    internal val errorFlag = MutableLiveData<Boolean?>()
    /** Set when the device identification code could not be issued. */
    val deviceCodeError: LiveData<Boolean?> = errorFlag
    internal val mutableSuccess = MutableLiveData<ValueBox<Boolean>>()
    /** A user who logged in before but holds no valid session: open the login entry. */
    val showEntryEvent: LiveData<ValueBox<Boolean>> = mutableSuccess
    internal val mutableMain = MutableLiveData<ValueBox<Boolean>>()
    /** An authenticated user: open the home screen. */
    val showHomeEvent: LiveData<ValueBox<Boolean>> = mutableMain
    internal val mutableTutorial = MutableLiveData<ValueBox<Boolean>>()
    /** The tutorial was seen but nobody logged in yet: open the setup (account) screens. */
    val showSetupEvent: LiveData<ValueBox<Boolean>> = mutableTutorial
    private val mutableShowTutorial = MutableLiveData<ValueBox<Boolean>>()
    /** First start: show the tutorial. */
    val showTutorialEvent: LiveData<ValueBox<Boolean>> = mutableShowTutorial

    /** The error of the last failed step of the login flow, read after that step returns false. */
    internal var lastError: ApiException? = null
    internal val dispatcher: CoroutineDispatcher get() = ioDispatcher
    internal val taskDispatcher: TaskDispatcher get() = analyticsService
    internal val settingsRepository: SessionRepository get() = sessionRepository
    internal val tokenStorage: SecurePreferences get() = secureRepository
    internal val storage: SecurePreferences get() = secureRepository
    internal val globalSettingRepository: CaldaToRepository get() = caldaToRepository

    /** Runs the start-up checks and routes to the screen that follows the splash. */
    fun loadSplashState() {
        viewModelScope.launch { loginFlow(this) }
    }

    /** The global settings are fetched on every start, before the token check. */
    internal suspend fun syncSettings() = getGlobalSettings()

    /** Nobody has logged in on this device and the tutorial is not done yet. */
    internal fun routeAfterLogin() {
        mutableShowTutorial.value = ValueBox(true)
    }

    /**
     * 認証が済んでいるか
     * @return true:済
     */
    fun isAuthenticated(): Boolean {
        val token: String? = secureRepository.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN)
        val tokenLevel: String? = secureRepository.readString(StorageKey.ACCESS_TOKEN_LEVEL)
        // Both must hold. A null or empty token, or a level other than AUTHENTICATED's name,
        // returns false.
        return !token.isNullOrEmpty() && tokenLevel == AccessTokenLevel.AUTHENTICATED.name
    }

    /** グローバル設定取得 */
    suspend fun getGlobalSettings() {
        // アプリごとのグローバル設定取得
        val globalSettings = withContext(globalSettingStore.globalSettingDispatcher) {
            // The root check runs on globalSettingDispatcher, and its result is sent with the
            // FetchGlobalSetting request.
            globalSettingStore.globalSettingRootCheck()
        }
        // サーバ通信
        NetworkUtils.sendRequest(centralDispatcher) {
            centralDispatcher.fetchGlobalSetting(globalSettings)
        }
    }

}
