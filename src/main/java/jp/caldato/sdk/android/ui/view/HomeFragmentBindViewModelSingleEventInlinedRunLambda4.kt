/*
 * Navigates from the home fragment to fund transfer account registration by action id, with no
 * arguments or navigation options.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R

/**
 * 送金口座登録画面へ
 */
internal class HomeFragmentBindViewModelSingleEventInlinedRunLambda4(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {

    override fun invoke(eventValue: Boolean) {
        // The Boolean event value is not read, so every delivered event navigates.
        fragment.findNavController().navigate(R.id.action_home_fragment_to_fund_transfer_account_registration, null, null)
    }
}
