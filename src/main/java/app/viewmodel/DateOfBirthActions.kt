package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Saves the entered date of birth in the view model's scope (the date of birth screen's save button). */
fun DateInputViewModel.saveDateOfBirth(year: String, month: String, day: String) {
    viewModelScope.launch { NameCheckCoroutine(this@saveDateOfBirth, year, month, day).execute() }
}
