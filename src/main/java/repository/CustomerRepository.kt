/*
 * Wraps calls to a remote customer service and turns each response into a model object, a Boolean,
 * a nullable value or a thrown ApiException. Methods built on sendResult map ApiSuccess and
 * ApiFailure into an ApiResult. Methods built on sendRequest rethrow any error the result carries.
 * The repository passes itself to both helpers as the ErrorMapper, so its toException decides how
 * failed responses become exceptions. SMS state lives in the companion object and is shared by
 * every instance: requestSmsCode records the time and number of each answered request, and
 * canRequestSms reads them to refuse a repeat to the same number within a minute.
 */
package repository

import app.caldato.support.NetworkUtils.Companion.sendRequest
import app.caldato.support.NetworkUtils.Companion.sendResult
import app.caldato.support.NetworkUtils.Companion.toApiException
import app.customer.api.UploadCustomerIconCall
import app.customer.api.updateCustomerAddress
import app.customer.api.updateCustomerName
import app.customer.api.updateGender
import app.payment.ErrorMapper
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.CustomerResponse
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.data.network.GetDeviceIdentificationCodeRequest
import jp.caldato.core.android.data.network.GetDeviceIdentificationCodeResponse
import jp.caldato.core.android.data.network.GetValueBalanceResponse
import jp.caldato.core.android.data.network.PaymentReceiptResponse
import jp.caldato.core.android.data.network.DateOfBirthUpdateRequest
import jp.caldato.core.android.data.network.NicknameUpdateRequest
import jp.caldato.core.android.data.network.PaymentReceiptResponseKt.toPaymentReceipt
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.SMSCodeResponse
import jp.caldato.core.android.data.network.TransactionHistoryResponse
import jp.caldato.core.android.data.network.UpdateCustomerAddressRequest
import jp.caldato.core.android.data.network.UpdateCustomerNameRequest
import jp.caldato.core.android.data.network.VerifySMSCodeForPhoneNumberResponse
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.PaymentReceipt
import jp.caldato.core.android.model.TransactionHistory
import net.jalvovia.result.FilePart
import app.result.ApiResult
import time.TimeSource

/**
 * SDK の API を直接呼ぶリポジトリ。
 * - SMS リクエストの間隔制限（1分）を管理
 */
open class CustomerRepository(
    val api: APIService = APIService.default()
) : ErrorMapper {
    private val timeSource = TimeSource(9)
    /**
     * Length of the repeat window in canRequestSms: after a request recorded at 1,000,000 ms, the
     * same number is refused until the clock reaches 1,060,000 ms.
     */
    private val smsRateMs: Long = 60_000L     // 1回/分
    private val smsWindowMax: Int = 20
    /** Page size sent with history requests; null lets the server choose. */
    val requestLimit: Int? = null

    /**
     * The helpers call this when a response fails, so every ApiException raised by this repository
     * comes from toApiException.
     */
    override fun toException(response: Response<*>): ApiException = toApiException(response)

    suspend fun fetchCustomer(withDetails: Boolean): ApiResult<Customer> {
      return when (val result = sendResult(this) { api.getCustomer(withDetails) }) {
            is ApiSuccess -> {
                // A success with no body is reported as a Network failure rather than as a success
                // without a customer.
                val body = result.value as CustomerResponse? ?: return ApiFailure(ApiException.Network(null, null))
                ApiSuccess(Customer(body))
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    @Suppress("unused")
    suspend fun updateCustomerAddress(prefectureNumber: String, townName: String, remainingAddress: String, token: String): Boolean {
        val request = UpdateCustomerAddressRequest(prefectureNumber, townName, remainingAddress)
        val result = sendRequest(this) { updateCustomerAddress(token, request) }
        // Shared result rule: a failure that carries an error throws it, a failure without one
        // returns false, and otherwise the helper's own success flag is returned.
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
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
        // Here, and for the address and gender updates, the token is passed raw to the helper
        // function; only updateDateOfBirth decorates it with APIHeaders here.
        val result = sendRequest(this) { updateCustomerName(token, request) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
    }

    suspend fun checkAccessToken(token: String): Boolean {
        // "dummy" トークンはそのまま送る
        val cleanToken = if (token != "dummy") APIHeaders.getTokenWithInformationAdded(token) else token
        val result = sendRequest(this) { api.checkAccessToken(cleanToken) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        // Unlike the update methods, any result that is not a failure counts as valid, without
        // checking isSuccess.
        return true
    }

    suspend fun getTransactionHistory(rangeStart: String?, rangeEnd: String?): TransactionHistory? {
        val result = sendRequest(this) { api.getTransactionHistory(rangeStart, rangeEnd) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // A success with no body throws a Network exception, so null comes back only from a
        // failure that carries no error.
        val body = result.response?.body() as TransactionHistoryResponse?
        if (body != null) return TransactionHistory(body)
        throw ApiException.Network(null, null)
    }

    suspend fun getValueBalance(): ApiResult<Long?> = when (val result = sendResult(this) { api.getValueBalance() }) {
        is ApiSuccess -> {
            // Unlike fetchCustomer, a missing payload is not a failure: it yields
            // ApiSuccess(null), as does a payload with no total.
            val payload = result.value as GetValueBalanceResponse?
            ApiSuccess(payload?.valueBalanceTotal)
        }

        is ApiFailure -> result
    }

    suspend fun getTransactionHistoryById(transactionHistoryId: String): TransactionHistory? {
        val result = sendRequest(this) { api.getTransactionHistoryById(transactionHistoryId) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // Same rule as getTransactionHistory: a missing body throws, and a failure with no error
        // gives null.
        val body = result.response?.body() as TransactionHistoryResponse?
        if (body != null) return TransactionHistory(body)
        throw ApiException.Network(null, null)
    }

    suspend fun getDeviceIdentificationCode(): String? {
        val request = GetDeviceIdentificationCodeRequest(null)
        val result = sendRequest(this) { api.getDeviceIdentificationCode(request) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        // Null results from a failure without an error, a missing body or a body without a code.
        val body = result.response?.body() as GetDeviceIdentificationCodeResponse?
        return body?.deviceIdentificationCode
    }

    companion object {
        /**
         * A value of 0 means that no request has been recorded, which canRequestSms treats as
         * permission to send.
         */
        private var lastSmsRequestAtMs: Long = 0L
        private var lastSmsRequestPhone: String = ""
        /**
         * Holds the ID from the last answered code request; verifySmsCode neither reads nor clears
         * it.
         */
        var lastSmsAuthenticationId: String? = null
    }

    // ---------------------------------
    // SMS
    // ---------------------------------
    suspend fun requestSmsCode(phoneNumber: String): String {
        val result = sendRequest(this) { api.requestSMSCode(phoneNumber) }
        if (result.isFailure()) {
            // Unlike the update methods, a failure with no error still throws, so callers never
            // get a silent failure here.
            throw result.error ?: ApiException.Network(null, null)
        }

        // Only a non-null body updates the shared rate state. A missing body returns an empty
        // string and leaves the previous time and number in place.
        val response = result.response?.body() as SMSCodeResponse?
        if (response != null) {
            lastSmsRequestAtMs = timeSource.currentTimeMillis()
            lastSmsRequestPhone = phoneNumber
            lastSmsAuthenticationId = response.smsAuthenticationId
            return response.smsAuthenticationId
        }
        return ""
    }

    suspend fun verifySmsCode(
        phoneNumber: String,
        smsCode: String
    ): VerifySMSCodeForPhoneNumberResponse? {
        // Any failure throws, with a Network exception when no error is attached; a success
        // without a body returns null.
        val result = sendRequest(this) { api.verifySMSCodeForPhoneNumber(phoneNumber, smsCode) }
        if (result.isFailure()) {
            throw result.error ?: ApiException.Network(null, null)
        }
        val verifyResponse = result.response?.body() as VerifySMSCodeForPhoneNumberResponse?
        return verifyResponse
    }

    fun canRequestSms(phoneNumber: String): Boolean {
        if (lastSmsRequestAtMs == 0L) return true
        // The comparison is strict, so a request exactly 60,000 ms after the last one is allowed.
        // At 59,999 ms it is refused for the same number.
        val withinRate = timeSource.currentTimeMillis() < lastSmsRequestAtMs + smsRateMs
        // A different number passes at once. If its request is answered, it replaces the stored
        // number, so the earlier number is no longer held back.
        if (withinRate && lastSmsRequestPhone == phoneNumber) return false
        return true
    }

    suspend fun updateNickname(nickName: String): Boolean {
      // The nickname update sends no token, unlike the other customer updates.
      val result = sendRequest(this) { api.updateCustomerNickname(NicknameUpdateRequest(nickName)) }
      if (result.isFailure()) {
          val error = result.error
          if (error != null) throw error
          return false
      }
      return result.isSuccess()
    }

    suspend fun updateGender(gender: Customer.CustomerGenderCode, token: String): Boolean {
        val result = sendRequest(this) { updateGender(token, gender) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
    }

    suspend fun updateDateOfBirth(dateOfBirth: String, token: String): Boolean {
        // The token is decorated with APIHeaders before the call, the same step checkAccessToken
        // applies to every token other than "dummy".
        val result = sendRequest(this) { api.updateCustomerDateOfBirth(APIHeaders.getTokenWithInformationAdded(token), DateOfBirthUpdateRequest(dateOfBirth)) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
    }

    suspend fun submitItems(items: List<*>): Boolean {
        // The items are copied into an ArrayList before the request is sent.
        val itemList = ArrayList(items)
        val result = sendRequest(this) { api.submitItems(itemList) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
    }

    /**
     * Uploads the icon image parts. Same result rules as the updates: an error is thrown, false
     * means a failure with no error.
     */
    suspend fun sendAll(parts: List<FilePart>): Boolean {
        // The parts are copied into a new list for the upload call. The call runs inside
        // sendRequest, so its failures follow the same throw-or-false rule.
        val result = sendRequest(this) { UploadCustomerIconCall(this, ArrayList(parts)).execute() }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return false
        }
        return result.isSuccess()
    }

    suspend fun getCustomerStatus(): ApiResult<CustomerStatus?> {
        return when (val result = sendResult(this) { api.getCustomerStatus() }) {
            is ApiSuccess -> {
                // As in fetchCustomer, a success without a body becomes a Network failure; a body
                // is converted with toCustomerStatus.
                val body = result.value as GetCustomerStatusResponse? ?: return ApiFailure(ApiException.Network(null, null))
                ApiSuccess(body.toCustomerStatus())
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun getPaymentReceipt(paymentId: String): PaymentReceipt? {
        val result = sendRequest(this) { api.getPaymentReceipt(paymentId) }
        if (result.isFailure()) {
            val error = result.error
            if (error != null) throw error
            return null
        }
        val body = result.response?.body() as PaymentReceiptResponse?
        if (body != null) return toPaymentReceipt(body)
        throw ApiException.Network(null, null)
    }
}
