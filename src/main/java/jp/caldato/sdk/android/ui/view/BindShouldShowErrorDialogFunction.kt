/*
 * Shows a non-blank message in a SimpleDialogFragment with an OK button, attached to the
 * fragment's child fragment manager under the tag error_dialog.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment

internal class BindShouldShowErrorDialogFunction(private val fragment: FundTransferAccountRegistrationFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        // Empty or whitespace-only messages produce no dialog.
        if (!message.isBlank()) {
            SimpleDialogFragment.show(
                null,
                message,
                fragment.getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                fragment.childFragmentManager,
                "error_dialog"
            )
        }
    }
}
