/*
 * Loads a forced-stop notice from the view model's gateway and copies its texts onto the view
 * model's LiveData, with a loading flag set around the call. loadState is the entry point: it
 * opens a coroutineScope and runs a new ForcedStopCoroutine in it, so it returns only after the
 * fetch and every update are done. An ApiException becomes either an unexpected-error flag or an
 * exception event.
 */
package app.viewmodel

import kotlinx.coroutines.coroutineScope

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.ForcedStop
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the forced stop notice into the screen.
 */
suspend fun ShowDialogViewModel.loadState() = coroutineScope { ForcedStopCoroutine(this@loadState).invoke(this) }

class ForcedStopCoroutine(val viewModel: ShowDialogViewModel) : suspend (CoroutineScope) -> Unit {
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        this.viewModel.shouldShowLoading.value = true
        try {
            try {
                // A null result leaves the texts and the visibility unchanged. Exceptions other
                // than ApiException are not caught here; they leave after the finally block clears
                // loading.
                val r = this.viewModel.gateway.fetchByKind() as ForcedStop?
                if (r != null) {
                    this.viewModel.screenTitleText.value = r.screenTitle
                    this.viewModel.messageTitleText.value = r.messageTitle
                    this.viewModel.messageText.value = r.messageText
                    // The view's visibility changes only after a non-null notice has filled the
                    // three texts.
                    this.viewModel.viewVisibility.value = Integer.valueOf(0)
                }
            } catch (e: ApiException) {
                val dialogType = APIExceptionDialog.getDialogType(e)
                // A null dialog type gets the same unexpected-error flag as UNEXPECTED_ERROR. Only
                // the other types pass the exception itself to apiExceptionEvent.
                if (dialogType === APIExceptionDialog.DialogType.UNEXPECTED_ERROR) {
                    this.viewModel.unexpectedErrorState.value = ValueBox(true)
                } else if (dialogType != null) {
                    this.viewModel.apiExceptionEvent.value = ValueBox(e)
                } else {
                    this.viewModel.unexpectedErrorState.value = ValueBox(true)
                }
            }
        } finally {
            this.viewModel.shouldShowLoading.value = false
        }
    }
}
