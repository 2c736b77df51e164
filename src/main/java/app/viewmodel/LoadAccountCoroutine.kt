/*
 * Loads the account through loadAccountUseCase and posts the result's fields into the view model's
 * state holders, or posts the failure's error into progressState when the call fails.
 */
package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess
import app.tutorial.FutureFactory

suspend fun AccountViewModel.loadAccount() {
    errorState.postValue("1.10.0 (${FutureFactory.create(storage.getEnvironment()).environment})")
    when (val result = loadAccountUseCase(false)) {
        is ApiSuccess -> {
            titleState.postValue(appContext?.getString(R.string.toolbar_title, result.value.serviceId))
            messageState.postValue(result.value.nickname)
            dialogState.postValue(result.value.iconUrl)
        }
        is ApiFailure -> {
            progressState.postValue(result.error)
        }
    }
    // This runs after either branch, so enabledState always ends as false.
    enabledState.postValue(false)
}
