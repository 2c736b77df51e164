/*
 * Shows the details of one notification. onCreate builds the view model from the navigation
 * argument, and onCreateView binds it to the layout and observes its title and icon URL.
 * onActivityCreated then sets up data binding, the SSE banner and the toolbar, and it needs the
 * binding and view model made in the earlier calls.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.NotificationDetailViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentNotificationDetailBinding
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

internal class NotificationDetailFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    lateinit var viewModel: NotificationDetailViewModel

    private val args: NotificationDetailFragmentArgs by navArgs()

    private lateinit var binding: CaldaToFragmentNotificationDetailBinding

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    // The toolbar title is filled in from the view model once it is available.
    override fun getTitle(): String? =
        null

    override val toolbarId: Int
        get() = R.id.notification_toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationDetailViewModelFactory =
            NotificationDetailViewModel.NotificationDetailViewModelFactory(
                args.notification
            )
        // Scoped to this fragment's viewModelStore, so the factory's notification is used only
        // when no instance exists yet.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                notificationDetailViewModelFactory
            ).get(NotificationDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentNotificationDetailBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        // LiveData delivers values only once the view is started, which is after
        // onActivityCreated. A non-null title then replaces the untitled toolbar set there, and
        // null titles are skipped.
        viewModel.title.observe(viewLifecycleOwner) {
            it?.let {
                setUpToolbarParameter(
                    activity,
                    it
                )
            }
        }
        // Reloads the icon each time the URL emits.
        viewModel.iconUrl.observe(viewLifecycleOwner) {
            binding.notificationDetailIconImageView.loadImage(
                it
            )
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this, LiveData used in layout binding expressions would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        setupSSENotifiable(viewLifecycleOwner)
        setUpToolbarParameter(requireActivity())
    }

}
