/*
 * Loads the customer's bank accounts and publishes the list, an empty-state event or the failure
 * to the input view model, then clears the busy flag.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox
import jp.caldato.core.android.model.BankAccounts
import kotlinx.coroutines.delay

class BankAccountsLoadCoroutine(
    private val viewModel: CustomerInputViewModel,
    private val startTime: Long,
) {
    suspend fun execute() {
        when (val result = viewModel.repository.fetchByKind()) {
            is ApiSuccess<*> -> {
                val accounts = result.value as BankAccounts
                val endTime = System.currentTimeMillis()
                val delayTime = viewModel.context
                    .resources
                    .getInteger(android.R.integer.config_mediumAnimTime)
                    .toLong()
                // Keeps the wait visible for at least the platform's medium animation time since
                // startTime: if that resource were 400 and 150 ms had passed, it waits 250 ms
                // more.
                if (endTime - startTime < delayTime) {
                    delay(delayTime - (endTime - startTime))
                }

                val bankAccounts = accounts.bankAccounts
                // A null or empty list counts as no accounts and raises the empty-state event
                // instead.
                if (!bankAccounts.isNullOrEmpty()) {
                    viewModel.isSaved.value = true
                    viewModel.dateErrorLiveData.value = bankAccounts
                    viewModel.isSubmitting = accounts.bankAccountsLimitOverFlag
                } else {
                    viewModel.genderLiveData.value = ValueBox(true)
                }
            }
            is ApiFailure -> {
                // Only the first failure sets the flag; an existing true or false value is kept.
                if (viewModel.lastValidation == null) {
                    viewModel.lastValidation = true
                }
                viewModel.streetLiveData.value = ValueBox(result.error)
            }
        }
        viewModel.isBusy.value = false
    }
}
