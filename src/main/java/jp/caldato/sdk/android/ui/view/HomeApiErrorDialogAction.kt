/*
 * Shows the fragment's API error dialog through showForMasterTop when invoked with a non-null
 * exception, and does nothing for null.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.data.exception.ApiException

/**
 * サーバーエラーダイアログ
 */
internal class HomeApiErrorDialogAction(
    private val fragment: HomeFragment
) : Function1<ApiException?, Unit> {

    override fun invoke(exception: ApiException?) {
        exception?.let { fragment.apiExceptionDialog.showForMasterTop(it) }
    }
}
