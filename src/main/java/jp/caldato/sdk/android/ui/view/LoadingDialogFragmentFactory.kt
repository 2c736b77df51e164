/*
 * Stateless singleton factory that builds a new LoadingDialogFragment on each invocation.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment

internal object LoadingDialogFragmentFactory : () -> LoadingDialogFragment {
    override fun invoke(): LoadingDialogFragment = LoadingDialogFragment()
}
