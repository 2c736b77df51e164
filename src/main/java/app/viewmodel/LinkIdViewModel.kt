package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.net.ApiResult
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.IdentityPreset
import jp.caldato.sdk.android.ui.view.SettingLinkIdSettingViewFragment

/**
 * A null context makes every text LiveData receive null.
 */
class LinkIdViewModel(private val context: Context?, apiService: APIService) : ViewModel() {
    val isLoading: MutableLiveData<ValueBox<Boolean>> = MutableLiveData(ValueBox(false))

    val isDone: MutableLiveData<ValueBox<Boolean>> = MutableLiveData(ValueBox(false))

    val titleText: MutableLiveData<String?> = MutableLiveData()

    val contentText: MutableLiveData<String?> = MutableLiveData()

    val primaryButtonText: MutableLiveData<String?> = MutableLiveData()

    val textButtonText: MutableLiveData<String?> = MutableLiveData()

    val isProcessing: MutableLiveData<Boolean> = MutableLiveData(false)

    val errorMessage: MutableLiveData<String> = MutableLiveData()

    val layoutId: Int = R.layout.fragment_setting_link_id_setting_view
    private val repository: ServiceGateway = ServiceGateway(apiService)
    private var identityVerificationEntered = false
    /**
     * Set on a failed preset load or status fetch and never reset to false here.
     */
    var hasError: Boolean = false

    @Throws(ApiException::class)
    suspend fun loadIdentityPreset() {
        // A success with null data posts nothing and changes no state.
        when (val result: ApiResult<IdentityPreset?> = repository.fetchByKey(null)) {
            is ApiResult.ApiSuccess -> result.data?.let { data ->
                this.identityVerificationEntered = data.identityVerificationEnteredFlag
                // The entered flag picks the status, which supplies all four text resource ids.
                val status = if (data.identityVerificationEnteredFlag) {
                    SettingLinkIdSettingViewFragment.BankAccountStatus.REGISTERED
                } else {
                    SettingLinkIdSettingViewFragment.BankAccountStatus.UNREGISTERED
                }

                titleText.postValue(context?.getString(status.titleId))
                // contentId may be null, and then contentText is posted as null.
                contentText.postValue(status.contentId?.let { context?.getString(it) })
                primaryButtonText.postValue(context?.getString(status.primaryButtonText))
                textButtonText.postValue(context?.getString(status.textButtonText))
            }
            is ApiResult.ApiFailure -> {
                // hasError is set before the rethrow, so it is already true when the caller
                // catches the error.
                this.hasError = true
                throw (result.error)
            }
        }
    }

    @Throws(ApiException::class)
    suspend fun fetchRegistrationStatus() {
        try {
            val result = repository.fetchByKind()
            // A null result leaves isProcessing and isDone unchanged.
            if (result != null) {
                this.isProcessing.postValue(false)
                this.isDone.postValue(ValueBox(true))
            }
        } catch (e: ApiException) {
            // Only ApiException sets hasError; other exceptions propagate without it.
            this.hasError = true
            throw e
        }
    }
}
