package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.R.id as IdResources

class HomeFragmentSetupViewRunLambda7(
    val `this$0`: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Navigates by action ID with null arguments and null options, so only graph-defined
        // defaults apply.
        NavHostFragment.findNavController(this.`this$0`).navigate(
            IdResources.action_home_fragment_to_fund_transfer_account_registration,
            null,
            null,
        )
    }
}
