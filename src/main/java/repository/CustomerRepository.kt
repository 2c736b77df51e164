package repository

import app.payment.ErrorMapper
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.CustomerResponse
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.data.network.GetDeviceIdentificationCodeRequest
import jp.caldato.core.android.data.network.GetDeviceIdentificationCodeResponse
import jp.caldato.core.android.data.network.GetValueBalanceResponse
import jp.caldato.core.android.data.network.PaymentReceiptResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.SMSCodeResponse
import jp.caldato.core.android.data.network.TransactionHistoryResponse
import jp.caldato.core.android.data.network.UpdateCustomerAddressRequest
import jp.caldato.core.android.data.network.UpdateCustomerNameRequest
import jp.caldato.core.android.data.network.VerifySMSCodeForPhoneNumberResponse
import jp.caldato.core.android.data.network.toPaymentReceipt
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.PaymentReceipt
import jp.caldato.core.android.model.TransactionHistory
import request.errorFromResponse
import request.executeRequest
import request.executeRequestForResult
import result.ApiResult
import time.TimeSource

/**
 * SDK の API を直接呼ぶリポジトリ。
 * - SMS リクエストの間隔制限（1分）を管理
 */
class CustomerRepository(
    private val api: APIService = APIService.default()
) : ErrorMapper {
    private val timeSource = TimeSource(9)
    private val smsRateMs: Long = 60_000L     // 1回/分
    private val smsWindowMax: Int = 20

    override fun mapError(response: Response<*>): ApiException = errorFromResponse(response)

    suspend fun fetchCustomer(withDetails: Boolean): ApiResult<Customer> {
      return when (val result = executeRequestForResult(this) { api.getCustomer(withDetails) }) {
            is ApiResult.Success -> {
                // A success with no body is reported as a Network failure, not as an exception.
                val body = result.value as CustomerResponse? ?: return ApiResult.Failure(ApiException.Network(null, null))
                ApiResult.Success(Customer(body))
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    @Suppress("unused")
    suspend fun updateCustomerAddress(prefectureNumber: String, townName: String, remainingAddress: String, token: String): Boolean {
        val request = UpdateCustomerAddressRequest(prefectureNumber, townName, remainingAddress)
        val result = executeRequest(this) { api.updateCustomerAddress(token, request) }
        // A failure carrying an error is thrown. A failure without one returns false.
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess
    }

    @Suppress("unused")
    suspend fun updateCustomerName(
        resolutionName: String,
        surname: String,
        givenName: String,
        kanaName: String,
        token: String
    ): Boolean {
        val request = UpdateCustomerNameRequest(resolutionName, surname, givenName, kanaName)
        val result = executeRequest(this) { api.updateCustomerName(token, request) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess
    }

    suspend fun checkAccessToken(token: String): Boolean {
        // "dummy" トークンはそのまま送る
        val cleanToken = if (token != "dummy") APIHeaders.getTokenWithInformationAdded(token) else token
        val result = executeRequest(this) { api.checkAccessToken(cleanToken) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return true
    }

    suspend fun getTransactionHistory(rangeStart: String?, rangeEnd: String?): TransactionHistory? {
        val result = executeRequest(this) { api.getTransactionHistory(rangeStart, rangeEnd) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // A success with no body throws Network, while a failure without an error returns null.
        val body = result.response?.body() as TransactionHistoryResponse?
        if (body != null) return TransactionHistory(body)
        throw ApiException.Network(null, null)
    }

    suspend fun getValueBalance(): ApiResult<Long?> = when (val result = executeRequestForResult(this) { api.getValueBalance() }) {
        is ApiResult.Success -> {
            // A missing body gives Success(null), unlike fetchCustomer, which turns it into a
            // failure.
            val payload = result.value as GetValueBalanceResponse?
            ApiResult.Success(payload?.valueBalanceTotal)
        }

        is ApiResult.Failure -> result
    }

    suspend fun getTransactionHistoryById(transactionHistoryId: String): TransactionHistory? {
        val result = executeRequest(this) { api.getTransactionHistoryById(transactionHistoryId) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // Same rule as getTransactionHistory: an empty success body throws, and an error-less
        // failure returns null.
        val body = result.response?.body() as TransactionHistoryResponse?
        if (body != null) return TransactionHistory(body)
        throw ApiException.Network(null, null)
    }

    suspend fun getDeviceIdentificationCode(): String? {
        val request = GetDeviceIdentificationCodeRequest(null)
        val result = executeRequest(this) { api.getDeviceIdentificationCode(request) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // An empty success body returns null here rather than throwing.
        val body = result.response?.body() as GetDeviceIdentificationCodeResponse?
        return body?.deviceIdentificationCode
    }

    companion object {
        /**
         * Companion state is shared by every CustomerRepository instance, so the SMS cooldown
         * applies process-wide. A timestamp of 0 means no SMS has been requested yet.
         */
        private var lastSmsRequestAtMs: Long = 0L
        private var lastSmsRequestPhone: String = ""
        /**
         * Holds the ID from the latest SMS request that returned a body. It is never cleared here.
         */
        var lastSmsAuthenticationId: String? = null
    }

    // ---------------------------------
    // SMS
    // ---------------------------------
    suspend fun requestSmsCode(phoneNumber: String): String {
        val result = executeRequest(this) { api.requestSMSCode(phoneNumber) }
        if (result.isFailure) {
            // A failure always throws here, falling back to Network when no error is attached.
            throw result.error ?: ApiException.Network(null, null)
        }

        val response = result.response?.body() as SMSCodeResponse?
        if (response != null) {
            // Cooldown state is recorded only after a response body arrives. A failed call or an
            // empty body never starts the cooldown.
            lastSmsRequestAtMs = timeSource.currentTimeMillis()
            lastSmsRequestPhone = phoneNumber
            lastSmsAuthenticationId = response.smsAuthenticationId
            return response.smsAuthenticationId
        }
        // An empty body yields an empty ID and leaves the cooldown and lastSmsAuthenticationId
        // unchanged.
        return ""
    }

    suspend fun verifySmsCode(
        phoneNumber: String,
        smsCode: String
    ): VerifySMSCodeForPhoneNumberResponse? {
        val result = executeRequest(this) { api.verifySMSCodeForPhoneNumber(phoneNumber, smsCode) }
        if (result.isFailure) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val verifyResponse = result.response?.body() as VerifySMSCodeForPhoneNumberResponse?
        return verifyResponse
    }

    fun canRequestSms(phoneNumber: String): Boolean {
        if (lastSmsRequestAtMs == 0L) return true
        // A request is blocked only for the same phone number within 60 s of the last one.
        // Example: last request at 1,000,000 ms blocks the same number until 1,059,999 and allows
        // it again at 1,060,000. A different number is always allowed.
        val withinRate = timeSource.currentTimeMillis() < lastSmsRequestAtMs + smsRateMs
        if (withinRate && lastSmsRequestPhone == phoneNumber) return false
        return true
    }

    suspend fun updateNickname(nickName: String): Boolean {
      val result = executeRequest(this) { api.updateNickname(nickName) }
      if (result.isFailure) {
          val error = result.error
          if (error != null) throw error
          return false
      }
      return result.isSuccess
    }

    suspend fun updateGender(gender: Customer.CustomerGenderCode, token: String): Boolean {
        val result = executeRequest(this) { api.updateGender(token, gender) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess
    }

    suspend fun updateDateOfBirth(dateOfBirth: String, token: String): Boolean {
        val result = executeRequest(this) { api.updateDateOfBirth(token, dateOfBirth) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess
    }

    suspend fun submitItems(items: List<*>): Boolean {
        // The list must be an ArrayList. Any other List implementation throws ClassCastException
        // before the request is sent.
        val itemList = items as ArrayList<*>
        val result = executeRequest(this) { api.submitItems(itemList) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess
    }

    suspend fun getCustomerStatus(): ApiResult<CustomerStatus?> {
        return when (val result = executeRequestForResult(this) { api.getCustomerStatus() }) {
            is ApiResult.Success -> {
                // A success with no body becomes a Network failure.
                val body = result.value as GetCustomerStatusResponse? ?: return ApiResult.Failure(ApiException.Network(null, null))
                ApiResult.Success(body.toCustomerStatus())
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun getPaymentReceipt(paymentId: String): PaymentReceipt? {
        val result = executeRequest(this) { api.getPaymentReceipt(paymentId) }
        if (result.isFailure) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // An empty success body throws Network, while an error-less failure returns null.
        val body = result.response?.body() as PaymentReceiptResponse?
        if (body != null) return body.toPaymentReceipt()
        throw ApiException.Network(null, null)
    }
}
