package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Saves the entered nickname in the view model's scope (the nickname screen's save button). */
fun ProfileEditViewModel.launchNicknameUpdate(nickname: String) {
    viewModelScope.launch { inputValidationCoroutine(nickname) }
}
