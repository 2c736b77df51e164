package jp.caldato.sdk.android.ui.view.dialog.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.IdleState
import app.payment.NationalitySelectedState
import app.payment.ReadyState
import app.payment.SessionRepository
import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.SecurePreferences
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.launch
import state.toPatternType

/**
 * Backs APIExceptionDialog's "customer status incorrect" flow: the customer status is fetched
 * again and the screen the new status calls for is signalled as an event.
 */
class APIExceptionDialogViewModel(
    private val repository: CaldaToRepository = CaldaToRepository(),
) : ViewModel() {

    /** Read by the dialog when it clears the login (stored tokens). */
    val accountRepository = SecurePreferences()

    /** Clears the stored tokens and the in-memory session. */
    val sessionRepository = SessionRepository()

    private val loadingLive = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLive

    val apiExceptionEvent = MutableLiveData<ValueBox<ApiException>>()

    /** e-KYC without / with the flag (identity verification not yet done). */
    val flagRedirectOffEvent = MutableLiveData<ValueBox<Boolean>>()
    val flagRedirectOnEvent = MutableLiveData<ValueBox<Boolean>>()

    /** Identity document selection for a re-request with a known nationality. */
    val idVerifyEvent = MutableLiveData<ValueBox<IdVerifyInfo>>()

    /** The identity documents are to be sent again (document upload). */
    val secondDefaultScreenEvent = MutableLiveData<ValueBox<Boolean>>()

    /** The account can no longer be used: log out and start over. */
    val logoutEvent = MutableLiveData<ValueBox<Boolean>>()

    fun fetchCustomerStatus() {
        viewModelScope.launch {
            loadingLive.value = true
            try {
                when (val result = repository.getCustomerStatus()) {
                    is ApiSuccess -> result.value?.let { status ->
                        when (val pattern = status.toPatternType()) {
                            is IdleState -> flagRedirectOffEvent.value = ValueBox(true)
                            is ReadyState -> flagRedirectOnEvent.value = ValueBox(true)
                            is NationalitySelectedState -> idVerifyEvent.value = ValueBox(
                                IdVerifyInfo(reRequest = pattern.enabled, nationalityCode = pattern.nationality)
                            )
                            is ErrorOnlyState -> secondDefaultScreenEvent.value = ValueBox(true)
                            is ClosedState -> logoutEvent.value = ValueBox(true)
                            // Active again, or documents under review: nothing to redirect to.
                            else -> Unit
                        }
                    }
                    is ApiFailure -> apiExceptionEvent.value = ValueBox(result.error)
                }
            } finally {
                loadingLive.value = false
            }
        }
    }
}
