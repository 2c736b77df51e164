/*
 * Supplies a new LoadingDialogFragment on each call, so every caller gets its own instance.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment

/**
 * ローディングダイアログ
 */
internal object PaymentQrFragmentLoadingDialogFragmentProvider :
    Function0<LoadingDialogFragment> {
    override fun invoke(): LoadingDialogFragment =
        LoadingDialogFragment()
}
