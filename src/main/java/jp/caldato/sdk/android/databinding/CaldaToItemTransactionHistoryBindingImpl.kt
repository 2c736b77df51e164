/*
 * Binds one row of the transaction history list. For the item at the bound position in the view
 * model's transaction histories LiveData, it shows the type title, description, coloured amount
 * and formatted date, and it turns a row click into a navigation event. State is kept in
 * mDirtyFlags, a bit set where 1 marks a LiveData change, 2 the position, 4 the view model and 8 a
 * full invalidation. setPosition, setViewModel, onFieldChange and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the bits and writes the derived
 * text into the views. The LiveData is observed as local field 0, which is registered again on
 * each binding pass.
 */
package jp.caldato.sdk.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData

import app.velvaza.ui.ItemClickListener as BindingClickListener

import app.event.ValueBox

import callback.ClickCallbackHandler

import jp.caldato.core.android.data.network.TransactionType
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.TransactionHistoryFragmentDirections
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView

import util.formatDate

import app.viewmodel.TransactionHistoryViewModel

class CaldaToItemTransactionHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CaldaToItemTransactionHistoryBinding(
    bindingComponent, root, 1,
    bindings[6] as LinearLayout,
    bindings[5] as DownloadIconImageView
), ClickCallbackHandler {

    /**
     * Starts with every bit set, but init replaces it with 8 through invalidateAll; it is written
     * only inside synchronized(this).
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout
    private val mboundView1: TextView = bindings[1] as TextView
    private val mboundView2: TextView = bindings[2] as TextView
    private val mboundView3: TextView = bindings[3] as TextView
    private val mboundView4: TextView = bindings[4] as TextView
    /**
     * Built once in init, with this object given as its ClickCallbackHandler, and attached to the
     * root row only on a full-invalidation pass.
     */
    private val mCallback44: View.OnClickListener

    /**
     * mapBindings collects 7 views: the tagged ones at indices 0 to 4 and the id-mapped ones from
     * sViewsWithIds at 5 and 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        mboundView3.setTag(null)
        mboundView4.setTag(null)
        setRootTag(root)
        mCallback44 = BindingClickListener(1, 7, this)
        // Schedules the first binding with bit 8, which makes every view refresh and also attaches
        // the click listener.
        invalidateAll()
    }

    private fun onChangeViewModelTransactionHistories(viewModelTransactionHistories: LiveData<*>?, fieldId: Int): Boolean {
        // Any change reported by the observed LiveData marks bit 1, so the row rebinds with the
        // new list.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Looks the transaction up again at click time from the current list, so a negative or
     * out-of-range position does nothing. Payments open the payment details page and all other
     * types open the generic details page, and the result is posted as a ValueBox on
     * navigationEvent.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val position = mPosition
        val viewModel = mViewModel
        if (viewModel != null) {
            val index: Int = position!!
            if (index >= 0) {
                val history = viewModel.transactionHistories.value
                if (history != null) {
                    val transactions = history.transactions
                    if (transactions != null) {
                        val transaction = transactions.getOrNull(index)
                        if (transaction != null) {
                            val directions = if (transaction.type == TransactionType.PAYMENT)
                                TransactionHistoryFragmentDirections.actionOpenToPaymentDetailsPage(transaction)
                            else
                                TransactionHistoryFragmentDirections.actionOpenToDetailsPage(transaction)
                            viewModel.navigationEvent.value = ValueBox(directions)
                        }
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so bits set while this pass
        // runs trigger another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val position = mPosition
        val viewModel = mViewModel
        var dateText: String? = null
        var amountText: String? = null
        var amountColor = 0
        var description: String? = null
        var typeTitle: String? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // A null position unboxes to 0, so the first item is shown.
            val index = ViewDataBinding.safeUnbox(position)
            val transactionHistories = if (viewModel != null) viewModel.transactionHistories else null
            // Points local field 0 at the current view model's LiveData, and a null view model
            // drops the previous observer.
            updateLiveDataRegistration(0, transactionHistories)
            val viewModelFlags = dirtyFlags and 0xfL
            if (viewModelFlags != 0L) {
                var isDebit = false
                if (viewModel != null) {
                    val context = root.context
                    typeTitle = viewModel.transactionHistories.value?.transactions?.getOrNull(index)
                        ?.type?.toTitle(context) ?: ""
                    dateText = viewModel.transactionHistories.value?.transactions?.getOrNull(index)
                        ?.dateTime?.let { formatDate(it) }
                    val type = viewModel.transactionHistories.value?.transactions?.getOrNull(index)?.type
                    // These transaction types take the alternate amount colour
                    isDebit = when (type?.ordinal) {
                        // Matches on ordinal, so reordering the TransactionType entries changes
                        // which rows get the alternate colour.
                        0, 2, 4, 5, 7, 8, 10, 11 -> true
                        else -> false
                    }
                    val amountContext = root.context
                    val transaction = viewModel.transactionHistories.value?.transactions?.getOrNull(index)
                    // Prefers amountWithFee, then amount, then an empty string; for example, a
                    // transaction with amountWithFee null and amount set shows amount.
                    val amount = transaction?.amountWithFee ?: transaction?.amount ?: ""
                    amountText = amountContext.getString(R.string.coin_plus_transaction_history_amount, amount)
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isDebit) 32L else 16L)
                }
                // Debit rows use the nav icon text colour and all others the credit colour; with
                // no view model, isDebit stays false, so the credit colour is used.
                amountColor = ViewDataBinding.getColorFromResource(mboundView3, if (isDebit) R.color.coin_plus_nav_icon_text else R.color.coin_plus_amount_credit)
            }
            val history = transactionHistories?.value
            val transactions = history?.transactions
            // getFromList yields null for a null list or an index outside it, which leaves the
            // description empty.
            val transaction = if (transactions != null) ViewDataBinding.getFromList(transactions, index) else null
            description = transaction?.description
        }
        if ((dirtyFlags and 8L) != 0L) {
            // The listener never changes, so it is attached only on full invalidation.
            mboundView0.setOnClickListener(mCallback44)
        }
        // These views refresh for the histories LiveData, position, view model or full
        // invalidation.
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, typeTitle)
            TextViewBindingAdapter.setText(mboundView3, amountText)
            mboundView3.setTextColor(amountColor)
            TextViewBindingAdapter.setText(mboundView4, dateText)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, description)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 8 already falls inside the 0xf mask, which
            // rewrites every view.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0, the histories LiveData, is observed, so any other id is ignored.
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelTransactionHistories(`object` as LiveData<*>?, fieldId)
    }

    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // 19 is the position variable id that setVariable also uses.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Routes id 19 to setPosition and id 27 to setViewModel; any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (19 == variableId) {
            setPosition(variable as Int?)
        } else {
            if (27 != variableId) {
                return false
            }
            setViewModel(variable as TransactionHistoryViewModel?)
        }
        return true
    }

    override fun setViewModel(viewModel: TransactionHistoryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // These views are found by id rather than by tag, at binding indices 5 and 6, which
            // the constructor casts to DownloadIconImageView and LinearLayout.
            sViewsWithIds.put(R.id.user_icon, 5)
            sViewsWithIds.put(R.id.card_container, 6)
        }
    }
}
