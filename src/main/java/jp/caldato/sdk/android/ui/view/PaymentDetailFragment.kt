/*
 * Shows the payment detail screen as a list. onCreateView creates the view model and binding and
 * subscribes to loading, error, transaction and payment detail data. onViewCreated then sets the
 * toolbar, installs the list adapter and starts the load from the navigation arguments. The data
 * observers cast the adapter and depend on it being set first; LiveData only delivers once the
 * view is started, which is after onViewCreated. A screen view is logged on every resume.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentDetailBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import app.handler4.PaymentDetailAdapter
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.PaymentDetailViewModel
import kotlinx.coroutines.launch

/**
 * 支払い詳細画面
 */
internal class PaymentDetailFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {
    /**
     * transaction may be null, in which case only transactionId identifies what to load.
     */
    private val args: PaymentDetailFragmentArgs by navArgs()
    private lateinit var binding: CaldaToFragmentPaymentDetailBinding
    private lateinit var viewModel: PaymentDetailViewModel
    /**
     * A single lazy instance is reused, so the isAdded check below can stop it being shown twice.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so this observes the dialog state held by the activity-level
     * instance rather than a fragment-private one.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    override val toolbarId: Int
        get() = R.id.transaction_history_toolbar

    /**
     * Null when the fragment is detached or the host is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() {
        return activity as? AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the loaded data survives view recreation but not removal of
        // the fragment.
        viewModel = ViewModelProvider(this).get(PaymentDetailViewModel::class.java)
        binding = CaldaToFragmentPaymentDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.isShowing.observe(viewLifecycleOwner, Observer { isShowing ->
            if (isShowing) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                // Allowing state loss avoids an exception when loading ends after the state has
                // been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }

        })
        viewModel.apiException.observe(viewLifecycleOwner, EventObserver {
            it?.let { exception ->
                apiExceptionDialog.show(exception)
            }
        })
        // Each update rebuilds every item from whichever of transaction and paymentReceipt the
        // adapter already holds.
        viewModel.transaction.observe(viewLifecycleOwner, Observer {
            val adapter = binding.recyclerView.adapter as PaymentDetailAdapter
            adapter.transaction = it
            adapter.buildItems()
        })
        // The background is cleared only once payment detail arrives, so it stays visible while
        // only the transaction is shown.
        viewModel.paymentDetail.observe(viewLifecycleOwner, Observer {
            val adapter = binding.recyclerView.adapter as PaymentDetailAdapter
            adapter.paymentReceipt = it
            adapter.buildItems()
            // 背景画像を除去
            binding.recyclerView.background = null
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logEvent(
            ScreenViewEvent(
                ScreenName.TRANSACTION_HISTORY_DETAILS_PAYMENT
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a transaction argument the toolbar shows a cross icon; with one it shows a back
        // arrow.
        val notfromhistory = (args.transaction == null)
        this.setUpToolbarParameter(
            activity = requireActivity(),
            title = getString(R.string.coin_plus_payment_detail_title),
            navigationIconId = if (notfromhistory) R.string.coin_plus_common_toolbar_cross_circle_icon else R.string.coin_plus_common_toolbar_back_arrow_icon
        )
        this.setupSSENotifiable(viewLifecycleOwner)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // A fresh adapter is created each time the view is created, before any data can be
            // delivered to the observers above.
            recyclerView.adapter = PaymentDetailAdapter(requireContext())

            val transactionId = args.transactionId
            val paymentDetailData = args.transaction
            // Runs in the view model's scope, so the load is cancelled only when the view model is
            // cleared, not when the view is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.loadPaymentDetail(transaction = paymentDetailData, transactionId = transactionId)
            }
        }

        // Only the positive button action closes the activity; other values are ignored.
        simpleDialogViewModel.getState().observe(viewLifecycleOwner, { action ->
            when (action) {
                "positive_button" -> activity?.finish()
            }
        })
    }
}
