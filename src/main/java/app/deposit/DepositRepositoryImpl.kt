package app.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.state.WalletRepository
import app.caldato.support.NetworkUtils
import app.charge.DepositRepository
import app.event.ValueBox
import app.payment.ErrorMapper
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import app.ui.ScreenEventHandler
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.TransactionsDepositRequest
import jp.caldato.core.android.data.network.TransactionsDepositResponse

/**
 * The bank-account charge (deposit into the balance) of the charge screens: sends the deposit with
 * the simple-authentication token, then reports its result (the deposit receipt) and whether a
 * deposit is in progress. A failure is reported as an API error on the screen's API error handler
 * (paymentChargeSettings, the same handler the screen's view model shows API errors with).
 */
class DepositRepositoryImpl @JvmOverloads constructor(
    private val repository: WalletRepository,
    private val paymentChargeSettings: ScreenEventHandler,
    private val paymentChargeMapper: ScreenEventHandler,
    private val api: APIService = APIService.default(),
) : DepositRepository, ErrorMapper {

    private val status = MutableLiveData(false)
    private val result = MutableLiveData<ValueBox<TransactionsDepositResponse>>()

    /** The latest deposit receipt, as a one-shot event. */
    override fun getDepositResult(): LiveData<ValueBox<TransactionsDepositResponse>> = result

    /** True while a deposit is being sent. */
    override fun getDepositStatus(): LiveData<Boolean> = status

    override fun toException(response: Response<*>): ApiException = NetworkUtils.toApiException(response)

    /** The interface's form of [deposit]. */
    override suspend fun submitDeposit(
        str: String?,
        request: TransactionsDepositRequest?,
        context: Context?
    ): Any? = deposit(str.orEmpty(), request!!, context)

    /** Sends the deposit; the receipt on success, else the failure (also shown as an API error). */
    suspend fun deposit(
        token: String,
        request: TransactionsDepositRequest,
        context: Context? = null
    ): ApiResult<TransactionsDepositResponse> {
        status.value = true
        try {
            return when (val sent = NetworkUtils.sendResult(this) { api.transactionsDeposit(token, request) }) {
                is ApiSuccess -> {
                    val body = sent.value as TransactionsDepositResponse?
                        ?: return ApiFailure(ApiException.Network(null, null))
                    result.value = ValueBox(body)
                    ApiSuccess(body)
                }
                is ApiFailure -> {
                    paymentChargeSettings.showApiError(sent.error)
                    ApiFailure(sent.error)
                }
            }
        } finally {
            status.value = false
        }
    }
}

/** Sends a deposit through the interface (the charge screens' view models hold it as one). */
suspend fun DepositRepository.submit(token: String, request: TransactionsDepositRequest, context: Context): Any? =
    submitDeposit(token, request, context)
