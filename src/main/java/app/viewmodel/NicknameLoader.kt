package app.viewmodel

import app.api.ApiFailure
import app.api.ApiSuccess
import app.event.ValueBox

suspend fun ProfileEditViewModel.loadNickname() {
    val result = repository.fetchCustomer(isCache = false)
    when (result) {
        is ApiSuccess -> {
            // A null nickname is shown as an empty field.
            nameInput.value = result.value.nickname ?: ""
        }
        is ApiFailure -> {
            isLoaded = true
            flag.value = ValueBox(result.value)
        }
    }
    // Cleared after either outcome.
    loading.value = false
}
