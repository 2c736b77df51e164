/*
 * Shows the API error dialog for a non-null exception.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.data.exception.ApiException

/**
 * サーバーエラーダイアログ
 */
internal class HomeCardErrorDialogAction(
    private val fragment: HomeFragment
) : Function1<ApiException?, Unit> {

    override fun invoke(exception: ApiException?) {
        // Skipped when the dialog helper reports a dialog already present, so repeated card errors
        // do not stack dialogs.
        if (exception != null && !fragment.apiExceptionDialog.hasApiExceptionDialog()) {
            fragment.apiExceptionDialog.showForMasterTop(exception)
        }
    }
}
