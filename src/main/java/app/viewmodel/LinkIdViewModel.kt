/*
 * Holds the state of a settings screen that shows a bank account registration status. It loads the
 * customer record to pick a registered or unregistered status and fill the screen texts, and it
 * fetches a registration result that triggers navigation back. Both repositories are built on the
 * same APIService. Failures set hasError; fetchBankAccountStatus catches its ApiException and
 * exposes it through apiException, while fetchRegistrationStatus rethrows to its caller.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox
import app.result.ApiResult
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.IdentityPreset
import jp.caldato.sdk.android.ui.view.SettingLinkIdSettingViewFragment

class LinkIdViewModel(private val context: Context?, apiService: APIService) : ViewModel() {
    val shouldStartFundTransferAccountRegistration: MutableLiveData<ValueBox<Boolean>> = MutableLiveData(ValueBox(false))

    val shouldNavigateBack: MutableLiveData<ValueBox<Boolean>> = MutableLiveData(ValueBox(false))

    val titleText: MutableLiveData<String?> = MutableLiveData()

    val contentText: MutableLiveData<String?> = MutableLiveData()

    val primaryButtonText: MutableLiveData<String?> = MutableLiveData()

    val textButtonText: MutableLiveData<String?> = MutableLiveData()

    val shouldShowLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val apiException: MutableLiveData<ValueBox<ApiException>> = MutableLiveData()

    val layoutId: Int = R.layout.coin_plus_fragment_setting_link_id_setting_view
    private val customerRepository: CaldaToRepository = CaldaToRepository(apiService)
    private val repository: ServiceGateway = ServiceGateway(apiService, 4)
    var isPresetVerificationInfo = false
    var hasError: Boolean = false

    /** The icon font of the screen's close button. */
    val fontResourceId: Int = R.raw.coin_plus_coin_regular

    /** True while the error dialog whose OK button leads back is showing. */
    var isDialogShowing: Boolean = false

    /** Loads the registration status texts; an API error is shown as a dialog. */
    suspend fun fetchBankAccountStatus() {
        try {
            loadIdentityPreset()
        } catch (e: ApiException) {
            // Assigning value directly rather than posting means this must run on the main thread;
            // loading is hidden afterwards whether or not the load failed.
            apiException.value = ValueBox(e)
        }
        shouldShowLoading.value = false
    }

    @Throws(ApiException::class)
    suspend fun loadIdentityPreset() {
        when (val result = customerRepository.fetchCustomer(false)) {
            is ApiSuccess -> result.value.let { data ->
                this.isPresetVerificationInfo = data.identityVerificationEnteredFlag
                // A true identityVerificationEnteredFlag selects REGISTERED and false selects
                // UNREGISTERED; the chosen status supplies the string ids for the four texts
                // below.
                val status = if (data.identityVerificationEnteredFlag) {
                    SettingLinkIdSettingViewFragment.BankAccountStatus.REGISTERED
                } else {
                    SettingLinkIdSettingViewFragment.BankAccountStatus.UNREGISTERED
                }

                titleText.postValue(context?.getString(status.titleId))
                // A status without a contentId, or a null context, posts null instead of a string.
                contentText.postValue(status.contentId?.let { context?.getString(it) })
                primaryButtonText.postValue(context?.getString(status.primaryButtonText))
                textButtonText.postValue(context?.getString(status.textButtonText))
            }
            is ApiFailure -> {
                // The failure is recorded in hasError and its error is rethrown, so callers such
                // as fetchBankAccountStatus decide how to show it.
                this.hasError = true
                throw (result.error)
            }
        }
    }

    @Throws(ApiException::class)
    suspend fun fetchRegistrationStatus() {
        try {
            val result = repository.fetchByKind()
            // Only a non-null result hides loading and requests navigation back; a null result
            // leaves both untouched.
            if (result != null) {
                this.shouldShowLoading.postValue(false)
                this.shouldNavigateBack.postValue(ValueBox(true))
            }
        } catch (e: ApiException) {
            this.hasError = true
            throw e
        }
    }
}
