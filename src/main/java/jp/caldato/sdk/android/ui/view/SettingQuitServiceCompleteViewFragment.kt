/*
 * A screen shown once quitting the service is complete: it inflates its data binding layout, gives
 * the layout a new view model and sets up the shared toolbar with a title and no navigation icon.
 * Back presses are absorbed while it is showing. When the view model's splash action delivers
 * true, it opens the splash activity's end intent and finishes the host activity.
 */
package jp.caldato.sdk.android.ui.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceCompleteViewBinding
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import app.viewmodel.ToggleViewModel as SettingQuitServiceCompleteViewModel

internal class SettingQuitServiceCompleteViewFragment : Fragment(), CommonToolbarDisplayable {

    private lateinit var binding: CaldaToFragmentSettingQuitServiceCompleteViewBinding
    private lateinit var viewModel: SettingQuitServiceCompleteViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentSettingQuitServiceCompleteViewBinding.inflate(
                inflater,
                container,
                false
        )
        // A new view model is built on each view creation, so its state does not outlive the view.
        viewModel = SettingQuitServiceCompleteViewModel()
        binding.viewModel = viewModel
        // Only the host activity and icon are passed; the remaining toolbar settings come from the
        // interface's default arguments.
        setUpToolbarParameter(activity, navigationIconId = null)

        return binding.root
    }

    override fun onResume() {
        // A callback is registered on every resume, but each one is owned by this fragment's
        // lifecycle and goes away with it.
        super.onResume()
        // Swallow back presses on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so viewModel and viewLifecycleOwner already exist here.
        observeViewModel()
    }

    override fun getTitle(): String = getString(R.string.coin_plus_settings_quit_service_complete_title)

    override fun getSubtitle(): String? = super.getSubtitle()

    override fun getType(): ToolbarType = super.getType()

    override val toolbarId: Int get() = R.id.setting_toolbar

    override fun getNavigationIconId(): Int? = null

    /**
     * All arguments are handed unchanged to the interface's default implementation.
     */
    override fun setUpToolbarParameter(
            hostActivity: FragmentActivity?,
            title: String?,
            type: ToolbarType?,
            subtitle: String?,
            navigationIconId: Int?,
            navigationClick: (() -> Unit)?,
            backPressedDispatcher: Boolean,
            onBackPressed: (() -> Unit)?
    ) = super.setUpToolbarParameter(
            hostActivity,
            title,
            type,
            subtitle,
            navigationIconId,
            navigationClick,
            backPressedDispatcher,
            onBackPressed
    )

    private fun observeViewModel() {
        viewModel.openSplashAction.observe(viewLifecycleOwner, EventObserver<Boolean> {
            // A false value is ignored and the screen stays open.
            if (it) {
                startActivity(SplashActivity.createEndIntent(requireContext()))
                activity?.finish()
            }
        })
    }
}
