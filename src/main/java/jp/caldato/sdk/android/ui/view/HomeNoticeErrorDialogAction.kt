/*
 * Shows an API error dialog with the notice-not-displayed message when invoked with true.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.R

/**
 * API失敗時のエラーダイアログ表示
 */
internal class HomeNoticeErrorDialogAction(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {

    override fun invoke(showErrorDialog: Boolean) {
        if (showErrorDialog) {
            // requireContext throws if the fragment is detached, so this must run while it is
            // attached.
            val errorMessage = fragment.requireContext().getString(R.string.coin_plus_error_message_not_display_notice)
            fragment.showApiErrorDialog(errorMessage)
        }
    }
}
