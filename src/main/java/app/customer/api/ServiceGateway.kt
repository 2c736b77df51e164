/*
 * Wraps payment, terms, eKYC, link and gift-code endpoints behind one class whose mutable kind
 * field picks which endpoint fetchByKind, fetchByKey, fetchSingle and fetchFaultOrBarcode call, so
 * the same instance answers differently after kind changes. Each network method hands a call to
 * NetworkUtils and passes this gateway along, and the gateway also maps error responses through
 * toException. Two failure styles coexist: sendRequest paths rethrow the carried error and
 * otherwise return null or false, while sendResult paths return an ApiFailure and turn a
 * successful but empty value into ApiFailure(ApiException.Network(null, null)). Successful bodies
 * are wrapped into core model types before returning, and the untyped methods return Any?, so
 * callers must know which type each kind produces.
 */
package app.customer.api

import app.payment.BankAccountReleaser
import app.payment.BankAccountsFetcher
import app.payment.CancelEkycCall
import app.payment.DepositTransactionSender
import app.payment.fetchDirectDebitResult
import app.payment.fetchDirectDebitSite
import app.payment.EkycApplicationUrlCall
import app.payment.EkycFaultReasonsCall
import app.payment.ErrorMapper
import app.payment.ForcedStopMessageCall
import app.payment.QrCodeFetcher
import app.payment.WithdrawalFeeFetcher
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import app.caldato.support.NetworkUtils
import app.tutorial.FetchWebTutorialUrl
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.CashRegisterChargeBarcodeResponse
import jp.caldato.core.android.data.network.CashRegisterChargeMerchantResponse
import jp.caldato.core.android.data.network.CheckTocAgreementsResponse
import jp.caldato.core.android.data.network.IdentityPresetResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.TransactionsDepositRequest
import jp.caldato.core.android.data.network.UpdateTocAgreementsRequest
import jp.caldato.core.android.data.network.BanksResponseKt.toBanks
import jp.caldato.core.android.data.network.DirectDebitContractURLResponseKt.toDirectDebitContractURL
import jp.caldato.core.android.data.network.ForcedStopMessageResponseKt.toForcedStop
import jp.caldato.core.android.model.Address
import jp.caldato.core.android.model.BankAccounts
import jp.caldato.core.android.model.CampaignBannerInfo
import jp.caldato.core.android.model.CashRegisterChargeBarcode
import jp.caldato.core.android.model.CashRegisterChargeMerchantInfo
import jp.caldato.core.android.model.CashRegisterChargeSupplement
import jp.caldato.core.android.model.CashRegisterChargeTokenStatus
import jp.caldato.core.android.model.DirectDebitResult
import jp.caldato.core.android.model.EkycFaultReasonsInfo
import jp.caldato.core.android.model.IdentityPreset
import jp.caldato.core.android.model.RecruitLinkResultCode
import jp.caldato.core.android.model.SkmAccessUrl
import jp.caldato.core.android.model.TermsOfService
import jp.caldato.core.android.model.TransactionsDeposit
import jp.caldato.core.android.model.WithdrawalFeeCriteria
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto
import jp.caldato.sdk.android.data.network.GiftCodeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind selects which endpoint the shared fetch methods call.
class ServiceGateway(val service: APIService, var kind: Int) : ErrorMapper {

    /**
     * Secondary constructor that uses APIService.default() as the service, for callers that only
     * choose a kind.
     */
    constructor(kind: Int) : this(APIService.default(), kind)

    /**
     * Releases the bank account with this id. A failure that carries an error is rethrown, a
     * failure without one yields false, and any success yields true whatever the body holds.
     */
    suspend fun confirmByCode(id: Int): Boolean {
        val r = NetworkUtils.sendRequest(this) { BankAccountReleaser(this, id).releaseBankAccount() }
        if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            return false
        }
        return true
    }

    /**
     * Dispatches on kind. Kinds 0 and 7, and any value without a branch, fall to the else branch
     * and fetch the web tutorial URL. The return type depends on the branch: kind 1 returns a
     * banks model or null, while kind 2 returns an ApiResult.
     */
    suspend fun fetchByKind(): Any? {
        when (kind) {
            1 -> {
                val r = NetworkUtils.sendRequest(this) { fetchBanks() }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    // toBanks only runs when both a response and a body are present; if either is
                    // absent the result is null, which looks the same as having no banks.
                    r.response?.body()?.let { toBanks(it) }
                }
            }
            2 -> {
                val r = NetworkUtils.sendResult(this) { fetchCampaignBannerInfo() }
                // A success whose value is null becomes a Network failure with no details. A
                // failure is passed through unchanged here, whereas most other branches build a
                // new ApiFailure around the same error.
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(CampaignBannerInfo(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> r
                }
            }
            3 -> {
                // Kind 3 here fetches the charge supplement, while fetchSingle and
                // fetchFaultOrBarcode use the same kind 3 for the merchant and the barcode.
                val r = NetworkUtils.sendResult(this) { fetchCashRegisterChargeSupplement() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(CashRegisterChargeSupplement(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            4 -> {
                val r = NetworkUtils.sendRequest(this) { GetLinkIdInfoCall(this).execute() }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    // Only the link datetime is taken from the body; its other fields are dropped.
                    r.response?.body()?.let { it.recruitIdLinkDatetime }
                }
            }
            5 -> {
                val r = NetworkUtils.sendResult(this) { GetSkmAccessUrlCall(this).execute() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(SkmAccessUrl(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            6 -> {
                val r = NetworkUtils.sendResult(this) { CheckTocAgreementsCall(this).execute() }
                return when (r) {
                    is ApiSuccess -> {
                        // The value is cast to the nullable response type. A null body or a null
                        // list gives an empty list inside ApiSuccess rather than a failure, unlike
                        // the sibling branches.
                        val b = r.value as CheckTocAgreementsResponse?
                        ApiSuccess(b?.termsOfServices?.map {
                            TermsOfServiceReAgreementDto(TermsOfService(it))
                        } ?: emptyList())
                    }
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            8 -> {
                // As with kind 2, a failure is returned as the same object, and an empty success
                // becomes a Network failure.
                val r = NetworkUtils.sendResult(this) { BankAccountsFetcher(this).fetchBankAccounts() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(BankAccounts(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> r
                }
            }
            9 -> {
                // The response value is ignored, so any success becomes ApiSuccess(true).
                val r = NetworkUtils.sendResult(this) { CancelEkycCall(this)() }
                return when (r) {
                    is ApiSuccess -> ApiSuccess(true)
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            10 -> {
                val r = NetworkUtils.sendRequest(this) { ForcedStopMessageCall(this)() }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    // The body is converted with toForcedStop; a missing response or body gives
                    // null.
                    val body = r.response?.body
                    body?.let { toForcedStop(it) }
                }
            }
            11 -> {
                val r = NetworkUtils.sendRequest(this) { QrCodeFetcher(this).fetchQrCode() }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    // The raw body is returned without being converted into a model.
                    r.response?.body()
                }
            }
            else -> {
                // Default branch: only the webTutorialScreenUrl field of the result is kept, and a
                // null result becomes a Network failure.
                val r = NetworkUtils.sendResult(this) { FetchWebTutorialUrl(this)() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(it.webTutorialScreenUrl) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
        }
    }

    /**
     * Kinds with no branch here, for example 2, 5, 6 or 8, redeem keyId as a gift code and
     * return ApiSuccess(Unit) on success.
     */
    suspend fun fetchByKey(keyId: String): Any? {
        // Kind 0 looks up an address, kind 1 the direct debit contract URL, kind 3 a token status,
        // kind 4 identity preset values and kind 7 a direct debit result, each keyed by keyId.
        when (kind) {
            0 -> {
                val r = NetworkUtils.sendRequest(this) { fetchAddress(keyId) }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    r.response?.body()?.let { Address(it) }
                }
            }
            1 -> {
                val r = NetworkUtils.sendRequest(this) { fetchDirectDebitContractUrl(keyId) }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    r.response?.body()?.let { toDirectDebitContractURL(it) }
                }
            }
            3 -> {
                val r = NetworkUtils.sendResult(this) { fetchCashRegisterChargeTokenStatus(keyId) }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(CashRegisterChargeTokenStatus(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            4 -> {
                val r = NetworkUtils.sendResult(this) { GetIdentityPresetValuesCall(this, keyId).execute() }
                return when (r) {
                    is ApiSuccess -> {
                        // Unlike the other sendResult branches, a null body here yields
                        // ApiSuccess(null) instead of a failure.
                        val b = r.value as IdentityPresetResponse?
                        ApiSuccess(b?.let { IdentityPreset(it) })
                    }
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            7 -> {
                val r = NetworkUtils.sendRequest(this) { fetchDirectDebitResult(this, keyId) }
                return if (r.isFailure()) {
                    val e = r.error
                    if (e != null) throw e
                    null
                } else {
                    r.response?.body()?.let { DirectDebitResult(it) }
                }
            }
            else -> {
                // Calls the service directly rather than through a call helper, and the response
                // value is discarded.
                val r = NetworkUtils.sendResult(this) { service.registerGiftCode(GiftCodeRequest(keyId)) }
                return when (r) {
                    is ApiSuccess -> ApiSuccess(Unit)
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
        }
    }

    /**
     * Fetches the direct debit site for keyId and id and returns its body as text. It returns null
     * when there is no response or body, and rethrows a carried error on failure.
     */
    suspend fun readResponseBody(keyId: String, id: String): String? {
        val r = NetworkUtils.sendRequest(this) { fetchDirectDebitSite(this, keyId, id) }
        return if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            null
        } else {
            val body = r.response?.body()
            // Reading the whole body into a string is blocking I/O, so it is moved onto the IO
            // dispatcher.
            body?.let { withContext(Dispatchers.IO) { it.string() } }
        }
    }

    /**
     * Sends a deposit with the given token and request. A failure is returned as is, and a success
     * with no value becomes a Network failure.
     */
    suspend fun createDeposit(token: String, req: TransactionsDepositRequest): ApiResult<TransactionsDeposit> {
        val r = NetworkUtils.sendResult(this) { DepositTransactionSender(this, token, req).sendDeposit() }
        return when (r) {
            is ApiSuccess -> r.value?.let { ApiSuccess(TransactionsDeposit(it)) }
                ?: ApiFailure(ApiException.Network(null, null))
            is ApiFailure -> r
        }
    }

    /**
     * Implements ErrorMapper by delegating to NetworkUtils; the call helpers built in this class
     * receive the gateway as their first argument.
     */
    override fun toException(response: Response<*>): ApiException =
        NetworkUtils.toApiException(response)

    /** The terms of the given types (their API names). */
    @JvmName("fetchTermsOfServicesOfTypes")
    suspend fun fetchTermsOfServices(types: List<jp.caldato.core.android.data.network.TermsOfServiceType>): Any? =
        fetchTermsOfServices(types.map { it.name })

    /**
     * Both overloads take a List and erase to the same JVM signature, which is why the other one
     * carries a JvmName. This one sends the type names, rethrows a carried error, and maps each
     * returned term into a TermsOfService model.
     */
    suspend fun fetchTermsOfServices(types: List<String>): Any? {
        val r = NetworkUtils.sendRequest(this) { GetTermsOfServiceCall(this, types).execute() }
        return if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            null
        } else {
            // Any exception raised while mapping the body, for example inside the TermsOfService
            // constructor, is replaced by a Network exception with no cause, so the original error
            // is not passed on.
            try {
                val b = r.response?.body()
                b?.let { b1 ->
                    b1.termsOfServices?.map { TermsOfService(it) }
                }
            } catch (ex: Exception) {
                throw ApiException.Network(null, null)
            }
        }
    }

    /**
     * Requests a login URL, passing checked through to the call. Returns loginUrl and
     * recruitLinkToken from the body as a pair; either half may be null, and the pair itself is
     * null when the body is absent.
     */
    suspend fun fetchRIdLoginUrl(checked: Boolean): Pair<String?, String?>? {
        val r = NetworkUtils.sendRequest(this) { GetRIdLoginUrlCall(this, checked).execute() }
        return if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            null
        } else {
            r.response?.body()?.let {
                Pair(it.loginUrl, it.recruitLinkToken)
            }
        }
    }

    /**
     * Sets the account with this id as the default, with the same true, false or rethrow outcomes
     * as confirmByCode.
     */
    suspend fun confirmById(id: Int): Boolean {
        val r = NetworkUtils.sendRequest(this) { service.updateDefaultBankAccount(id) }
        if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            return false
        }
        return true
    }

    /**
     * Kind 3 fetches the deposit merchant, kind 8 the withdrawal fee criteria, and every other
     * kind the eKYC application URL.
     */
    suspend fun fetchSingle(): Any? {
        when (kind) {
            3 -> {
                val r = NetworkUtils.sendResult(this) { fetchDepositMerchant() }
                return when (r) {
                    is ApiSuccess -> {
                        // The value is cast to the nullable merchant response, and null becomes a
                        // Network failure.
                        val res = r.value as CashRegisterChargeMerchantResponse?
                        if (res != null) ApiSuccess(CashRegisterChargeMerchantInfo(res))
                        else ApiFailure(ApiException.Network(null, null))
                    }
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            8 -> {
                val r = NetworkUtils.sendResult(this) { WithdrawalFeeFetcher(this).fetchWithdrawalFeeCriteria() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(WithdrawalFeeCriteria(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> r
                }
            }
            else -> {
                val r = NetworkUtils.sendResult(this) { EkycApplicationUrlCall(this)() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(it.ekycApplicationUrl) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
        }
    }

    /**
     * Returns only the result code field for the given id, or null when the response or body is
     * missing.
     */
    suspend fun fetchLinkResultCode(id: String): RecruitLinkResultCode? {
        val r = NetworkUtils.sendRequest(this) { GetRIdLinkResultCall(this, id).execute() }
        return if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            null
        } else {
            r.response?.body()?.recruitLinkResultCode
        }
    }

    /**
     * Converts each accepted term into a request item, keeping the list order; an empty list still
     * sends a request with no items.
     */
    suspend fun updateTermsAgreements(acceptances: List<TermsOfService>): Boolean {
        val mapped = acceptances.map { UpdateTocAgreementsRequest.Item(it) }
        val req = UpdateTocAgreementsRequest(mapped)
        val r = NetworkUtils.sendRequest(this) { UpdateTocAgreementsCall(this, req).execute() }
        if (r.isFailure()) {
            val e = r.error
            if (e != null) throw e
            return false
        }
        return true
    }

    /**
     * Kind 3 issues a cash register charge barcode; any other kind fetches the eKYC fault reasons.
     */
    suspend fun fetchFaultOrBarcode(): Any? {
        when (kind) {
            3 -> {
                val r = NetworkUtils.sendResult(this) { issueCashRegisterChargeBarcode() }
                return when (r) {
                    is ApiSuccess -> {
                        val res = r.value as CashRegisterChargeBarcodeResponse?
                        if (res != null) ApiSuccess(CashRegisterChargeBarcode(res))
                        else ApiFailure(ApiException.Network(null, null))
                    }
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
            else -> {
                // As in the barcode branch, a success with a null value becomes a Network failure.
                val r = NetworkUtils.sendResult(this) { EkycFaultReasonsCall(this)() }
                return when (r) {
                    is ApiSuccess -> r.value?.let { ApiSuccess(EkycFaultReasonsInfo(it)) }
                        ?: ApiFailure(ApiException.Network(null, null))
                    is ApiFailure -> ApiFailure(r.error)
                }
            }
        }
    }
}
