/*
 * A singleton factory that returns a new LoadingDialogFragment on every call, so no instance is
 * reused.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment

/**
 * Loadingダイアログ生成
 */
internal object HomeFragmentLoadingDialogFragment2 : Function0<LoadingDialogFragment> {
    override fun invoke(): LoadingDialogFragment {
        return LoadingDialogFragment()
    }
}
