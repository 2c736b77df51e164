/*
 * Opens the notification list from the home screen each time the view it is set on is clicked.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.R

class HomeImportantNotificationsClickListener(
    val fragment: HomeFragment,
) : View.OnClickListener {
    /**
     * The view argument is unused, so a null view works the same.
     */
    override fun onClick(view: View?) {
        // Shares action_home_to_notification_list with HomeNotificationsClickListener, so both
        // clicks open one screen.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_home_to_notification_list,
            null,
            null,
        )
    }
}
