package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ValueBox
import app.storage.SecurePreferences

/**
 * The create-account start screen: whether the first-run tutorial is still to be shown, and its
 * shown/completed events.
 */
class CreateAccountStartViewModel : ViewModel() {
    val securePreferences = SecurePreferences()
    val tutorialVisible = MutableLiveData<Boolean>(false)
    val tutorialShownEvent = MutableLiveData<ValueBox<Unit>>()
    val tutorialCompleteEvent = MutableLiveData<ValueBox<Unit>>()
}
