/*
 * Shows the fragment's API error dialog for each non-null exception passed in; a null value is
 * ignored and shows nothing.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.data.exception.ApiException

/**
 * カードビューのエラーハンドリング
 */
internal class PaymentQrCardErrorDialogAction(private val fragment: PaymentQrFragment) :
    Function1<ApiException?, Unit> {
    override fun invoke(exception: ApiException?) {
        exception?.let {
            fragment.apiExceptionDialog.show(it)
        }
    }
}
