/*
 * Watches the postal code box; once a new seven-character code is typed, it validates the code and
 * may start an address lookup.
 */
package jp.caldato.sdk.android.ui.view

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import sdk.core.android.app.ui.viewmodel.PostalCodeLookupTask
import shared.util.text.format.convertToHalfWidth

class PostalCodeTextWatcher(
    val fragment: FundTransferAccountRegistrationFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO OPS
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NO OPS
    }

    override fun afterTextChanged(s: Editable?) {
        with(fragment.viewModel) {
            val postalCodeText = fragment.binding.postalCode.text.toString()
            val postalCode = postalCodeText.convertToHalfWidth()
            // a complete postal code has seven digits; only look it up once per new value
            if (postalCode.length == 7 && lastPostalCode != postalCode) {
                // A failed check only sets the current UI state again to refresh observers, while
                // a passing one launches PostalCodeLookupTask in viewModelScope.
                if (!checkPostalCode(postalCode)) _uiState.setValue(_uiState.value)
                else viewModelScope.launch(block = PostalCodeLookupTask(this, postalCode, null))
            }
            // This is stored on every change, so deleting a digit from 1234567 and retyping it
            // gives 123456 and then 1234567, and the lookup runs again.
            lastPostalCode = postalCode
        }
    }
}
