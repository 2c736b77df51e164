/*
 * Shows a completed charge. It inflates a data-bound layout backed by a view model built from the
 * fragment's context, then fills that view model's amount and date text from the navigation
 * arguments once the activity exists. A close event from the view model either leaves the payment
 * navigation graph or finishes the host activity. Each resume logs a screen view and clears the
 * secure window flag.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import analytics.AnalyticsTracker
import app.concurrent.NetUtilsKt
import app.viewmodel.ContextViewModel as ChargeCompleteViewModel
import app.viewmodel.formatAmount
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeCompleteBinding
import jp.caldato.sdk.android.model.ScreenName

class ChargeCompleteFragment : Fragment(), SSENotifiableShowingBanner {
    private lateinit var viewModel: ChargeCompleteViewModel
    private lateinit var binding: CaldaToFragmentChargeCompleteBinding
    private val args: ChargeCompleteFragmentArgs by navArgs()

    /**
     * A safe cast, so this is null rather than throwing when the fragment is detached or hosted by
     * an activity that is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentChargeCompleteBinding.inflate(inflater, container, false)
        viewModel = ChargeCompleteViewModel(context)
        binding.viewModel = viewModel
        // Binding to the view lifecycle lets the layout follow the view model's values until the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.chargeCompleteIcon.loadImage(args.chargeIconImageUrl)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the lateinit viewModel and binding are already set here.
        val chargeValue = args.chargeValue
        val chargeCompleteDateTime = args.chargeCompleteDateTime

        viewModel.chargeValue.value = viewModel.context?.getString(
            R.string.coin_plus_value_and_ic_yen, formatAmount(chargeValue)
        )
        // A null result from TextFormats.dateTime becomes an empty string, so the label still
        // renders without a date.
        viewModel.chargeCompleteDate.value = viewModel.context?.getString(
            R.string.coin_plus_charge_complete_transaction_date,
            TextFormats.dateTime(chargeCompleteDateTime) ?: ""
        )
        // Only a true event closes the screen; a false one is ignored.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // Inside the payment graph close the flow, otherwise leave the screen's activity
                if (findNavController().graph.id == R.id.nav_payment) {
                    findNavController().navigate(R.id.action_close)
                } else {
                    activity?.finish()
                }
            }
        })

        // Uses the view's lifecycle owner, the same owner as the close observer above.
        setupSSENotifiable(viewLifecycleOwner)
        NetUtilsKt.playPressAnimation(binding.chargeCompleteIcon)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.CHARGE_COMPLETE))
        // Clearing FLAG_SECURE lets this window be captured in screenshots and shown in the
        // recent-apps preview.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Registered disabled, with an empty handler
        requireActivity().onBackPressedDispatcher.addCallback(this, false) { }
    }
}
