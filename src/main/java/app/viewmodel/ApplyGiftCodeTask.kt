package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The gift code input's "receive" action (its binding calls it with the code typed in): redeems the
 * code in the view model's scope with the loading mark shown; a known error sets [GiftCodeViewModel.hasError]
 * so the screen focuses the input again.
 */
object ApplyGiftCodeTask {
    @JvmStatic
    fun launch(viewModel: GiftCodeViewModel, code: String) {
        viewModel.viewModelScope.launch {
            viewModel.isLoading.value = true
            viewModel.hasError.value = false
            try {
                val shownError = viewModel.redeemGiftCode(code.trim())
                viewModel.hasError.value = shownError
            } finally {
                viewModel.isLoading.value = false
            }
        }
    }
}
