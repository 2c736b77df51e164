/*
 * Shows a paged list in a RecyclerView, with a footer row after the items that triggers loading
 * the next page and a single empty row when there are no items. The adapter only decides which row
 * is the footer or the empty row; creating, binding, view types and recycling of item rows all go
 * through LoadMoreCallback. bindRecyclerView attaches a vertical LinearLayoutManager and a scroll
 * listener that calls callback.onLoadMore when the last row comes into view. isProcessing blocks
 * repeat loads until the footer is bound again. Callers append pages with addList, set
 * isShowLoadMore to false when nothing is left, and call refresh to start over.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.caldato.sdk.android.databinding.CaldaToItemLoadMoreFooterBinding

class LoadMoreRecyclerViewAdapter<T>(
        val callback: LoadMoreCallback<T>
) : RecyclerView.Adapter<LoadMoreRecyclerViewAdapter.BaseViewHolder>() {

    /**
     * The subtypes let onBindViewHolder branch by row kind; only ItemViewHolder receives list
     * data, so the callback must return it for item rows.
     */
    sealed class BaseViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        data class ItemViewHolder(override val binding: ViewDataBinding) : BaseViewHolder(binding)
        data class EmptyViewHolder(override val binding: ViewDataBinding) : BaseViewHolder(binding)
        data class LoadingViewHolder(override val binding: CaldaToItemLoadMoreFooterBinding) : BaseViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE_EMPTY = 1
        const val VIEW_TYPE_ITEM = 2
        const val VIEW_TYPE_LOADING = 3
    }

    /**
     * Set to true by the scroll listener just before onLoadMore and cleared when a footer holder
     * is bound, so only one load is requested per footer appearance.
     */
    var isProcessing = false

    var isShowLoadMore = true
        set(value) {
            val wasShown = field
            field = value

            // Only a non-empty list has the footer row, after its last item.
            if (list.isNotEmpty() && wasShown != value) {
                if (value) notifyItemInserted(list.size) else notifyItemRemoved(list.size)
            }
        }
    var list: MutableList<T> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val loadingCount: Int
        get() = if (isShowLoadMore) 1 else 0

    /**
     * With 10 items and the footer shown this gives 11; an empty list always gives 1, whatever
     * isShowLoadMore is.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            1//empty
        } else {
            list.size + loadingCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (list.isEmpty()) {
            return VIEW_TYPE_EMPTY
        }
        // The footer is always the last position, for example 10 when there are 10 items; every
        // other position gets the callback's type, and a callback type of 1 or 3 is routed to the
        // empty or footer builder in onCreateViewHolder.
        return if (isShowLoadMore && position == itemCount - 1) {
            VIEW_TYPE_LOADING
        } else {
            callback.getItemViewType(position, list)
        }
    }

    fun addList(newData: List<T>) {
        val oldSize = list.size
        list.addAll(newData)
        // An empty list showed its single empty row. Otherwise the page goes in after the old last
        // item, and the rows from that item to the footer are bound again.
        if (oldSize == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, newData.size)
            // Example: 10 old items plus 5 new ones with the footer shown gives itemCount 16, so
            // positions 9 to 15 are rebound, covering the old last item, the new items and the
            // footer.
            notifyItemRangeChanged(oldSize - 1, itemCount - oldSize + 1)
        }
    }

    fun refresh() {
        isShowLoadMore = true
        // The same list object is emptied in place, and notifyDataSetChanged redraws every row
        // after any footer insert that the setter reported.
        list.removeAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val context = parent.context

                // The inflater is created from the first parent's context and reused for every
                // later footer.
                if (!::inflater.isInitialized) {
                    inflater = LayoutInflater.from(context)
                }

                BaseViewHolder.LoadingViewHolder(CaldaToItemLoadMoreFooterBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_EMPTY -> callback.onCreateEmptyViewHolder(parent, viewType)
            VIEW_TYPE_ITEM -> callback.onCreateViewHolder(parent, viewType)
            else -> callback.onCreateViewHolder(parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is BaseViewHolder.ItemViewHolder) {
            callback.onBindViewHolder(holder, list[position], position)

            callback.setBackGround(this, holder, position)
        } else if (holder is BaseViewHolder.LoadingViewHolder && isProcessing) {
            isProcessing = false
        }
        // Applies pending data-binding changes now, so the row has its final content before it is
        // measured.
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        callback.onViewRecycled(holder)
    }

    private lateinit var inflater: LayoutInflater

    fun bindRecyclerView(recyclerView: RecyclerView) {
        // Item changes are taken not to resize the RecyclerView itself, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the last visible index from the previous scroll event, so onLoadMore fires
            // only when the last row first comes into view and not on every pixel while it stays
            // visible.
            var position = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentIndex = layoutManager.findLastVisibleItemPosition()
                // Example: with 20 items and the footer, itemCount is 21, so a load starts when
                // the last visible index changes to 20.
                if (isShowLoadMore && !isProcessing && currentIndex != position && currentIndex == itemCount - 1) {
                    isProcessing = true
                    callback.onLoadMore()
                }
                position = currentIndex
            }
        })
    }
}
