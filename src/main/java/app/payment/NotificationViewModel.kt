package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.caldato.support.NetworkUtils
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.network.CallCreator
import app.sse.EventStreamReadTask
import app.sse.SseClient
import app.sse.SseRequest
import app.sse.TransportHandler
import app.storage.SecurePreferences
import app.storage.StorageKey
import client.ClientInfo
import com.google.gson.Gson
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetPaymentTokenStatusResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.CashRegisterChargeTokenStatusResponse.DepositStatus
import jp.caldato.core.android.model.CashRegisterChargeTokenStatus
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext

/**
 * The SDK's payment and cash register charge notifications: the tokens of payments and charges
 * still waiting for their result, the SSE session that announces results, and the status that is
 * fetched for each announced token. The single instance lives in RepositoryHolder.
 */
class NotificationViewModel(
    @JvmField val apiService: APIService,
    @JvmField val callCreator: CallCreator,
    @JvmField val clientInfoGetter: () -> ClientInfo,
    @JvmField val keyValueStorage: SecurePreferences,
    @JvmField val ioDispatcher: CoroutineDispatcher,
    @JvmField val defaultDispatcher: CoroutineDispatcher,
    @JvmField val gateway: ServiceGateway,
) : ErrorMapper, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + defaultDispatcher

    /** The coin service id the SSE session runs under; kept while the app is in the background. */
    @JvmField
    var token: String? = null

    @JvmField
    var paymentTokens: MutableList<String> = mutableListOf()

    @JvmField
    var cashRegisterTokens: MutableList<String> = mutableListOf()

    @JvmField
    val paymentStatusLiveData = MutableLiveData<ValueBox<PaymentNotificationDto>>()
    @JvmField
    val paymentStatusState: LiveData<ValueBox<PaymentNotificationDto>> = paymentStatusLiveData

    @JvmField
    val cashRegisterStatusLiveData = MutableLiveData<ValueBox<CashRegisterChargeNotificationDto>>()
    @JvmField
    val cashRegisterStatusState: LiveData<ValueBox<CashRegisterChargeNotificationDto>> = cashRegisterStatusLiveData

    /** Routes the SSE events of ChargeSessionManager.eventState to this repository. */
    @JvmField
    val sseObserver = ReconnectAction(this, 0)

    override fun toException(response: Response<*>): ApiException = NetworkUtils.toApiException(response)

    /**
     * Opens the SSE stream of the given coin service id, replacing an open one. Its events reach
     * sseObserver through ChargeSessionManager.eventState.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun connectSse(token: String) {
        ChargeSessionManager.instance.reset()
        val host = SGCApplication.INSTANCE.applicationContext.getString(R.string.coin_plus_sse_url)
        val url = URL(
            host + SSE_PATH + "?serviceId=" + URLEncoder.encode(token, "UTF-8") +
                "&clientId=" + URLEncoder.encode(clientInfoGetter().clientId, "UTF-8")
        )
        val client = SseClient(SseRequest(url), callCreator, ioDispatcher)
        client.transportHandler = TransportHandler(client.request)
        ChargeSessionManager.activeJob = client
        withContext(Dispatchers.Main, RegisterSseObserverBlock(this, null) as suspend CoroutineScope.() -> Unit)
        launch(ioDispatcher) { EventStreamReadTask(client).run() }
    }

    /**
     * The status of one cash register charge token, or null when the request fails. A token the
     * server no longer knows is dropped; any other failure is published as an ERROR notification.
     */
    suspend fun fetchCashRegisterToken(token: String): CashRegisterChargeTokenStatus? {
        val result = NetworkUtils.sendRequest(this) { apiService.getCashRegisterChargeTokenStatus(token) }
        if (result.isFailure()) {
            val error = result.error
            if (error is ApiException.Cancelled ||
                (error is ApiException.Offline && error.errorResponse?.code == "10063")
            ) {
                cashRegisterTokens.remove(token)
                saveCashRegisterTokens()
            } else {
                cashRegisterStatusLiveData.postValue(
                    ValueBox(
                        CashRegisterChargeNotificationDto(
                            CashRegisterChargeNotificationDto.Status.ERROR,
                            token,
                            exception = error
                        )
                    )
                )
            }
            return null
        }
        val body = result.response?.body() ?: return null
        return CashRegisterChargeTokenStatus(body)
    }

    /** Publishes a finished or failed payment and forgets its token; a waiting one stays. */
    fun handlePaymentStatus(status: GetPaymentTokenStatusResponse, token: String) {
        val dtoStatus = when (status.paymentStatus) {
            GetPaymentTokenStatusResponse.PaymentStatus.FINISHED -> PaymentNotificationDto.Status.COMPLETED
            GetPaymentTokenStatusResponse.PaymentStatus.FAILURE -> PaymentNotificationDto.Status.PAYMENT_FAILURE
            GetPaymentTokenStatusResponse.PaymentStatus.WAITING -> return
        }
        paymentStatusLiveData.postValue(
            ValueBox(
                PaymentNotificationDto(
                    dtoStatus,
                    token,
                    status.storeDisplayName,
                    status.paymentAmount,
                    status.paymentCompletedDatetime,
                    status.transactionId,
                    status.storeIconImageUrl ?: ""
                )
            )
        )
        paymentTokens.remove(token)
    }

    /** Publishes a finished or failed charge and forgets its token; a waiting one stays. */
    fun handleCashRegisterStatus(status: CashRegisterChargeTokenStatus, token: String) {
        val dtoStatus = when (status.chargeStatus) {
            DepositStatus.FINISHED -> CashRegisterChargeNotificationDto.Status.COMPLETED
            DepositStatus.FAILURE -> CashRegisterChargeNotificationDto.Status.CHARGE_FAILURE
            DepositStatus.WAITING -> return
        }
        cashRegisterStatusLiveData.postValue(
            ValueBox(
                CashRegisterChargeNotificationDto(
                    dtoStatus,
                    token,
                    status.storeDisplayName,
                    status.chargeAmount,
                    status.chargeCompletedDatetime,
                    status.transactionId,
                    status.chargeIconImageUrl ?: ""
                )
            )
        )
        cashRegisterTokens.remove(token)
    }

    fun removePaymentToken(token: String) {
        paymentTokens.remove(token)
        savePaymentTokens()
    }

    fun savePaymentTokens() {
        keyValueStorage.writeString(StorageKey.ENCRYPTED_PAYMENT_TOKEN, Gson().toJson(paymentTokens))
    }

    fun saveCashRegisterTokens() {
        keyValueStorage.writeString(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN, Gson().toJson(cashRegisterTokens))
    }

    /** Stops the notifications: no token is watched any more and the SSE session ends. */
    fun clearAll() {
        paymentTokens.clear()
        cashRegisterTokens.clear()
        keyValueStorage.remove(StorageKey.ENCRYPTED_PAYMENT_TOKEN)
        keyValueStorage.remove(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN)
        token = null
        finish()
    }

    /**
     * Closes the SSE session when the host app leaves the foreground. The token is kept, so
     * SGCApplication opens the session again when an activity starts.
     */
    @Suppress("UNCHECKED_CAST")
    fun finish() {
        launch(Dispatchers.Main, block = RegisterSseObserverJob(this, null) as suspend CoroutineScope.() -> Unit)
        ChargeSessionManager.instance.reset()
    }

    companion object {
        private const val SSE_PATH = "/v1/notifications/stream"

        /**
         * Starts the notification session of the logged-in customer (its coin service id): the
         * stored tokens are loaded, the SSE stream is opened and the stored tokens are checked.
         */
        @JvmStatic
        fun startCoinServiceSession(viewModel: NotificationViewModel) {
            val serviceId = viewModel.keyValueStorage.readString(StorageKey.COIN_SERVICE_ID) ?: return
            viewModel.token = serviceId
            viewModel.launch(block = LoadEncryptedTokensTask(viewModel, serviceId))
        }
    }
}
