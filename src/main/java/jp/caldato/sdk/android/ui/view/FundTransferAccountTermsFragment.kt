/*
 * Shows the fund transfer account terms screen and marks the terms as read to the end once the
 * user scrolls to the bottom, or right away when the content fits without scrolling. onCreateView
 * inflates a data-bound layout and binds it to a fragment-scoped view model. onViewCreated then
 * sets up the toolbar, the scroll and layout checks, and the observers for loading, navigation and
 * error events, and starts loading the terms. An activity-scoped dialog view model reports button
 * presses from the error dialog. The layout listener is added in onViewCreated and removed in
 * onDestroyView.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountTermsBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import app.viewmodel.TermsViewModel as FundTransferAccountTermsViewModel
import app.viewmodel.loadTermsState
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener
import jp.caldato.sdk.android.ui.view.widget.WhiteListLinkMovementMethod
import kotlinx.coroutines.launch

class FundTransferAccountTermsFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Null when the fragment is detached or the host is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override val toolbarId: Int get() {
        // The toolbar is looked up in the activity's views, not the fragment's own layout.
        return R.id.fund_transfer_account_registration_toolbar
    }

    private lateinit var binding: CaldaToFragmentFundTransferAccountTermsBinding
    private lateinit var viewModel: FundTransferAccountTermsViewModel
    /**
     * Scoped to the activity, so its state can also come from dialogs opened by other screens in
     * the same activity; the check in the observer below filters those out.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>(ownerProducer = { requireActivity() })

    /**
     * A single lazily created instance is reused, so the isAdded check below can stop it being
     * shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentFundTransferAccountTermsBinding.inflate(
            inflater, container, false
        )
        // ViewModelProvider(this) keeps the view model for the fragment's whole life, so it
        // outlives a destroyed and recreated view; the layout reads from it through setViewModel.
        viewModel = ViewModelProvider(this).get(
            FundTransferAccountTermsViewModel::class.java
        ).apply {
            binding.setViewModel(this)
        }
        // Ties the layout's data-binding observers to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener holds the binding, so it must be removed with the same instance when the
        // view goes away.
        binding.importantNotes.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is logged again when returning from a pushed
        // screen.
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.AGREEMENT_TERMS_INFO_FUND_TRANSFER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarParameter(requireActivity())
        // The safe calls skip the setup when the activity or the toolbar is absent.
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            getType(),
            getString(R.string.coin_plus_fund_transfer_account_terms_title),
            getSubtitle(),
            getNavigationIconId()
        )

        val scrollView = binding.scrollView
        // Example: a scroll view 800 high holding content 2000 high counts as read once scrollY
        // reaches 1200. The flag is only ever set to true here, never reset.
        scrollView.setOnScrollChangeListener(
            ScrollViewWithListener.OnScrollChangedListener { _, _, scrollY, _, _ ->
                if (scrollView.height + scrollY >= scrollView.getChildAt(0).height) {
                    viewModel.isTermsScrolledToEnd.value = true
                }
            }
        )
        // Covers terms that never scroll; see the listener at the bottom of the class.
        binding.importantNotes.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.importantNotes.movementMethod = WhiteListLinkMovementMethod()
        setupSSENotifiable(viewLifecycleOwner)

        // The dialog goes on the activity's fragment manager. dismissAllowingStateLoss lets a late
        // false value close it even after state has been saved.
        viewModel.shouldShowLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                if (loadingDialogFragment.isAdded.not()) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else loadingDialogFragment.dismissAllowingStateLoss()
        })
        // Each navigation handler acts only when the event carries true, pushing its destination
        // with the push animation.
        viewModel.transitionBankSelect.observe(viewLifecycleOwner, EventObserver { isTransitionRequired: Boolean ->
            if (isTransitionRequired) {
                findNavController().navigate(
                    FundTransferAccountTermsFragmentDirections.actionFundTransferAccountTermsFragmentToBankSelectFragment(),
                    NavOptions.pushAnimation()
                )
            }
        })
        viewModel.transitionTermsOfServiceTransferOfFunds.observe(viewLifecycleOwner, EventObserver { isTransitionRequired: Boolean ->
            if (isTransitionRequired) {
                findNavController().navigate(
                    FundTransferAccountTermsFragmentDirections.actionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView(
                        getString(R.string.coin_plus_fund_transfer_account_terms_confirmation_header),
                        TermsOfServiceType.TERMS_OF_SERVICE_TRANSFER_OF_FUNDS
                    ),
                    NavOptions.pushAnimation()
                )
            }
        })
        viewModel.transitionPrivacyPolicy.observe(viewLifecycleOwner, EventObserver { isTransitionRequired: Boolean ->
            if (isTransitionRequired) {
                findNavController().navigate(
                    FundTransferAccountTermsFragmentDirections.actionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView(
                        getString(R.string.coin_plus_fund_transfer_account_terms_privacy_policy_header),
                        TermsOfServiceType.PRIVACY_POLICY_JV
                    ),
                    NavOptions.pushAnimation()
                )
            }
        })
        // Shown on childFragmentManager with a message and an OK button; this is the dialog the
        // dialog-state observer below waits for.
        viewModel.shouldShowTermsOfServiceNotFoundErrorDialog.observe(viewLifecycleOwner, EventObserver { isUnknownNetworkError: Boolean ->
            if (isUnknownNetworkError) {
                val message =
                    getString(R.string.coin_plus_error_message_system_error_retry_after_interval)
                val button = getString(R.string.coin_plus_ok)
                SimpleDialogFragment.show(
                    null,
                    message,
                    button,
                    null,
                    null,
                    false,
                    childFragmentManager,
                    ""
                )
            }
        })
        viewModel.basicError.observe(viewLifecycleOwner, EventObserver { apiException: ApiException ->
            apiExceptionDialog.show(apiException)
        })
        // Loading is flagged before the launch so the dialog appears at once. Because the
        // coroutine runs in viewModelScope, it is not cancelled with the view. A new load starts
        // each time the view is recreated.
        viewModel.shouldShowLoading.value = true
        viewModel.viewModelScope.launch {
            viewModel.loadTermsState()
        }
        // A "positive_button" state from this fragment's dialog closes the screen by navigating
        // up.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            // Only react while a dialog opened by this fragment is present
            if (childFragmentManager.fragments.isEmpty()) {
                return@Observer
            }
            if (it == "positive_button") {
                findNavController().navigateUp()
            }
        })
    }

    // Terms short enough to fit without scrolling count as read to the end
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Skipped until the terms text is set, because empty content would fit the view and mark
        // the terms read too early.
        if (binding.importantNotes.text.isNullOrEmpty()) {
            return@OnGlobalLayoutListener
        }
        // Same test as the scroll listener with a scrollY of zero: for example, a view 800 high
        // holding content 600 high passes. The listener runs on every layout pass until
        // onDestroyView removes it.
        if (binding.scrollView.height + 0 >= binding.scrollView.getChildAt(0).height) {
            viewModel.isTermsScrolledToEnd.value = true
        }
    }
}
