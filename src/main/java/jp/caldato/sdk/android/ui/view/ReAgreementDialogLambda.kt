/*
 * When called with terms-of-service re-agreement entries, shows a simple dialog in the home
 * fragment's child fragment manager. The dialog says that agreement to the terms is required and
 * has only an OK button.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import kotlin.jvm.internal.Lambda

internal class ReAgreementDialogLambda(private val fragment: HomeFragment) :
    Lambda<Unit>(1), (List<TermsOfServiceReAgreementDto>) -> Unit {
    override fun invoke(it: List<TermsOfServiceReAgreementDto>) {
        with(fragment) {
            // The title, message and OK text come from string resources, and the other dialog
            // options are null and false. The tag is the string form of
            // HomeFragment.DialogType.RE_AGREEMENT, which identifies this dialog within
            // childFragmentManager.
            SimpleDialogFragment.show(
                getString(R.string.coin_plus_dialog_toc_agreement_required_title),
                getString(R.string.coin_plus_dialog_toc_agreement_required_message),
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                HomeFragment.DialogType.RE_AGREEMENT.toString()
            )
        }
    }
}
