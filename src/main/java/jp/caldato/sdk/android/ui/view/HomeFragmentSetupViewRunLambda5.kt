/*
 * Click listener that gets the HomeViewModel from the home fragment and launches HomeMenuActionJob
 * as a coroutine on that view model.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import base.lib.sdk.android.ui.viewmodel.HomeMenuActionJob
import base.lib.sdk.android.ui.viewmodel.HomeViewModel

class HomeFragmentSetupViewRunLambda5(
    val `this$0`: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel: HomeViewModel = `this$0`.getViewModel()
        // viewModelScope cancels this job when the view model is cleared.
        viewModel.viewModelScope.launch(block = HomeMenuActionJob(viewModel, null))
    }
}
