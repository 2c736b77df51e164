/*
 * Rebuilds the home screen's important-notification container from scratch each time the observed
 * list changes. Every notification gets a freshly inflated item binding with its own item view
 * model and the fragment's view lifecycle owner. Each item also gets a ripple background and
 * padding chosen from its index and the list size, plus a click listener that holds that index.
 * Rows are added in list order, so a row's index matches its child position in the container.
 */
package jp.caldato.sdk.android.ui.view

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import jp.caldato.core.android.model.Notification
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeImportantNotificationListItemBinding
import app.viewmodel.ImportantNotificationItemViewModel

internal class ImportantNotificationListObserver(
    val fragment: HomeFragment,
    private val inflater: LayoutInflater
) : Observer<List<Notification>> {
    override fun onChanged(list: List<Notification>) {
        with(fragment) {
            // Removing the old rows first keeps repeated emissions from stacking duplicates; an
            // empty list leaves the container empty.
            binding.homeImportantNotificationList.removeAllViews()
            list.forEachIndexed { index, notification ->
                val listItemBinding =
                    CaldaToIncludeHomeImportantNotificationListItemBinding.inflate(
                        inflater,
                        null,
                        false
                    )
                listItemBinding.viewModel = ImportantNotificationItemViewModel(notification)
                // Ties the item binding's updates to the fragment's view lifecycle rather than the
                // fragment itself.
                listItemBinding.lifecycleOwner = viewLifecycleOwner
                with(listItemBinding.homeImportantNotificationListItemView) {
                    // The background and the padding both depend on where the item sits, so each
                    // one is computed from the index together with the total count.
                    background = AppCompatResources.getDrawable(requireContext(), getRippleBackground(index, list.size))
                    HomeFragment.NotificationPadding.IMPORTANT_NOTIFICATION.setDependOnItemPosition(this, index, list.size)
                }
                binding.homeImportantNotificationList.addView(listItemBinding.root)
                // The listener receives the index, not the notification, and resolves it against
                // the view model's customerData list at click time.
                listItemBinding.homeImportantNotificationListItemView.setOnClickListener(
                    ImportantNotificationClickListener(index, this@ImportantNotificationListObserver, list)
                )
            }
        }
    }
}
