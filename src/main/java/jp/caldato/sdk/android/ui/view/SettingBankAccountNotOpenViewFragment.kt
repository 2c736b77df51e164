/*
 * A screen whose one action is a button that opens the fund transfer account registration
 * destination with a push animation. onCreateView inflates the data-binding layout and sets up the
 * toolbar. onActivityCreated then wires the button, registers a back handler and calls
 * setupSSENotifiable. The binding field must be assigned in onCreateView before onActivityCreated
 * reads it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingBankAccountNotOpenViewBinding
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

internal class SettingBankAccountNotOpenViewFragment: Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    lateinit var binding: CaldaToFragmentSettingBankAccountNotOpenViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CaldaToFragmentSettingBankAccountNotOpenViewBinding.inflate(inflater, container, false)
                .apply {
                    // Binding to viewLifecycleOwner ties layout observers to the view's lifetime
                    // rather than the fragment's.
                    lifecycleOwner = viewLifecycleOwner
                }
        setUpToolbarParameter(activity)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.addButton.setOnClickListener {
            val action =
                SettingBankAccountNotOpenViewFragmentDirections.actionToFundTransferAccountRegistrationActivity()
            findNavController().navigate(
                action,
                NavOptions.pushAnimation()
            )
        }

        // Back returns to the settings screen instead of leaving the SDK
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Passing false keeps setting_view as the visible destination; if setting_view
                    // is not on the back stack, nothing is popped.
                    findNavController().popBackStack(R.id.setting_view, false)
                }
            })
        setupSSENotifiable(viewLifecycleOwner)
    }

    /**
     * The safe cast yields null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override val toolbarId: Int get() = R.id.setting_toolbar

    override fun getTitle(): String =
        getString(R.string.coin_plus_setting_deposit_title)
}
