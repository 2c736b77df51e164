/*
 * Shows a settings list of terms, policy, notes and license rows and sends the user to another
 * screen or an external page when an event arrives. onCreateView inflates the binding, creates the
 * view model, sets up the toolbar, fills the list and hands the view model to the list's click
 * listener. onActivityCreated then observes the view model's events with the view lifecycle, so it
 * must run after onCreateView has set viewModel. Most events lead to navigation with the push
 * animation, one opens a browser intent, and the nested enum pairs a title string with a terms
 * type for the detail screen.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.viewmodel.setting.OnSettingItemClickListener
import jp.caldato.sdk.android.viewmodel.setting.TermsOfServiceAndOthersViewModel

internal class SettingTermsOfServiceAndOthersViewFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {
    private lateinit var binding: CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding
    private lateinit var viewModel: TermsOfServiceAndOthersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            CaldaToFragmentSettingTermsOfServiceAndOthersViewBinding.inflate(
                inflater,
                container,
                false
            )
        // Created directly rather than through a provider, so a new instance is made each time the
        // view is recreated.
        viewModel = TermsOfServiceAndOthersViewModel()
        binding.lifecycleOwner = viewLifecycleOwner

        // Passes the host activity, which can be null if the fragment is not attached.
        setUpToolbarParameter(activity)

        // Row order here is the order shown, and a click reports its row position, so reordering
        // these entries changes which position each row has.
        val listItem: Array<String> = arrayOf(
            getString(R.string.coin_plus_settings_terms_of_service_prepaid),
            getString(R.string.coin_plus_settings_terms_of_service_fund_transfer),
            getString(R.string.coin_plus_settings_privacy_policy),
            getString(R.string.coin_plus_settings_important_notes_prepaid),
            getString(R.string.coin_plus_settings_important_notes_fund_transfer),
            getString(R.string.coin_plus_settings_terms_of_service_stamp),
            getString(R.string.coin_plus_settings_license_info),
        )
        // When context is null the adapter is null and the list is left empty.
        val arrayAdapter = context?.let {
            // Each row inflates the given layout and writes its string into the text view with the
            // given id.
            ArrayAdapter(
                it,
                R.layout.coin_plus_item_list_operation_setting_menu,
                R.id.operation_name_setting,
                listItem
            )
        }

        binding.settingTermsOfServiceAndOthersList.adapter = arrayAdapter
        binding.settingTermsOfServiceAndOthersList.onItemClickListener = OnSettingItemClickListener(
            viewModel
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and not
        // duplicated when it is rebuilt.
        viewModel.transitDestination.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                // The title is resolved here from the enum's resource id and passed as a
                // navigation argument together with the terms type.
                val title = getString(it.titleId)
                val action =
                    SettingTermsOfServiceAndOthersViewFragmentDirections.actionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView(
                        title,
                        it.type
                    )
                findNavController().navigate(
                    action,
                    NavOptions.pushAnimation()
                )
            }
        })

        viewModel.importantNotesFundTransferEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(
                    R.id.action_setting_terms_of_service_and_others_view_to_setting_important_notes_fund_transfer_view,
                    null,
                    NavOptions.pushAnimation()
                )
            }
        })

        viewModel.importantNotesPrepaidEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(
                    R.id.action_setting_terms_of_service_and_others_view_to_setting_important_notes_prepaid_view,
                    null,
                    NavOptions.pushAnimation()
                )
            }
        })

        // Opens the terms page externally, only if some app can handle the intent
        viewModel.openExternalUrlEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/terms/skm-t-1002/index.html")
                )
                // If the fragment is detached there is no activity, so the event is dropped
                // without opening anything.
                val manager = activity?.packageManager ?: return@EventObserver
                if (intent.resolveActivity(manager) == null) {
                    return@EventObserver
                }
                startActivity(intent)
            }
        })

        viewModel.licenseListEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(
                    R.id.action_setting_terms_of_service_and_others_view_to_setting_license_list,
                    null,
                    NavOptions.pushAnimation()
                )
            }
        })

        // Called only after every event observer has been registered.
        setupSSENotifiable(viewLifecycleOwner)
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity
    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_terms_of_service_and_others)
    override val toolbarId: Int
        get() = R.id.setting_toolbar

    /**
     * Each constant carries the title shown on the detail screen and the terms type sent with it,
     * e.g. PRIVACY_POLICY gives its own title string and PRIVACY_POLICY_JV.
     */
    enum class TransitDestination(
        @StringRes val titleId: Int,
        val type: TermsOfServiceType
    ) {
        TERMS_OF_SERVICE_PREPAID(
            R.string.coin_plus_settings_terms_of_service_prepaid,
            TermsOfServiceType.TERMS_OF_SERVICE_PREPAID,
        ),
        TERMS_OF_SERVICE_TRANSFER_OF_FUNDS(
            R.string.coin_plus_settings_terms_of_service_fund_transfer,
            TermsOfServiceType.TERMS_OF_SERVICE_TRANSFER_OF_FUNDS,
        ),
        PRIVACY_POLICY(
            R.string.coin_plus_settings_privacy_policy,
            TermsOfServiceType.PRIVACY_POLICY_JV,
        ),
        IMPORTANT_NOTES_PREPAID(
            R.string.coin_plus_settings_payment_service_act_view,
            TermsOfServiceType.IMPORTANT_NOTES_PREPAID,
        ),
        IMPORTANT_NOTES_TRANSFER_OF_FUNDS(
            R.string.coin_plus_settings_important_notes_fund_transfer,
            TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS,
        )
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
