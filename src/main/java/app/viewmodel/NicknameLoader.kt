/*
 * Loads the nickname, using an empty string when it is null. A failure marks the error dialog as
 * pending and posts the error. Loading is hidden either way.
 */
package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox

suspend fun ProfileEditViewModel.loadNickname() {
    val result = repository.fetchCustomer(false)
    when (result) {
        is ApiSuccess -> {
            nickname.value = result.value.nickname ?: ""
        }
        is ApiFailure -> {
            isApiExceptionDialogPending = true
            basicError.value = ValueBox(result.error)
        }
    }
    shouldShowLoading.value = false
}
