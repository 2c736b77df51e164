package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.api.CaldaToRepository
import app.customer.api.FetchGlobalSetting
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

/**
 * エントリーポイントVM
 */
internal class SessionViewModel(
    private val secureRepository: SecurePreferences,
    private val globalSettingStore: DispatchingHandler,
    apiService: APIService,
    private val sessionRepository: SessionRepository,
    private val centralDispatcher: FontResultDispatcher,
    private val serviceGateway : ServiceGateway,
    private val analyticsService: TaskDispatcher,
    private val sdkLogger: SdkLogger,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var error: ApiException? = null
    private val caldaToRepository: CaldaToRepository = CaldaToRepository(apiService)

    /**
     * Initial values mean observers receive false at once instead of waiting for a first value.
     */
    private val _loading = MutableLiveData(ValueBox(false))
    val loading: LiveData<ValueBox<Boolean>> = _loading
    private val _tokenExpired = MutableLiveData(ValueBox(false))
    val tokenExpired: LiveData<ValueBox<Boolean>> = _tokenExpired
    private val _customerResult = MutableLiveData<ValueBox<CustomerRegistrationStatus>>()
    val customerResult: LiveData<ValueBox<CustomerRegistrationStatus>> = _customerResult
    private val _isLoggedIn = MutableLiveData(ValueBox(false))
    val isLoggedIn: LiveData<ValueBox<Boolean>> = _isLoggedIn
    private val _isGlobalSettingsReady = MutableLiveData(ValueBox(false))
    val isGlobalSettingsReady: LiveData<ValueBox<Boolean>> = _isGlobalSettingsReady
    private val _globalSettingsResult = MutableLiveData<ValueBox<ApiErrorResponse>>()
    val globalSettingsResult: LiveData<ValueBox<ApiErrorResponse>> = _globalSettingsResult
    private val _isFailure = MutableLiveData<ValueBox<Boolean>>()
    val isFailure: LiveData<ValueBox<Boolean>> = _isFailure
    private val _event = MutableLiveData(false)
    val event: LiveData<Boolean> = _event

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
        CaldaToApiUtils.execute(
            centralDispatcher,
            FetchGlobalSetting(
                centralDispatcher,
                globalSettings
            )
        )
    }

    /**
     * ステータスの取得
     */
    suspend fun getStatus() {
        // SessionError only flags token expiry; customerResult keeps its previous value.
        when (val ret = serviceGateway.getSessionStatus()) {
            is SessionOk -> _customerResult.value = ValueBox(ret.result)

            is SessionError -> _tokenExpired.value = ValueBox(true)
        }
    }
}
