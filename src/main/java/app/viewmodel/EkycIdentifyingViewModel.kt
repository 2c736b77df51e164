package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.repository.account.UserRepository
import kotlinx.coroutines.launch

/**
 * The "identification under review" screen (EkycIdentifyingFragment): checks the screening on
 * opening and when its link (the binding's [termsLive]) is tapped. A finished screening leaves for
 * the top screen, a refused one back to the request screen; while it runs the screen stays.
 */
class EkycIdentifyingViewModel(
    private val userRepository: UserRepository = UserRepository()
) : ViewModel() {

    /** The "check the review" link. */
    @JvmField
    val termsLive: MutableLiveData<ValueBox<Boolean>> = VerificationViewModel.ClickEvent { checkStatus() }

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState
    val transitToMasterTop = MutableLiveData<ValueBox<Boolean>>()
    val transitToRequest = MutableLiveData<ValueBox<Boolean>>()
    val apiError = MutableLiveData<ValueBox<ApiException?>>()

    fun checkStatus() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                when (val result = userRepository.getCustomerStatus()) {
                    is ApiSuccess -> when (result.value?.ekycStatus) {
                        GetCustomerStatusResponse.EkycStatus.SCREENING_OK -> transitToMasterTop.value = ValueBox(true)
                        GetCustomerStatusResponse.EkycStatus.SCREENING_NOT,
                        GetCustomerStatusResponse.EkycStatus.SCREENING_REQUIRED -> transitToRequest.value = ValueBox(true)
                        else -> Unit
                    }
                    is ApiFailure -> apiError.value = ValueBox(result.error)
                }
            } finally {
                loadingState.value = false
            }
        }
    }
}
