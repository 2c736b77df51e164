/*
 * Shows a month-by-month transaction history list with paging, a loading dialog, error dialogs and
 * navigation to other screens. onCreateView builds the ViewModel in the fragment's own store and
 * inflates the binding. onActivityCreated then wires the LiveData observers, the load-more adapter
 * and the month buttons, so it needs viewModel and viewDataBinding to be set first. Transactions
 * reach the adapter in two ways: the page the ViewModel already holds is replayed when the list is
 * laid out, and later batches arrive through loadedTransactionsEvent. Before navigating away, the
 * list's scroll state is stored in the ViewModel so it can be restored on the next layout.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.model.Transaction
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.databinding.CaldaToFragmentTransactionHistoryBinding
import jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryBinding
import jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryEmptyBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.extension.setOnGlobalLayout
import app.cache.CoroutineScopeHolder as ImageLoadJob
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.LoadMoreCallback
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter.BaseViewHolder
import app.viewmodel.TransactionHistoryViewModel

class TransactionHistoryFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private lateinit var viewDataBinding: CaldaToFragmentTransactionHistoryBinding

    /**
     * One dialog instance is created on first use and reused for every loading phase of this
     * fragment.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    /**
     * Scoped to the activity, so its state is shared with any other fragment of the same activity
     * that requests this ViewModel the same way.
     */
    private val errorDialogViewModel: SimpleDialogViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private val errorDialog = APIExceptionDialog(this)

    private lateinit var viewModel: TransactionHistoryViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setUpToolbarParameter(activity)

        // The isAdded check keeps the same dialog instance from being shown twice while loading
        // stays true. dismissAllowingStateLoss lets the dialog close even after the fragment state
        // has been saved.
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(
                        parentFragmentManager,
                        "loading"
                    )
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        // API errors from the ViewModel are passed to errorDialog, which was created with this
        // fragment as its host.
        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver {
            errorDialog.show(it)
        })

        setupSSENotifiable(viewLifecycleOwner)

        // The callback supplies the adapter with view holders, binding, backgrounds and recycling,
        // and asks the ViewModel for the next batch when the adapter calls onLoadMore.
        val adapter = LoadMoreRecyclerViewAdapter(object : LoadMoreCallback<Transaction> {

            override fun onLoadMore() {
                viewModel.onLoadMore()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder.ItemViewHolder {
                return BaseViewHolder.ItemViewHolder(
                    CaldaToItemTransactionHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            override fun onCreateEmptyViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder {
                return BaseViewHolder.EmptyViewHolder(
                    CaldaToItemTransactionHistoryEmptyBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder.ItemViewHolder,
                item: Transaction,
                position: Int
            ) {
                (holder.binding as CaldaToItemTransactionHistoryBinding).apply {
                    // Binds the row to the shared ViewModel and its index. The icon URL is looked
                    // up by that same index in the ViewModel's current page, and the returned job
                    // is kept per holder so it can be cancelled on recycle.
                    viewModel = this@TransactionHistoryFragment.viewModel
                    this.position = position
                    disposableMap[holder] =
                        userIcon.loadImage(
                            this@TransactionHistoryFragment.viewModel.transactionPage.value?.transactions?.get(position)?.iconUrl,
                            this@TransactionHistoryFragment.viewModel.reservedCallback
                        )
                }
                // executePendingBindings applies the new variables immediately instead of on the
                // next frame, so the row shows its data before it is measured.
                holder.binding.executePendingBindings()
            }

            override fun setBackGround(
                adapter: LoadMoreRecyclerViewAdapter<Transaction>,
                holder: BaseViewHolder,
                position: Int
            ) {
                when (holder) {
                    is BaseViewHolder.ItemViewHolder -> {
                        // The last real row sits before any trailing loading rows. With itemCount
                        // 6 and loadingCount 1, position 4 gets the rounded-bottom drawable, while
                        // positions 0 to 3 get the plain rectangle.
                        val selector = if (position == adapter.itemCount - 1 - adapter.loadingCount) {
                            R.drawable.coin_plus_ripple_round_conner_bottom_white
                        } else {
                            R.drawable.coin_plus_ripple_rect_white
                        }
                        // Margin and padding are set on every bind, not only for the last row,
                        // because holders are reused and a row that was once last would otherwise
                        // keep its 10dp margin and 16dp padding.
                        holder.binding.root.apply {
                            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                                if (selector == R.drawable.coin_plus_ripple_round_conner_bottom_white) {
                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.coin_plus_dimen_10dp
                                    )
                                } else {
                                    0
                                }
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                if (selector == R.drawable.coin_plus_ripple_round_conner_bottom_white) {
                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.coin_plus_dimen_16dp
                                    )
                                } else {
                                    0
                                }
                            )
                            setBackgroundResource(selector)
                        }
                    }
                    is BaseViewHolder.LoadingViewHolder -> {
                        // Loading rows carry no background.
                        holder.binding.root.background = null
                    }
                    is BaseViewHolder.EmptyViewHolder -> {
                        // 何もしない
                    }
                }
            }

            // Maps each bound item holder to the coroutine holder of its icon load. Entries are
            // added on bind and removed on recycle.
            val disposableMap =
                mutableMapOf<BaseViewHolder.ItemViewHolder, ImageLoadJob>()

            override fun onViewRecycled(holder: BaseViewHolder) {

                when (holder) {
                    is BaseViewHolder.EmptyViewHolder, is BaseViewHolder.LoadingViewHolder -> {
                        // 何もしない
                    }
                    is BaseViewHolder.ItemViewHolder -> {
                        // Cancelling the scope stops a load started for the holder's earlier item
                        // from finishing into the reused row.
                        disposableMap[holder]?.let {
                            if (it.scope.isActive) {
                                it.scope.cancel()
                            }
                        }
                        disposableMap.remove(holder)
                    }
                }
            }
        })

        viewDataBinding.historyList.apply {
            // The adapter is attached, and the page the ViewModel already holds is replayed inside
            // the layout callback. The scroll state saved before navigating away is restored only
            // when that page has transactions.
            setOnGlobalLayout {
                adapter.bindRecyclerView(this)
                viewModel.transactionPage.value?.transactions?.takeIf { it.isNotEmpty() }?.let {
                    // toList hands the adapter its own copy of the list.
                    adapter.addList(it.toList())
                    (viewDataBinding.historyList.layoutManager)?.onRestoreInstanceState(
                        viewModel.historyListScrollState
                    )
                }
            }
        }

        // The event carries a flag, and only a true value scrolls to the top and resets the
        // adapter.
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver { isScrolledTop ->
            if (isScrolledTop) {
                viewDataBinding.historyList.scrollToPosition(0)
                adapter.refresh()
            }
        })

        // Each batch is appended after the rows already shown.
        viewModel.loadedTransactionsEvent.observe(viewLifecycleOwner, EventObserver { transactions ->
            adapter.addList(transactions)
        })

        viewModel.showLoadMore.observe(viewLifecycleOwner, { isLoading ->
            adapter.isShowLoadMore = isLoading
        })

        // Each month button disables itself for 500 ms on tap, so repeated taps within that window
        // are ignored. The re-enable is posted on the main looper.
        viewDataBinding.historyHeader.prevMonth.setOnClickListener {
            it?.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    it?.isEnabled = true
                },
                500
            )
            viewModel.onPrevMonthClick()
        }

        viewDataBinding.historyHeader.nextMonth.setOnClickListener {
            it?.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    it?.isEnabled = true
                },
                500
            )
            viewModel.onNextMonthClick()
        }

        // The ViewModel lives in this fragment's store and can outlive the view, so history is
        // fetched only while historyPage has no value yet.
        if (viewModel.historyPage.value == null) {
            viewModel.fetchTransactionHistory()
        }

        // The shared dialog state triggers disconnectServer only while this fragment hosts at
        // least one child fragment. With none, the change is ignored.
        errorDialogViewModel.state.observe(viewLifecycleOwner, {
            if (childFragmentManager.fragments.isEmpty()) {
                // 子Fragmentが無いときは何もしない
                return@observe
            }

            viewModel.disconnectServer()
        })

        // Closes the hosting activity with a slide transition, but only when the finish event
        // carries true.
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver { isFinish ->
            if (isFinish) {
                activity?.overridePendingTransition(
                    R.anim.coin_plus_slide_from_right,
                    R.anim.coin_plus_slide_to_left
                )
                activity?.finish()
            }
        })

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            // The state is saved here so the layout callback above can restore the position when
            // this view is rebuilt.
            viewModel.historyListScrollState =
                (viewDataBinding.historyList.layoutManager as LinearLayoutManager).onSaveInstanceState()
            findNavController().navigate(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created in the fragment's own viewModelStore with a factory that needs a Context, so the
        // instance survives view recreation while the fragment itself is kept.
        viewModel = ViewModelProvider(
            viewModelStore,
            TransactionHistoryViewModel.Factory(requireContext())
        ).get(TransactionHistoryViewModel::class.java)

        viewDataBinding = CaldaToFragmentTransactionHistoryBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@TransactionHistoryFragment.viewModel
            // Using the view lifecycle stops the binding's LiveData expressions from updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view every time the fragment resumes, including returns from other
        // screens.
        AnalyticsTracker.instance.logEvent(
            ScreenViewEvent(
                ScreenName.TRANSACTION_HISTORY_LIST
            )
        )
    }

    /**
     * Null when the fragment is detached or hosted by an activity that is not an
     * AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() {
        return activity as? AppCompatActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes all scroll listeners from the list when its view is torn down, since the
        // RecyclerView belongs to the discarded view.
        viewDataBinding.historyList.clearOnScrollListeners()
    }

    /**
     * The subtitle string resource is used as this screen's toolbar title.
     */
    override fun getTitle(): String {
        return getString(R.string.coin_plus_transaction_history_subtitle)
    }

    override val toolbarId: Int get() {
        return R.id.transaction_history_toolbar
    }
}
