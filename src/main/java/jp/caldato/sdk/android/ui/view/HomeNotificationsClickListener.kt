package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.R

class HomeNotificationsClickListener(
    val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Identical to HomeImportantNotificationsClickListener; a change to the notification route belongs
        // in both.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_home_to_notification_list,
            null,
            null,
        )
    }
}
