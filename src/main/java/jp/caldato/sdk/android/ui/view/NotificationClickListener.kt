/*
 * Handles a click on one notification row by reading the fragment view model's current listItems
 * list and loading notice detail for the entry at the stored position.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import jp.caldato.core.android.model.Notification

internal class NotificationClickListener(
    private val position: Int,
    private val parent: NotificationListObserver,
    list: List<Notification>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(parent.fragment.viewModel) {
            listItems.value.orEmpty().let { list: List<Notification> ->
                if (position < list.size) {
                    loadNoticeDetail(list[position])
                } else {
                    Unit
                }
            }
        }
    }
}
