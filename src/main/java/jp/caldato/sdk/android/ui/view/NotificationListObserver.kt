/*
 * Rebuilds the home screen's notification container from scratch each time the observed list
 * changes. Every notification gets a freshly inflated item binding with its own item view model
 * and the fragment's view lifecycle owner, and a ripple background and padding chosen from its
 * index and the list size. Each row also loads its icon from the notification's URL string and
 * gets a click listener holding its index. Its divider is shown on every row but the last. Rows
 * are added in list order, so a row's index matches its child position.
 */
package jp.caldato.sdk.android.ui.view

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import jp.caldato.core.android.model.Notification
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationListItemBinding
import app.viewmodel.HomeNotificationItemViewModel as NotificationItemViewModel

internal class NotificationListObserver(
    val fragment: HomeFragment,
    private val inflater: LayoutInflater
) : Observer<List<Notification>> {

    override fun onChanged(list: List<Notification>) {
        with(fragment) {
            // Removing the old rows first keeps repeated emissions from stacking duplicates; an
            // empty list leaves the container empty.
            binding.homeNotificationList.removeAllViews()
            list.forEachIndexed { index, notification ->
                val listItemBinding =
                    CaldaToIncludeHomeNotificationListItemBinding.inflate(inflater, null, false).also {
                        it.viewModel = NotificationItemViewModel(notification)
                        // Ties the item binding's updates to the fragment's view lifecycle rather
                        // than the fragment itself.
                        it.lifecycleOwner = viewLifecycleOwner
                    }

                with(listItemBinding.homeNotificationListItemView) {
                    background = AppCompatResources.getDrawable(requireContext(), getRippleBackground(index, list.size))
                    HomeFragment.NotificationPadding.NOTIFICATION.setDependOnItemPosition(this, index, list.size)
                }

                listItemBinding.homeNotificationListItemIconImageView.loadImage(notification.iconUrlString)

                binding.homeNotificationList.addView(listItemBinding.root)

                // The listener receives the index, not the notification, and resolves it against
                // the view model's listItems list at click time.
                listItemBinding.homeNotificationListItemView.setOnClickListener(
                    NotificationClickListener(index, this@NotificationListObserver, list)
                )
                // Only the last row hides its divider: with 3 items, index 2 equals size minus 1
                // and is hidden, and a single item shows none.
                listItemBinding.homeNotificationListDivider.isGone = (index == list.size - 1)
            }
        }
    }
}
