/*
 * Shows an explanation screen shown before bank account registration, with data binding to a view
 * model. The view model is created in onCreate so that onCreateView can bind it. onViewCreated
 * then subscribes to its two events: one moves to the account registration destination, and the
 * other opens an FAQ page in WebViewActivity with a Close toolbar. Every resume logs a screen
 * view, and the toolbar and SSE banner setup run once the view exists.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountEkycDescriptionBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import app.viewmodel.HistoryViewModel as BankAccountEKYCDescriptionViewModel
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

class BankAccountEKYCDescriptionFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentBankAccountEkycDescriptionBinding
    private lateinit var viewModel: BankAccountEKYCDescriptionViewModel

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override val toolbarId: Int
        get() = R.id.fund_transfer_account_registration_toolbar

    override fun getTitle(): String =
        getString(R.string.coin_plus_bank_account_ekyc_description_title)

    override fun getType(): ToolbarType =
        ToolbarType.TITLE_ONLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the same instance survives view
        // recreation. onCreate runs before onCreateView, so the lateinit is ready for binding.
        viewModel = ViewModelProvider(this).get(BankAccountEKYCDescriptionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentBankAccountEkycDescriptionBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 画面表示イベントを送信する
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.DESCRIPTION_OF_EKYC_FUND_TRANSFER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle stops LiveData-driven binding updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Observers tied to viewLifecycleOwner are removed with the view. This means a recreated
        // view does not end up with duplicate subscriptions.
        viewModel.navigateToAccountRegistrationEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(BankAccountEKYCDescriptionFragmentDirections.actionBankAccountEkycDescriptionToFundTransferAccountRegistration())
        })

        viewModel.openFaqEvent.observe(viewLifecycleOwner, EventObserver {
            WebViewActivity.start(
                    activity,
                    WebViewActivityInput(
                            toolbarTitle = getString(R.string.coin_plus_bank_account_ekyc_description_faq_title),
                            urlString = "https://faq.wallet-sdk.example/hc/ja/articles/900007764743",
                            navOperation = CommonToolbar.NavigateOperation.Close
                    )
            )
            // Replaces the launch transition so the web page slides up from the bottom while this
            // screen fades out. This mirrors WebViewActivity's Close exit, which fades in and
            // slides to the bottom.
            activity?.overridePendingTransition(R.anim.coin_plus_slide_from_bottom, android.R.anim.fade_out)
        })

        setupSSENotifiable(viewLifecycleOwner)
        // requireActivity() throws if the fragment is detached, but onViewCreated only runs while
        // it is attached.
        setUpToolbarParameter(requireActivity())
    }
}
