/*
 * Shows a paged list of notifications, with important ones first, then regular ones, or a
 * placeholder row when there are no regular notifications. onCreate gets the view model.
 * onCreateView builds the binding and the adapter and observes the list, loading and load-more
 * data. onActivityCreated connects the view model's one-shot events to navigation, the web view,
 * dialogs and finishing the activity. onStart starts the first load only while the list is empty.
 * The loadMoreCallback object creates and binds the rows, cancels image loads when a row is
 * recycled, and sets each row's background, margin and padding. Those settings come from the
 * drawable stored in each NotificationItem, which depends on the row's position within its group.
 */
package jp.caldato.sdk.android.ui.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.databinding.CaldaToFragmentNotificationListBinding
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListEmptyBinding
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListImportantNotificationBinding
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListNotificationBinding
import app.logging.screen.StampListNotificationListTap
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import app.cache.CoroutineScopeHolder as ImageLoadJob
import app.viewmodel.ImportantNotificationItemViewModel as ImportantNotificationViewModel
import app.viewmodel.NotificationListViewModel
import app.viewmodel.NotificationListItemViewModel as NotificationViewModel
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.LoadMoreCallback
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter.BaseViewHolder
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter.BaseViewHolder.EmptyViewHolder
import jp.caldato.sdk.android.ui.view.widget.LoadMoreRecyclerViewAdapter.BaseViewHolder.ItemViewHolder

import kotlinx.coroutines.launch

class NotificationListFragment : Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {
    /**
     * Created lazily and reused for every loading phase; the isAdded check before show keeps the
     * same instance from being added twice.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Assigned in onCreateView, so the observers and callbacks that touch it only run once a view
     * exists.
     */
    private lateinit var notificationAdapter: LoadMoreRecyclerViewAdapter<NotificationItem>
    /**
     * Scoped to the activity through requireActivity(), so this state is shared with dialogs shown
     * from other fragments of the same activity.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    private lateinit var binding: CaldaToFragmentNotificationListBinding
    /**
     * Assigned in onCreate, which runs before onCreateView binds it to the layout and starts
     * observing it.
     */
    private lateinit var viewModel: NotificationListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = NotificationListViewModel.Factory(requireContext())
        // Uses this fragment's own viewModelStore, so the instance belongs to this fragment and
        // not to the host activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory
        ).get(NotificationListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentNotificationListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // loadMoreCallback is a property initializer, so it is already set when the view is
        // created even though it is declared further down.
        notificationAdapter = LoadMoreRecyclerViewAdapter(loadMoreCallback)
        notificationAdapter.bindRecyclerView(binding.notificationListNotificationList)
        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.coin_plus_notification_list_divider
            )
        // If the divider drawable cannot be resolved, the list is simply shown without dividers.
        if (drawable != null) {
            binding.notificationListNotificationList.addItemDecoration(
                DividerItemDecorator(
                    drawable
                )
            )
        }

        viewModel.isShowingLoading.observe(viewLifecycleOwner, Observer { isShowing ->
            if (isShowing) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(
                        childFragmentManager,
                        null
                    )
                }
            } else {
                // Allowing state loss lets the dialog be dismissed even after the fragment's state
                // has been saved, where a plain dismiss would throw.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        // Chooses corner rounding from a row's position within its own group. The size check comes
        // first, so a single row gets both corners rounded. For a list of 3: index 0 is
        // top-rounded, index 1 is a plain rectangle and index 2 is bottom-rounded.
        val getBackgroundResAt = { listSize: Int, indexAt: Int ->
            when {
                listSize == 1 -> {
                    R.drawable.coin_plus_ripple_round_conner_top_and_bottom_white
                }
                indexAt == 0 -> {
                    R.drawable.coin_plus_ripple_round_conner_top_white
                }
                indexAt == listSize - 1 -> {
                    R.drawable.coin_plus_ripple_round_conner_bottom_white
                }
                else -> {
                    R.drawable.coin_plus_ripple_rect_white
                }
            }
        }
        // The payload is a pair of important and regular lists. The update is dropped unless both
        // are non-null, and each group gets its corners computed independently.
        viewModel.notificationsLoaded.observe(viewLifecycleOwner, Observer {
            val uiList = ArrayList<NotificationItem>()
            val importantList = it.first
            val notificationsList = it.second
            if (notificationsList != null && importantList != null) {
                uiList.addAll(importantList.mapIndexed { index, notificationViewModel ->
                    NotificationItem.Important(
                        notificationViewModel,
                        getBackgroundResAt(importantList.size, index)
                    )
                })
                // Important rows are still shown above the placeholder. Load-more is turned off
                // here, but a later showLoadMore value can turn it on again.
                if (notificationsList.isEmpty()) {
                    // 通知が1つもない場合
                    notificationAdapter.isShowLoadMore = false
                    uiList.add(NotificationItem.Empty)
                } else {
                    uiList.addAll(notificationsList.mapIndexed { index, notificationViewModel ->
                        NotificationItem.Normal(
                            notificationViewModel,
                            getBackgroundResAt(notificationsList.size, index)
                        )
                    })
                }
                // Replaces the whole adapter list each time, rather than appending a page.
                notificationAdapter.list = uiList
            }
        })
        viewModel.showLoadMore.observe(viewLifecycleOwner, Observer {
            notificationAdapter.isShowLoadMore = it
        })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.navigateToDetailEvent.observe(viewLifecycleOwner, EventObserver {
            // Events with a null payload are ignored in this and the following handlers.
            if (it != null) {
                val directions = NotificationListFragmentDirections.actionNotificationListToDetail(
                    it
                )
                findNavController().navigate(directions)
            }
        })
        viewModel.openWebViewEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                // The payload destructures into the page URL and the header title for the web
                // view.
                val (url, headerTitle) = it
                WebViewActivity.start(
                    activity,
                    WebViewActivityInput(
                        url,
                        headerTitle
                    )
                )
                // The slide animation is applied right after the activity starts, so it replaces
                // the default transition.
                activity?.overridePendingTransition(
                    R.anim.coin_plus_slide_from_right,
                    R.anim.coin_plus_slide_to_left
                )
            }
        })
        viewModel.navigateToStampListEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                val (shopId, token) = it
                val directions = NotificationListFragmentDirections.actionNotificationListToStampList(
                    shopId,
                    token
                )
                findNavController().navigate(directions)
                // The tap is logged only after the navigation call has returned.
                AnalyticsTracker.instance.logEvent(StampListNotificationListTap.INSTANCE)
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                apiExceptionDialog.show(it)
            }
        })
        viewModel.simpleDialogEvent.observe(viewLifecycleOwner, EventObserver { message ->
            SimpleDialogFragment.show(
                null,
                message,
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                ""
            )
        })
        // Closes the whole host activity, not just this screen.
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })
        setupSSENotifiable(viewLifecycleOwner)
        setUpToolbarParameter(requireActivity())
        // Runs on any change to the shared dialog state. Only when the view model marked a dialog
        // as pending does it clear that flag and post loadMoreFinishedEvent, so the signal is sent
        // once per pending dialog.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if (viewModel.pendingSimpleDialog) {
                viewModel.pendingSimpleDialog = false
                viewModel.loadMoreFinishedEvent.value = SingleEvent(true)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // A null or empty list triggers a load; existing data is kept when the fragment starts
        // again. Setting isLoadingMore first makes onLoadMore return early while this first load
        // is running.
        if (viewModel.notificationsList.value.isNullOrEmpty()) {
            viewModel.isLoadingMore.value = true
            viewModel.isShowingLoading.value = true
            viewModel.loadingEvent.value = SingleEvent(null)
            // Launched in viewModelScope, so the load outlives the view and gets that scope passed
            // in.
            viewModel.viewModelScope.launch { viewModel.loadNotifications(this) }
        }
    }

    private val loadMoreCallback = object :
        LoadMoreCallback<NotificationItem> {
        // Holds the image load started for each bound holder, so that recycling the holder can
        // cancel it.
        val disposableMap = mutableMapOf<ItemViewHolder, ImageLoadJob>()
        override fun getItemViewType(index: Int, list: List<NotificationItem>): Int {
            // The view type comes from the item itself, so the list contents alone decide which
            // layout is used.
            return list[index].viewType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            // Any view type other than the three constants throws.
            return when (viewType) {
                VIEW_TYPE_IMPORTANT_NOTIFICATION -> ItemViewHolder(
                    CaldaToItemNotificationListImportantNotificationBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_NOTIFICATION -> {
                    ItemViewHolder(
                        CaldaToItemNotificationListNotificationBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                VIEW_TYPE_NOTIFICATION_EMPTY -> ItemViewHolder(
                    CaldaToItemNotificationListEmptyBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                else -> throw RuntimeException("viewType error")
            }
        }

        override fun onCreateEmptyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return EmptyViewHolder(
                CaldaToItemNotificationListEmptyBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onLoadMore() {
            // A null hasNextPage does not block loading; only an explicit false does. A load
            // already in progress also blocks a second one.
            if (viewModel.isLoadingMore.value == true || viewModel.hasNextPage.value == false) {
                return
            }
            viewModel.isLoadingMore.value = true
            viewModel.loadingEvent.value = SingleEvent(null)
            viewModel.viewModelScope.launch {
                viewModel.loadMoreNotifications(this)
            }
        }

        // An active job is cancelled first, and the map entry is removed in every case so recycled
        // holders are not kept in the map.
        override fun onViewRecycled(holder: BaseViewHolder) {
            val disposable = disposableMap[holder]
            if (disposable?.job?.isActive == true) {
                disposable.job.cancel()
            }
            disposableMap.remove(holder)
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            item: NotificationItem,
            position: Int
        ) {
            // Both checks are needed: the item type picks the view model, and the binding check
            // smart-casts so the binding's fields can be used. Only regular rows load an icon and
            // record its job.
            if (item is NotificationItem.Normal && holder.binding is CaldaToItemNotificationListNotificationBinding) {
                val itemViewModel = item.viewModel

                holder.binding.root.setOnClickListener {
                    viewModel.onNotificationClick(itemViewModel.notificationId)
                }
                holder.binding.viewModel = itemViewModel
                disposableMap[holder] =
                    holder.binding.notificationListItemIconImageView.loadImage(
                        itemViewModel.iconUrl.value,
                        viewModel.imageQuality
                    )
            }
            if (item is NotificationItem.Important && holder.binding is CaldaToItemNotificationListImportantNotificationBinding) {
                val itemViewModel = item.viewModel

                holder.binding.root.setOnClickListener {
                    viewModel.onNotificationClick(itemViewModel.notificationId)
                }
                holder.binding.viewModel = itemViewModel
            }
            // Runs for every holder. executePendingBindings applies the new values right away
            // rather than on the next frame, so a reused row does not briefly show old data.
            holder.binding.lifecycleOwner = viewLifecycleOwner
            holder.binding.executePendingBindings()
        }

        override fun setBackGround(
            adapter: LoadMoreRecyclerViewAdapter<NotificationItem>,
            holder: BaseViewHolder,
            position: Int
        ) {
            val view = holder.binding.root
            val item = adapter.list[position]
            // Empty is skipped, so its background value is never passed to setBackgroundResource.
            if (item is NotificationItem.Normal || item is NotificationItem.Important) {
                val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the last row of a group gets a bottom margin: 10dp for regular rows, 24dp
                // for important rows. Every other row is reset to 0 because recycled views keep
                // the margin they had before.
                layoutParams.bottomMargin =
                    if (item.backGround == R.drawable.coin_plus_ripple_round_conner_top_and_bottom_white
                        || item.backGround == R.drawable.coin_plus_ripple_round_conner_bottom_white
                    ) {
                        val dimenRes = when (item) {
                            is NotificationItem.Normal -> R.dimen.coin_plus_dimen_10dp
                            is NotificationItem.Important -> R.dimen.coin_plus_dimen_24dp
                            else -> throw RuntimeException("empty background error")
                        }
                        holder.binding.root.context.resources.getDimensionPixelOffset(dimenRes)
                    } else {
                        0
                    }
                // Important rows use 16dp on a group's outer edges and 8dp between rows. A single
                // row gets 16/16, the top row 16/8, the bottom row 8/16 and middle rows 8/8.
                if (adapter.list[position] is NotificationItem.Important) {
                    val navitagionTopPadding = holder.binding.root.context.resources
                        .getDimensionPixelOffset(R.dimen.coin_plus_dimen_8dp)
                    val navitagionBelowPadding = holder.binding.root.context.resources
                        .getDimensionPixelOffset(R.dimen.coin_plus_dimen_16dp)
                    when (item.backGround) {
                        R.drawable.coin_plus_ripple_round_conner_top_and_bottom_white -> {
                            view.setPadding(
                                view.paddingLeft,
                                navitagionBelowPadding,
                                view.paddingRight,
                                navitagionBelowPadding
                            )
                        }
                        R.drawable.coin_plus_ripple_round_conner_top_white -> {
                            view.setPadding(
                                view.paddingLeft,
                                navitagionBelowPadding,
                                view.paddingRight,
                                navitagionTopPadding
                            )
                        }
                        R.drawable.coin_plus_ripple_round_conner_bottom_white -> {
                            view.setPadding(
                                view.paddingLeft,
                                navitagionTopPadding,
                                view.paddingRight,
                                navitagionBelowPadding
                            )
                        }
                        else -> {
                            view.setPadding(
                                view.paddingLeft,
                                navitagionTopPadding,
                                view.paddingRight,
                                navitagionTopPadding
                            )
                        }
                    }
                }
                // The background is set after the margins and padding, using the same drawable
                // that chose them.
                view.setBackgroundResource(adapter.list[position].backGround)
            }
        }
    }

    /**
     * Draws a divider under regular notification rows, spanning the list's width inside its
     * horizontal padding. Each divider starts just below the row's bottom margin.
     */
    class DividerItemDecorator(private val divider: Drawable) :
        RecyclerView.ItemDecoration() {
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val child = parent.childCount
            // With 0 or 1 visible children this range is empty, so nothing is drawn.
            for (i in 0..child - 2) { // last indexに対してはdividerなし
                val childView = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(childView)
                // Skips children that have no adapter position, such as views being removed, and
                // every row that is not a regular notification.
                if (position == RecyclerView.NO_POSITION ||
                    parent.adapter?.getItemViewType(position) != VIEW_TYPE_NOTIFICATION
                ) {
                    continue
                }
                val params = childView.layoutParams as RecyclerView.LayoutParams
                val top = childView.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    /**
     * Each row carries its view type and the background drawable picked by getBackgroundResAt.
     */
    sealed class NotificationItem(val viewType: Int, open val backGround: Int) {
        data class Normal(
            val viewModel: NotificationViewModel,
            override val backGround: Int
        ) : NotificationItem(VIEW_TYPE_NOTIFICATION, backGround)

        data class Important(
            val viewModel: ImportantNotificationViewModel,
            override val backGround: Int
        ) : NotificationItem(VIEW_TYPE_IMPORTANT_NOTIFICATION, backGround)

        /**
         * Empty is a single shared instance; its -1 background is never applied because
         * setBackGround handles only Normal and Important.
         */
        object Empty :
            NotificationItem(1, -1)
    }

    /**
     * View type codes used by the items, the view holder factory and the divider decoration.
     */
    private companion object {
        const val VIEW_TYPE_IMPORTANT_NOTIFICATION = 10
        const val VIEW_TYPE_NOTIFICATION = 20
        const val VIEW_TYPE_NOTIFICATION_EMPTY = 30
    }

    override fun getTitle(): String =
        getString(R.string.coin_plus_notification)

    override val toolbarId: Int
        get() = R.id.notification_toolbar

    /**
     * Returns null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity
}
