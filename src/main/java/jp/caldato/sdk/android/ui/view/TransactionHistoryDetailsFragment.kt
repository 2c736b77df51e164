/*
 * Shows the details of one transaction, taken either from a transaction passed in the navigation
 * arguments or loaded by its id. onCreateView creates the view model, seeds it with any passed
 * transaction and binds the layout to it. Observers then drive the loading dialog, the toolbar
 * title, the icon image and screen-view analytics. onActivityCreated sets up the toolbar, the SSE
 * banner, the API error dialog and navigating back when the shared dialog state changes. The
 * viewModel must be assigned in onCreateView before onActivityCreated, onStart and onResume read
 * it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.viewmodel.TransactionViewModel as TransactionHistoryDetailsViewModel

import jp.caldato.sdk.android.databinding.CaldaToFragmentTransactionHistoryDetailsBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

import kotlinx.coroutines.launch

internal class TransactionHistoryDetailsFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {
    private val args by navArgs<TransactionHistoryDetailsFragmentArgs>()
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity through ownerProducer, so this dialog state is shared with other
     * fragments of the same activity rather than owned by this fragment.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>(
        ownerProducer = { requireActivity() }
    )
    /**
     * Lazy, so a single dialog instance is reused each time loading toggles; the isAdded check
     * below keeps it from being shown twice.
     */
    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    /**
     * The title starts empty and is replaced once titleText emits.
     */
    override fun getTitle(): String = ""
    override val toolbarId: Int get() = R.id.transaction_history_toolbar

    private lateinit var viewModel: TransactionHistoryDetailsViewModel
    private lateinit var viewDataBinding: CaldaToFragmentTransactionHistoryDetailsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The icon is a cross circle when the screen was opened by id and a back arrow otherwise;
        // the titleText observer repeats the same choice.
        setUpToolbarParameter(
            activity = requireActivity(),
            navigationIconId = if (args.transactionId != null) R.string.coin_plus_common_toolbar_cross_circle_icon else R.string.coin_plus_common_toolbar_back_arrow_icon
        )
        setupSSENotifiable(viewLifecycleOwner)
        // Only a non-null exception opens the dialog, and it must be an ApiException for the cast
        // to succeed.
        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver { exception ->
            if (exception != null) {
                apiExceptionDialog.show(exception as ApiException)
            }
        })

        with(simpleDialogViewModel) {
            // Any emitted state, whatever its value, navigates up.
            state.observe(viewLifecycleOwner, {
                findNavController().navigateUp()
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(TransactionHistoryDetailsViewModel::class.java)
        // Setting the transaction before binding lets the layout show it without a load when it
        // was passed in directly.
        args.transaction?.let { transaction ->
            viewModel.transaction.value = transaction
        }
        viewDataBinding = CaldaToFragmentTransactionHistoryDetailsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@TransactionHistoryDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // When true, the dialog is shown only if it is not already added; when false, it is
        // dismissed while allowing state loss, so the dismissal does not fail after the fragment's
        // state is saved.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        viewModel.titleText.observe(viewLifecycleOwner, Observer {
            setUpToolbarParameter(
                activity = requireActivity(),
                title = it,
                navigationIconId = if (args.transactionId != null) R.string.coin_plus_common_toolbar_cross_circle_icon else R.string.coin_plus_common_toolbar_back_arrow_icon
            )
        })

        // The icon is reloaded on every transaction change, including the one set after
        // loadTransactionDetails.
        viewModel.transaction.observe(viewLifecycleOwner, {
            viewDataBinding.iconImageView.loadImage(it.iconUrl)
        })

        viewModel.screenNameEvent.observe(viewLifecycleOwner, EventObserver { screenName ->
            if (screenName != null) {
                AnalyticsTracker.instance.logEvent(ScreenViewEvent(screenName))
            }
        })

        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        args.transaction?.let { transaction ->
            // Screen names are chosen by the position of the transaction type in its enum
            viewModel.screenNameEvent.value = when (transaction.type.ordinal) {
                0 -> ScreenName.TRANSACTION_HISTORY_DETAILS_CHARGE
                8 -> ScreenName.TRANSACTION_HISTORY_DETAILS_CORRECTION_ADDITION
                9 -> ScreenName.TRANSACTION_HISTORY_DETAILS_CORRECTION_SUBTRACTION
                11 -> ScreenName.TRANSACTION_HISTORY_DETAILS_DEPOSIT_BY_REGISTER
                12 -> ScreenName.TRANSACTION_HISTORY_DETAILS_CANCEL_DEPOSIT_BY_REGISTER
                else -> null
            }.let { SingleEvent(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so an id-based screen reloads
        // its details each time.
        if (args.transactionId != null) {
            // Loading is set before the launch so the dialog appears at once, before the coroutine
            // runs.
            viewModel.loading.value = true
            viewModel.viewModelScope.launch {
                viewModel.loadTransactionDetails(args.transactionId!!)
            }
        }
    }

    /**
     * The safe cast yields null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
}
