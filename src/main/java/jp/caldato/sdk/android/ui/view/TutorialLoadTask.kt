package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.viewModelScope
import app.viewmodel.BooleanStateViewModel
import app.viewmodel.loadResult
import kotlinx.coroutines.launch

/**
 * Starts the tutorial's campaign banner load (page 0) in the view model's scope.
 */
object TutorialLoadTask {
    @JvmStatic
    fun launchLoad(viewModel: BooleanStateViewModel) {
        viewModel.viewModelScope.launch { viewModel.loadResult() }
    }
}
