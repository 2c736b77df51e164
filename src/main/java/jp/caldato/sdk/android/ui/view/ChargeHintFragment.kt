/*
 * Shows a hint screen that explains fee-free charge conditions passed in through navigation
 * arguments. It does this by writing formatted strings into the view model's observable fields,
 * which the data-bound layout displays. onCreateView must run first, because it creates the
 * binding and view model that onActivityCreated reads. The list size picks single or combined
 * wording, and each condition's type picks whether it fills the deposit line or the payment line.
 * The screen also observes a navigation event that leads to the charge screen, opens the store
 * from a download button, and turns on server-sent-event banners.
 */
package jp.caldato.sdk.android.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.model.FeeFreeRightGrantConditionType as FeeType
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeHintBinding
import app.viewmodel.ChargeHintViewModel
import app.viewmodel.formatAmount
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment

class ChargeHintFragment : Fragment(), SSENotifiableShowingBanner {
    /**
     * Is null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    private val args: ChargeHintFragmentArgs by navArgs()

    private lateinit var viewModel: ChargeHintViewModel
    private lateinit var binding: CaldaToFragmentChargeHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentChargeHintBinding.inflate(inflater, container, false)

        // A new view model is built on every view creation rather than taken from a
        // ViewModelProvider, so its values do not survive the view being recreated.
        viewModel = ChargeHintViewModel(context)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val feeFreeDataList = args.feeFreeDataList.list
        // one fee-free condition or a combination of two
        when (feeFreeDataList?.size) {
            1 -> {
                viewModel.shouldShowPayment.value = false
                viewModel.chargeHintContent.value = viewModel.context?.getString(R.string.coin_plus_charge_hint_content_unit)
            }
            2 -> {
                viewModel.shouldShowPayment.value = true
                viewModel.chargeHintContent.value = viewModel.context?.getString(R.string.coin_plus_charge_hint_content_combination)
            }
        }

        // The type of each condition decides which slot it fills. For example, [OVER_DEPOSIT,
        // RANGE_PAYMENT] fills both the deposit and payment texts. Two deposit-type entries would
        // leave only the later one, because each overwrites chargeHintDeposit.
        feeFreeDataList?.map {
            when (it.type) {
                FeeType.OVER_DEPOSIT -> {
                    // The amount goes through formatAmount as the first format argument, and times
                    // is passed unformatted as the second. If the view model holds no context, the
                    // text becomes null.
                    val text = viewModel.context?.getString(
                        R.string.coin_plus_charge_hint_deposit_over,
                        formatAmount(it.amount),
                        it.times
                    )
                    viewModel.chargeHintDeposit.value = text
                }
                FeeType.RANGE_DEPOSIT -> {
                    val text = viewModel.context?.getString(
                        R.string.coin_plus_charge_hint_deposit_range,
                        formatAmount(it.amount),
                        it.times
                    )
                    viewModel.chargeHintDeposit.value = text
                }
                FeeType.OVER_PAYMENT -> {
                    val text = viewModel.context?.getString(
                        R.string.coin_plus_charge_hint_payment_over,
                        formatAmount(it.amount),
                        it.times
                    )
                    viewModel.chargeHintPayment.value = text
                }
                FeeType.RANGE_PAYMENT -> {
                    val text = viewModel.context?.getString(
                        R.string.coin_plus_charge_hint_payment_range,
                        formatAmount(it.amount),
                        it.times
                    )
                    viewModel.chargeHintPayment.value = text
                }
            }
        }

        // Navigation to the charge screen happens only when the emitted value is true. A false
        // value is ignored.
        viewModel.chargeNavigation.observe(
            viewLifecycleOwner,
            EventObserver { isTransfer ->
                if (isTransfer) findNavController().navigate(R.id.action_charge_hint_fragment_to_charge_fragment)
            }
        )

        binding.airWalletDownload.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    // Pinning the intent to this package means startActivity throws
                    // ActivityNotFoundException when that store app is absent, instead of falling
                    // back to another handler.
                    setPackage("com.android.vending")
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When the store cannot be launched, an error dialog is shown through the child
                // fragment manager, so it is tied to this fragment.
                SimpleDialogFragment.show(
                    null,
                    getString(R.string.coin_plus_error_message_not_launch_store),
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    ""
                )
            }
        }

        // This is registered with the view lifecycle owner, like the navigation observer above, so
        // both are scoped to the current view rather than to the fragment instance.
        setupSSENotifiable(viewLifecycleOwner)
    }

    companion object
}
