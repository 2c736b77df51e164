/*
 * Asks the repository for the customer's status and turns the answer into one-shot events wrapped
 * in ValueBox, with loading raised while the request runs. underExaminationCheckBlock runs its
 * work in viewModelScope, so clearing the view model cancels it. A success picks at most one
 * outcome by the order of its when branches, and an ApiFailure posts its error instead.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.IdVerifyMode
import kotlinx.coroutines.launch

/**
 * The "ID documents submitted" screen (IdCardUploadFragment): on each resume it checks how the
 * identification stands and leaves for the next screen once the check has an outcome.
 */
class IdCardUploadViewModel(
    private val repository: CaldaToRepository = CaldaToRepository()
) : ViewModel() {
    val loading = MutableLiveData(false)
    /** The identification has to start over from the SDK's start screen. */
    val idVerifyStart = MutableLiveData<ValueBox<Boolean>>()
    /** Identified: on to the home screen. */
    val fundTransferCheckBlockFinished = MutableLiveData<ValueBox<Boolean>>()
    val navigateToTransferAfterIdCardVeriId = MutableLiveData<ValueBox<Boolean>>()
    val navigateToTransferAfterTransferVeriId = MutableLiveData<ValueBox<Boolean>>()
    /** The documents were refused: take them again. */
    val navigateToIdVerify = MutableLiveData<ValueBox<IdVerifyInfo>>()
    val errorFundTransferCheckBlock = MutableLiveData<ValueBox<String?>>()
    val errorFundTransferCheckBlockApiException = MutableLiveData<ValueBox<ApiException?>>()
    val errorCommon = MutableLiveData<ValueBox<Boolean>>()

    fun underExaminationCheckBlock() {
        loading.value = true
        viewModelScope.launch {
            when (val result = repository.getCustomerStatus()) {
                is ApiSuccess -> {
                    val status = result.value
                    when {
                        // A success whose body is null counts as a common error, not an API
                        // failure.
                        status == null -> errorCommon.value = ValueBox(true)
                        // reRequestFlag is tested before identificationStatus, so a status with
                        // reRequestFlag true and COMPLETED still goes back to document capture. A
                        // null nationalityCode falls back to JAPAN.
                        status.reRequestFlag -> navigateToIdVerify.value = ValueBox(
                            IdVerifyInfo(IdVerifyMode.ID_ONLY, reRequest = true, nationalityCode = status.nationalityCode ?: jp.caldato.core.android.model.NationalityCode.JAPAN)
                        )
                        status.identificationStatus == GetCustomerStatusResponse.IdentificationStatus.COMPLETED ->
                            fundTransferCheckBlockFinished.value = ValueBox(true)
                        // Any other identificationStatus matches no branch, so no event is posted
                        // and only loading is cleared.
                        status.identificationStatus == GetCustomerStatusResponse.IdentificationStatus.REQUESTING_UPLOAD ->
                            idVerifyStart.value = ValueBox(true)
                    }
                }
                is ApiFailure -> errorFundTransferCheckBlockApiException.value = ValueBox(result.error)
            }
            // Both the success and the failure branch reach this line, so the loading flag is
            // cleared after either outcome.
            loading.value = false
        }
    }
}
