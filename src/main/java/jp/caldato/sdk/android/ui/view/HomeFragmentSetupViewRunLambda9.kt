package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.R.id as IdResources

class HomeFragmentSetupViewRunLambda9(
    val `this$0`: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Identical to HomeFragmentSetupViewRunLambda8; a change to the notification route belongs
        // in both.
        NavHostFragment.findNavController(this.`this$0`).navigate(
            IdResources.action_home_to_notification_list,
            null,
            null,
        )
    }
}
