/*
 * Wraps a home fragment in a one-argument callback that, when called, navigates its nav controller
 * along the home-to-bank-account-charge-activity action.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R
import kotlin.jvm.internal.Lambda

internal class BankAccountChargeLambda(private val fragment: HomeFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) =
        fragment.findNavController().navigate(R.id.action_home_fragment_to_bank_account_charge_activity)
}
