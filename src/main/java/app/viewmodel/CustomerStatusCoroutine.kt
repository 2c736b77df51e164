/*
 * Fetches the customer's status from the view model's repository and turns it into at most one UI
 * event on the view model. loadingState is set to true before the call and back to false after it.
 * On success, toPatternType maps the status to a state class, and each class posts a ValueBox to
 * its own LiveData. On failure, errorState is set directly.
 */
package app.viewmodel

import app.event.ValueBox
import state.toPatternType
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.IdleState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.CoroutineScope

class CustomerStatusCoroutine(val viewModel: BankBranchSelectViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Holds the scope passed to the latest invoke. It is assigned before any other step runs.
     */
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        this.viewModel.loadingState.value = true
        val r = this.viewModel.repository.getCustomerStatus()
        if (r is ApiSuccess) {
            // NationalitySelectedState carries its enabled flag and nationality into IdVerifyInfo.
            // PendingState and any unmatched state post nothing, so only the loading flag changes.
            when (val ix = (r.value as CustomerStatus).toPatternType()) {
                is IdleState -> this.viewModel.urlState.postValue(ValueBox(true))
                is ReadyState -> this.viewModel.pageIconState.postValue(ValueBox(true))
                is NationalitySelectedState -> this.viewModel.progressState.postValue(ValueBox(IdVerifyInfo(reRequest = ix.enabled, nationalityCode = ix.nationality)))
                is ErrorOnlyState -> this.viewModel.finishedState.postValue(ValueBox(true))
                is OpenState -> this.viewModel.pageTitleState2.postValue(ValueBox(true))
                is ClosedState -> this.viewModel.backState.postValue(ValueBox(true))
                is PendingState -> {
                }
                else -> {
                }
            }
        } else if (r is ApiFailure) {
            this.viewModel.errorState.value = ValueBox(r.error)
        }
        // This runs after either the success or the failure branch.
        this.viewModel.loadingState.value = false
    }
}
