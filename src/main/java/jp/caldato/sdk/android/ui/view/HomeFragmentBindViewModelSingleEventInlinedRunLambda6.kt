/*
 * Opens the notification detail screen for a delivered notification, passing it through the
 * generated HomeFragmentDirections action.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.model.Notification

/**
 * お知らせ詳細画面へ
 */
internal class HomeFragmentBindViewModelSingleEventInlinedRunLambda6(
    private val fragment: HomeFragment
) : Function1<Notification?, Unit> {

    override fun invoke(notification: Notification?) {
        // A null notification is skipped, so nothing navigates and no error is raised.
        notification?.let {
            val action = HomeFragmentDirections.actionHomeToNotificationDetail(notification)
            fragment.findNavController().navigate(action)
        }
    }
}
