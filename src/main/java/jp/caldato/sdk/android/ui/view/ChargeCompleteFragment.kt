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
import e.g.d.b0.g0
import lib.mobile.core.app.event.EventObserver
import lib.mobile.sdk.app.IdResources
import lib.mobile.sdk.app.StringResources
import lib.mobile.sdk.app.event.ScreenViewEvent
import lib.mobile.sdk.app.tracking.analytics.client.Analytics
import lib.mobile.sdk.app.ui.animation.CompleteAnimation
import lib.mobile.sdk.app.ui.viewmodel.ChargeCompleteViewModel
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeCompleteBinding
import jp.caldato.sdk.android.model.ScreenName

class ChargeCompleteFragment : Fragment(), SSENotifiableShowingBanner {
    private lateinit var viewModel: ChargeCompleteViewModel
    private lateinit var binding: CaldaToFragmentChargeCompleteBinding
    private val args: ChargeCompleteFragmentArgs by navArgs()

    override fun getAppCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentChargeCompleteBinding.inflate(inflater, container, false)
        // Built directly rather than through a ViewModel provider, so each new view gets a fresh
        // instance and state is not kept across configuration changes.
        viewModel = ChargeCompleteViewModel(context)
        binding.viewModel = viewModel
        // Needed for LiveData bound in the layout to update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.chargeCompleteIcon.loadImage(args.chargeIconImageUrl)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val chargeValue = args.chargeValue
        val chargeCompleteDateTime = args.chargeCompleteDateTime

        // If the context is null, the text stays unset.
        viewModel.valueText.value = viewModel.context?.getString(
            StringResources.coin_plus_value_and_ic_yen, g0.l(chargeValue)
        )
        viewModel.dateText.value = viewModel.context?.getString(
            StringResources.coin_plus_charge_complete_transaction_date,
            g0.d0(chargeCompleteDateTime) ?: ""
        )
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            // A false payload leaves the screen open.
            if (it) {
                // Inside the payment graph close the flow, otherwise leave the screen's activity
                if (findNavController().graph.id == IdResources.nav_payment) {
                    findNavController().navigate(IdResources.action_close)
                } else {
                    activity?.finish()
                }
            }
        })

        setupSSENotifiable(viewLifecycleOwner)
        CompleteAnimation().start(binding.chargeCompleteIcon, 500)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this screen counts as a view.
        Analytics.tracker.send(ScreenViewEvent(ScreenName.CHARGE_COMPLETE))
        // Screen capture is allowed again here; clearing on every resume also undoes the flag if
        // another screen in this activity set it while this one was paused.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Registered disabled, with an empty handler
        requireActivity().onBackPressedDispatcher.addCallback(this, false) { }
    }
}
