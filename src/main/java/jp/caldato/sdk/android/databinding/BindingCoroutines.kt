/*
 * Each handler launches the view model's suspend work in viewModelScope and returns at once, so a
 * click never blocks the main thread and the work is cancelled when the view model is cleared.
 */
@file:JvmName("BindingCoroutines")

package jp.caldato.sdk.android.databinding

import androidx.lifecycle.viewModelScope
import app.viewmodel.ChargeCompleteViewModel
import app.viewmodel.CustomerInfoViewModel
import app.viewmodel.UpdateNameTask
import app.viewmodel.PaymentViewModel
import app.viewmodel.TermsReAgreementViewModel
import app.viewmodel.cancelTimerBlock
import app.viewmodel.checkBoolean
import app.viewmodel.validateAndSubmit
import kotlinx.coroutines.launch

/**
 * Click handlers of the binding classes that start a view model's suspend work in its scope.
 */
fun launchValidateAndSubmit(viewModel: PaymentViewModel) {
    viewModel.viewModelScope.launch { viewModel.validateAndSubmit() }
}

fun launchCancelTimer(viewModel: ChargeCompleteViewModel) {
    viewModel.viewModelScope.launch { viewModel.cancelTimerBlock() }
}

fun launchAgreement(viewModel: TermsReAgreementViewModel) {
    viewModel.viewModelScope.launch { viewModel.checkBoolean() }
}

fun launchUpdateName(viewModel: CustomerInfoViewModel) {
    // A new UpdateNameTask is made per launch, so two quick clicks run two tasks side by side.
    viewModel.viewModelScope.launch { UpdateNameTask(viewModel).execute() }
}
