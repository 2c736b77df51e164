/*
 * Builds the payment completion view model once in onCreate from the navigation arguments, binds
 * it to the layout in onCreateView, starts notifications and the sound in onViewCreated, and logs
 * a screen view on each resume. onCreate must run before onCreateView, since the binding reads the
 * lateinit viewModel. The played-sound flag lives in the view model, so it outlives view
 * recreation.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.viewmodel.PaymentCompleteViewModel
import app.viewmodel.PaymentCompleteViewModelFactory
import barcode.NoticeSound
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentCompleteBinding
import jp.caldato.sdk.android.model.ScreenName

/**
 * 決済完了画面: the store, amount and time of the payment just made (from the payment
 * notification), with the completion sound played once. Closing ends the screen's activity.
 */
class PaymentCompleteFragment : Fragment(), SSENotifiableShowingBanner {

    /**
     * args.params feeds both the view model factory and the store icon URL.
     */
    private val args: PaymentCompleteFragmentArgs by navArgs()
    private lateinit var binding: CaldaToFragmentPaymentCompleteBinding
    private lateinit var viewModel: PaymentCompleteViewModel

    /**
     * Null when the host is not an AppCompatActivity, because the safe cast does not throw.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed on this fragment's store, so a recreated fragment gets the existing view model and
        // the factory runs only the first time.
        viewModel = ViewModelProvider(viewModelStore, PaymentCompleteViewModelFactory(this, args.params))
            .get(PaymentCompleteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentPaymentCompleteBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.paymentIcon.loadImage(args.params.storeIconImageUrl)
        binding.paymentCompleteCloseButton.setOnClickListener { activity?.finish() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view lifecycle owner, not the fragment, to the notification setup.
        setupSSENotifiable(viewLifecycleOwner)
        // The sound plays once per payment, not again when the screen is recreated.
        if (!viewModel.isMadeSound) {
            // Marked before the volume check, so a null volume or a failed play still counts as
            // made, and runCatching keeps a playback exception from crashing the screen.
            viewModel.markSoundMade()
            viewModel.notificationManager.soundVolume()?.let { volume ->
                runCatching { NoticeSound.play(requireContext(), R.raw.payment_complete_sound, volume) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen logs it again.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.PAYMENT_COMPLETE))
    }
}
