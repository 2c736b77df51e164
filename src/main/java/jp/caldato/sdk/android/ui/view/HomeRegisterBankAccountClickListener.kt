/*
 * On click, navigates from the home fragment to fund transfer account registration through its
 * NavController, with no argument bundle and no navigation options.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.R

class HomeRegisterBankAccountClickListener(
    val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_home_fragment_to_fund_transfer_account_registration,
            null,
            null,
        )
    }
}
