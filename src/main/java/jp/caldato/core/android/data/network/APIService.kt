/*
 * Wraps each backend endpoint in one suspend call that returns a Response of the endpoint's body
 * type, built on two private helpers. GET calls go through get, which turns the query pairs into
 * Param parts and appends any extra parts. It then hands them to execute, which joins baseUrl and
 * the path into a URL and suspends on AppHelper.executeRequest until it delivers an HttpResult.
 * POST calls go through post, which runs a PostRequest of the body on Dispatchers.IO. Both finish
 * with createResponse, whose reified type picks the body class; the only shared state is the
 * immutable baseUrl and headers.
 */
package jp.caldato.core.android.data.network

import app.client.AppHelper
import environment.Environments
import http.PostRequest
import jp.caldato.sdk.android.data.network.GiftCodeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalvovia.result.FilePart
import net.jalvovia.result.Failure
import net.jalvovia.result.HttpConfig
import net.jalvovia.result.HttpResult
import net.jalvovia.result.Param
import net.jalvovia.result.ParamList
import net.jalvovia.result.RequestPart
import net.jalvovia.result.Success
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The SDK's API: one call per endpoint, each answering a [Response] of the endpoint's body type. GET calls send
 * their arguments as query parameters, POST calls a JSON (or multipart) body. The headers come from [headers];
 * calls without a token argument send the stored login token, calls with one send that Authorization value.
 */
class APIService(private val baseUrl: String, private val headers: APIHeaders) {

    /**
     * Environments.current is read on every call, so each service made here points at whichever
     * environment is current at that moment. The JVM name default_ lets Java callers reach it,
     * since default is a reserved word in Java.
     */
    companion object {
        /** The service for the current environment's API, with the default headers. */
        @JvmName("default_")
        fun default(): APIService = APIService(Environments.current.apiUrl, APIHeaders.default())
    }

    // region Customer

    suspend fun getCustomer(includeDetails: Boolean): Response<CustomerResponse> =
        get("/v1/customers", "includeDetails" to includeDetails.toString())

    suspend fun getCustomerStatus(): Response<GetCustomerStatusResponse> = get("/v1/customers/status")

    suspend fun updateCustomer(request: UpdateCustomerRequest): Response<Any> = post("/v1/customers", request)

    /**
     * This sends headers.buildHeader() in place of the default that
     * buildHeaderWithAuthorizationHeader builds. getDeviceIdentificationCode, globalSetting,
     * getAccessToken, upgradeToken and the other calls that pass buildHeader() make the same
     * choice.
     */
    suspend fun updateCheckCustomer(request: UpdateCheckCustomerRequest): Response<Any> =
        post("/v1/customers/check", request, headers.buildHeader())

    /**
     * The token becomes the Authorization header value exactly as given; withToken merges it into
     * the buildHeader map, and the other token-taking updates below work the same way.
     */
    suspend fun updateCustomerName(token: String, request: UpdateCustomerNameRequest): Response<Any> =
        post("/v1/customers/name", request, withToken(token))

    suspend fun updateCustomerAddress(token: String, request: UpdateCustomerAddressRequest): Response<Any> =
        post("/v1/customers/address", request, withToken(token))

    suspend fun updateCustomerGender(token: String, request: GenderCodeUpdateRequest): Response<Any> =
        post("/v1/customers/gender", request, withToken(token))

    suspend fun updateCustomerDateOfBirth(token: String, request: DateOfBirthUpdateRequest): Response<Any> =
        post("/v1/customers/date-of-birth", request, withToken(token))

    suspend fun updateCustomerNickname(request: NicknameUpdateRequest): Response<Any> =
        post("/v1/customers/nickname", request)

    suspend fun updateName(token: String, names: Any): Response<Any> =
        post("/v1/customers/names", names, withToken(token))

    suspend fun updateAddress(token: String, addresses: Any): Response<Any> =
        post("/v1/customers/addresses", addresses, withToken(token))

    /**
     * The FilePart list is the whole POST body with nothing wrapped around it, as are the untyped
     * lists of uploadIdCard and submitItems.
     */
    suspend fun uploadCustomersIcon(files: ArrayList<FilePart>): Response<Any> = post("/v1/customers/icon", files)

    suspend fun uploadIdCard(requests: ArrayList<*>): Response<Any> = post("/v1/identification/id-cards", requests)

    suspend fun submitItems(items: ArrayList<*>): Response<Any> = post("/v1/identification/items", items)

    suspend fun getDeviceIdentificationCode(request: GetDeviceIdentificationCodeRequest): Response<GetDeviceIdentificationCodeResponse> =
        post("/v1/devices/identification-code", request, headers.buildHeader())

    /**
     * headers has to be named because it follows the vararg query. The query is left empty here,
     * so the GET goes out with no query parameters and only the given Authorization value.
     */
    suspend fun checkAccessToken(token: String): Response<Any> = get("/v1/auth/access-token", headers = withToken(token))

    /**
     * The body is a one-entry map, so the request carries just the rsaPublicKey field holding the
     * string passed in.
     */
    suspend fun checkAuthenticationStatus(rsaPublicKeyBase64: String): Response<Any> =
        post("/v1/auth/status", mapOf("rsaPublicKey" to rsaPublicKeyBase64))

    /**
     * post takes a non-null Any, so calls with nothing to send pass an empty string as the body.
     * logout, getSimpleAuthTemporaryToken, cancelEkyc and issueCashRegisterChargeBarcode do the
     * same.
     */
    suspend fun quitService(): Response<Any> = post("/v1/customers/quit", "")

    suspend fun logout(): Response<Any> = post("/v1/auth/logout", "")

    suspend fun globalSetting(deviceIdHash: String): Response<Any> =
        get("/v1/global-setting", "deviceIdHash" to deviceIdHash, headers = headers.buildHeader())

    suspend fun getIdentityPresetValues(presetKey: String): Response<IdentityPresetResponse> =
        get("/v1/identification/preset", "presetKey" to presetKey)

    suspend fun getLinkIdInfo(): Response<LinkIdInfoResponse> = get("/v1/link-id")

    suspend fun getRIdLoginUrl(request: RIdLoginUrlRequest): Response<RIdLoginUrlResponse> =
        post("/v1/link-id/login-url", request)

    suspend fun getRIdLinkResult(linkId: String): Response<RIdLinkResultResponse> =
        get("/v1/link-id/result", "linkId" to linkId)

    suspend fun getSkmAccessUrl(): Response<GetSkmAccessUrlResponse> = get("/v1/skm/access-url")

    // endregion

    // region SMS

    suspend fun requestSMSCode(phoneNumber: String): Response<SMSCodeResponse> =
        post("/v1/sms/code", SMSCodeRequest(phoneNumber))

    /**
     * Wraps the two strings in a VerifySMSCodeRequest and delegates, so both verify calls post to
     * the same path with the same body shape and response type.
     */
    suspend fun verifySMSCodeForPhoneNumber(smsAuthenticationId: String, smsAuthenticationCode: String): Response<VerifySMSCodeForPhoneNumberResponse> =
        verifySMSCodeForPhoneNumberUpdate(VerifySMSCodeRequest(smsAuthenticationId, smsAuthenticationCode))

    suspend fun verifySMSCodeForPhoneNumberUpdate(request: VerifySMSCodeRequest): Response<VerifySMSCodeForPhoneNumberResponse> =
        post("/v1/sms/verify", request)

    // endregion

    // region Authentication

    suspend fun getAccessToken(spCode: String, authCode: String): Response<AccessTokenResponse> =
        post("/v1/auth/token", mapOf("spCode" to spCode, "authCode" to authCode), headers.buildHeader())

    suspend fun upgradeToken(refreshToken: String, functionCode: String): Response<UpGradeTokenResponse> =
        post("/v1/auth/token/refresh", mapOf("refreshToken" to refreshToken, "functionCode" to functionCode), headers.buildHeader())

    suspend fun checkSimpleAuthCodeStatus(): Response<CheckSimpleAuthCodeStatusResponse> = get("/v1/simple-auth/code-status")

    suspend fun getSimpleAuthStatus(): Response<SimpleAuthStatusCheckResponse> = get("/v1/simple-auth/status")

    suspend fun getSimpleAuthTemporaryToken(): Response<TemporaryTokenResponse> = post("/v1/simple-auth/temporary-token", "")

    suspend fun getAnalyticsDomain(): Response<AnalyticsInfoResponse> = get("/v1/analytics/info", headers = headers.buildHeader())

    // endregion

    // region Value, payment and history

    suspend fun getValueBalance(): Response<GetValueBalanceResponse> = get("/v1/values/balance")

    suspend fun paymentToken(request: PaymentTokenRequest): Response<PaymentTokenResponse> = post("/v1/payments/token", request)

    suspend fun getPaymentTokenStatus(paymentToken: String): Response<GetPaymentTokenStatusResponse> =
        get("/v1/payments/token/status", "paymentToken" to paymentToken)

    suspend fun getQrCode(): Response<GetQrCodeResponse> = get("/v1/remittances/qr-code")

    /** The transactions of the month of baseDatetime, newest first, after lastTransactionId when it is given. */
    suspend fun getTransactionHistory(baseDatetime: String?, lastTransactionId: String?, limit: Int? = null): Response<TransactionHistoryResponse> =
        get("/v1/transactions", "baseDatetime" to baseDatetime, "lastTransactionId" to lastTransactionId, "limit" to limit?.toString())

    suspend fun getTransactionHistoryById(transactionHistoryId: String): Response<TransactionHistoryResponse> =
        get("/v1/transactions", "transactionId" to transactionHistoryId)

    suspend fun getTransactionOnceHistory(paymentKey: String): Response<TransactionHistoryResponse> =
        get("/v1/transactions", "paymentKey" to paymentKey)

    suspend fun getPaymentReceipt(paymentId: String): Response<PaymentReceiptResponse> =
        get("/v1/payments/receipt", "paymentId" to paymentId)

    /**
     * The optional Int arguments become strings, and a null one stays a null Param value, as in
     * getTransactionHistory; importantNoticeDisplayType is always sent.
     */
    suspend fun getNotifications(pageNumber: Int?, importantNoticeDisplayType: String, acquireCount: Int?): Response<GetNotificationsResponse> =
        get("/v1/notifications", "pageNumber" to pageNumber?.toString(), "importantNoticeDisplayType" to importantNoticeDisplayType, "acquireCount" to acquireCount?.toString())

    suspend fun getCampaignBannerInfo(): Response<CampaignBannerResponse> = get("/v1/campaign-banner")

    // endregion

    // region Bank, charge and deposit

    suspend fun getBanks(): Response<BanksResponse> = get("/v1/banks")

    suspend fun getAddress(postalCode: String): Response<AddressResponse> = get("/v1/addresses", "postalCode" to postalCode)

    suspend fun getBankAccounts(): Response<GetBankAccountResponse> = get("/v1/bank-accounts")

    /**
     * The argument goes into the body under the key bankAccountSequenceNumber and stays an Int
     * rather than being turned into a string; updateDefaultBankAccount builds the same body.
     */
    suspend fun releaseBankAccount(bankAccountId: Int): Response<Any> =
        post("/v1/bank-accounts/release", mapOf("bankAccountSequenceNumber" to bankAccountId))

    suspend fun updateDefaultBankAccount(bankAccountId: Int): Response<Any> =
        post("/v1/bank-accounts/default", mapOf("bankAccountSequenceNumber" to bankAccountId))

    suspend fun getWithdrawalFeeCriteria(): Response<GetWithdrawalFeeCriteriaResponse> = get("/v1/withdrawals/fee-criteria")

    suspend fun transactionsDeposit(token: String, request: TransactionsDepositRequest): Response<TransactionsDepositResponse> =
        post("/v1/transactions/deposit", request, withToken(token))

    suspend fun getDirectDebitContractURL(contractId: String): Response<DirectDebitContractURLResponse> =
        get("/v1/direct-debit/contract-url", "contractId" to contractId)

    /** The contract site's page, as text (not JSON). */
    suspend fun getDirectDebitContractSite(contractId: String, siteId: String): Response<ResponseBody> =
        when (val result = execute("/v1/direct-debit/contract-site", listOf(Param("contractId", contractId), Param("siteId", siteId)),
            headers.buildHeader(mapOf(APIHeaders.acceptKey to APIHeaders.acceptHTMLandJson)))) {
            is Success -> if (result.responseCode in 200..299) {
                // Any code from 200 to 299 counts as success, and the raw text is wrapped as is,
                // with a null body turned into an empty ResponseBody. execute is called directly,
                // with an Accept header asking for HTML or JSON, so the page is never parsed as
                // get would parse it.
                Response(true, result.responseCode, ResponseBody(result.body ?: ""))
            } else {
                // Any other code, for example 404 or 500, gives a failed Response that keeps the
                // code, has no body and carries the error text as its ResponseBody.
                Response(false, result.responseCode, null, ResponseBody(result.errorBody ?: ""))
            }
            is Failure -> Response(false, null, null, null, result.error)
        }

    suspend fun getDirectDebitResult(directDebitResultId: String): Response<DirectDebitResultResponse> =
        get("/v1/direct-debit/result", "directDebitResultId" to directDebitResultId)

    suspend fun getCashRegisterChargeSupplement(): Response<CashRegisterChargeSupplementResponse> = get("/v1/cash-register-charge/supplement")

    suspend fun getCashRegisterChargeTokenStatus(chargeToken: String): Response<CashRegisterChargeTokenStatusResponse> =
        get("/v1/cash-register-charge/token/status", "chargeToken" to chargeToken)

    suspend fun getDepositMerchant(): Response<CashRegisterChargeMerchantResponse> = get("/v1/cash-register-charge/merchant")

    suspend fun issueCashRegisterChargeBarcode(): Response<CashRegisterChargeBarcodeResponse> = post("/v1/cash-register-charge/barcode", "")

    // endregion

    // region eKYC, terms and others

    suspend fun getEKycApplicationUrl(): Response<GetEKycApplicationUrlResponse> = get("/v1/ekyc/application-url")

    suspend fun getEKycFaultReasons(): Response<GetEKycFaultReasonsResponse> = get("/v1/ekyc/fault-reasons")

    suspend fun cancelEkyc(): Response<Any> = post("/v1/ekyc/cancel", "")

    suspend fun registerGiftCode(request: GiftCodeRequest): Response<Any> = post("/v1/gift-codes", request)

    suspend fun getForcedStopMessage(): Response<ForcedStopMessageResponse> = get("/v1/forced-stop-message", headers = headers.buildHeader())

    suspend fun getWebTutorialUrl(): Response<WebTutorialUrlResponse> = get("/v1/web-tutorial-url", headers = headers.buildHeader())

    suspend fun checkTocAgreements(): Response<CheckTocAgreementsResponse> = get("/v1/terms-of-service/agreements/check")

    /**
     * The types are copied into a new ArrayList for a single ParamList part passed through parts,
     * since they do not fit the vararg of key-value pairs.
     */
    suspend fun getTermsOfService(termsOfServiceTypes: List<String>): Response<TermsOfServiceResponse> =
        get("/v1/terms-of-service", parts = listOf(ParamList(ArrayList(termsOfServiceTypes))), headers = headers.buildHeader())

    suspend fun updateTocAgreements(request: UpdateTocAgreementsRequest): Response<UpdateTocAgreementsResponse> =
        post("/v1/terms-of-service/agreements", request)

    // endregion

    // region Request

    private fun withToken(token: String): Map<String, String> =
        headers.buildHeader(mapOf(APIHeaders.authorizationKey to token))

    /**
     * It is inline and reified so that createResponse learns T at each call site. The default
     * headers are built afresh on every call that does not pass its own.
     */
    private suspend inline fun <reified T> get(
        path: String,
        vararg query: Pair<String, String?>,
        parts: List<RequestPart> = emptyList(),
        headers: Map<String, String> = this.headers.buildHeaderWithAuthorizationHeader(),
    ): Response<T> {
        // Query pairs keep their order and the extra parts follow them. For example, pairs a to
        // "1" and b to null plus one ParamList part yield [Param(a, "1"), Param(b, null),
        // ParamList].
        val allParts = query.map { Param(it.first, it.second) } + parts
        return execute(path, allParts, headers).createResponse()
    }

    /** A GET of the path with the parts as query parameters (AppHelper.executeRequest). */
    private suspend fun execute(path: String, parts: List<RequestPart>, headers: Map<String, String>): HttpResult {
        // The path is appended with no separator, so each path here starts with a slash and a
        // baseUrl ending in one would give a double slash. A string that is not a valid URL makes
        // this constructor throw.
        val url = URL(baseUrl + path)
        // executeRequest gets the raw continuation and either returns the HttpResult at once or
        // returns the suspension marker and resumes the continuation later. The continuation is
        // not intercepted, so the code after resuming runs on whatever thread executeRequest
        // resumes it from.
        return suspendCoroutineUninterceptedOrReturn<Any?> { AppHelper.executeRequest(url, parts, headers, it) } as HttpResult
    }

    /**
     * The URL is built on the caller's thread before the switch, and the PostRequest with a
     * default HttpConfig runs on Dispatchers.IO. createResponse then reads T as in get.
     */
    private suspend inline fun <reified T> post(
        path: String,
        body: Any,
        headers: Map<String, String> = this.headers.buildHeaderWithAuthorizationHeader(),
    ): Response<T> =
        withContext(Dispatchers.IO, PostRequest(body, URL(baseUrl + path), HttpConfig(), headers, null)).createResponse()

    // endregion
}
