/*
 * Wraps session and member API calls. Each call goes through NetworkUtils.sendRequest with this
 * repository as its error mapper, throws the mapped error on failure, returns false when a failure
 * carries no error, and returns true on success. quitService and logout also wipe local session
 * data through clearSession, which removes the stored keys and then resets the shared
 * ChargeSessionManager instance.
 */
package app.payment

import app.caldato.support.NetworkUtils
import app.caldato.support.SseServiceHolder
import app.storage.SecurePreferences
import app.storage.StorageKey
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.NicknameUpdateRequest
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.UpdateCustomerAddressRequest
import jp.caldato.core.android.data.network.UpdateCustomerNameRequest

/**
 * セッションおよび会員情報に関するAPI呼び出しを行うリポジトリ
 */
class SessionRepository: ErrorMapper {

    /**
     * Public default APIService instance used by every call in this repository.
     */
    val apiService: APIService = APIService.default()
    private val secureStorage: SecurePreferences = SecurePreferences()
    private val sseService: ChargeSessionManager = SseServiceHolder.service

    suspend fun quitService(): Boolean {
        val apiResult = NetworkUtils.sendRequest(this) {
            apiService.quitService()
        }
        // On success the login-completed flag is removed here in addition to clearSession, because
        // clearStoredTokens does not remove LOGIN_COMPLETED; logout leaves that flag in place.
        if (apiResult.isFailure()) {
            // Rethrows the mapped ApiException, so callers handle the failure themselves and no
            // local data is touched.
            apiResult.error?.let {
                throw it
            }
            // Reached only when a failure carries no error; local data is then kept.
            return false
        } else {
            // ログイン完了情報を削除
            secureStorage.remove(StorageKey.LOGIN_COMPLETED)
            // トークン情報を削除
            clearSession()
            return true
        }
    }

    suspend fun saveCustomer(contractId: String, names: ArrayList<UpdateCustomerNameRequest>): Boolean {
        val apiResult = NetworkUtils.sendRequest(this) {
            apiService.updateName(
                contractId, names
            )
        }
        if (apiResult.isFailure()) {
            apiResult.error?.let {
                throw it
            }
            return false
        } else {
            return true
        }
    }

    suspend fun saveDirectDebit(contractId: String, addresses: ArrayList<UpdateCustomerAddressRequest>): Boolean {
        val apiResult = NetworkUtils.sendRequest(this) {
            // The address list is wrapped in AddressUpdateListRequest, while saveCustomer sends
            // its name list directly.
            apiService.updateAddress(
                contractId, AddressUpdateListRequest(addresses)
            )
        }
        if (apiResult.isFailure()) {
            apiResult.error?.let {
                throw it
            }
            return false
        } else {
            return true
        }
    }

    suspend fun logout(): Boolean {

        val apiResult = NetworkUtils.sendRequest(this) {
            apiService.logout()
        }
        // Local tokens are cleared only after the server accepts the logout; a thrown error leaves
        // them stored.
        return if (apiResult.isFailure()) {
            apiResult.error?.let {
                throw it
            }
            false
        } else {
            // トークン情報を削除
            clearSession()
            true
        }
    }

    suspend fun updateNickname(nickname: String): Boolean {
        val apiResult = NetworkUtils.sendRequest(this) {
            apiService.updateCustomerNickname(NicknameUpdateRequest(nickname))
        }
        return if (apiResult.isFailure()) {
            apiResult.error?.let { throw it }
            false
        } else {
            true
        }
    }

    /**
     * The requests are copied into an ArrayList before they are sent.
     */
    suspend fun uploadIdCards(requests: List<IdentityVerificationRequest>): Boolean {
        val apiResult = NetworkUtils.sendRequest(this) {
            apiService.uploadIdCard(ArrayList(requests))
        }
        return if (apiResult.isFailure()) {
            apiResult.error?.let { throw it }
            false
        } else {
            true
        }
    }

    /**
     * セッション情報をクリアする
     */
    fun clearSession() {
        // Local keys are removed first, then the shared ChargeSessionManager instance is reset; no
        // network call is made, so it can run on its own.
        this.clearStoredTokens()
        ChargeSessionManager.instance.reset()
    }

    /** 保存したトークン情報を削除する */
    fun clearStoredTokens(){
        // Removes the tokens, the PIN, the biometric flag, saved payment tokens and several
        // display and charge flags; LOGIN_COMPLETED is not among them.
        secureStorage.remove(StorageKey.ENCRYPTED_ACCESS_TOKEN)
        secureStorage.remove(StorageKey.ENCRYPTED_REFRESH_TOKEN)
        secureStorage.remove(StorageKey.ACCESS_TOKEN_LEVEL)
        secureStorage.remove(StorageKey.ENCRYPTED_PIN)
        secureStorage.remove(StorageKey.USE_BIOMETRIC_AUTH)
        secureStorage.remove(StorageKey.ENCRYPTED_PAYMENT_TOKEN)
        secureStorage.remove(StorageKey.COIN_SERVICE_ID)
        secureStorage.remove(StorageKey.FUND_TRANSFER_COMPLETED)
        secureStorage.remove(StorageKey.PAYMENT_SOUND_ON)
        secureStorage.remove(StorageKey.PROMOTE_REGISTRATION_DISPLAYED)
        secureStorage.remove(StorageKey.CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED)
        secureStorage.remove(StorageKey.CHARGE_TAB)
        secureStorage.remove(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN)
    }

    /**
     * Passed as the error mapper to every sendRequest call above; it delegates to
     * NetworkUtils.toApiException.
     */
    override fun toException(response: Response<*>): ApiException? = NetworkUtils.toApiException(response)
}
