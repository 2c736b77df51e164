/*
 * Turns an optional Transaction and PaymentReceipt into a flat, ordered list of row items and
 * shows them in a RecyclerView, with one view holder per row kind. buildItems reads both
 * properties, builds the full list and derives the visible list from it. The count, view type and
 * bind calls read only that visible list. Tax and payment rows stay hidden until the user taps the
 * expand row, whose click listener flips the shared expanded flag and re-derives the visible list
 * from the stored full list. Both properties must be set before buildItems is called, because
 * assigning them alone does not refresh the view.
 */
package app.handler4

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.caldato.core.android.model.PaymentReceipt
import jp.caldato.core.android.model.Transaction
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailExpandBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderHeaderBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailPaymentBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailReducedMessageBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailSubtotalBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTaxBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTotalBinding
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTransactionBinding

/**
 * Both view holder creation and row rebuilding inflate layouts with the Context passed here, not
 * with the parent view's context.
 */
class PaymentDetailAdapter(private val context: Context) : RecyclerView.Adapter<PaymentDetailViewHolder>() {
    /**
     * Full row list from the last buildItems call, kept so that toggling can recompute the visible
     * rows without reading the receipt again.
     */
    private var allItems: List<PaymentDetailItem> = emptyList()
    /**
     * Rows actually shown; every position RecyclerView passes in indexes this list, never
     * allItems.
     */
    private var visibleItems: List<PaymentDetailItem> = emptyList()
    /**
     * Starts collapsed and is not reset by buildItems, so a rebuild keeps whatever expand state
     * the user last chose.
     */
    private var expanded: Boolean = false

    /**
     * Read only inside buildItems; changing it has no visible effect until buildItems runs again.
     */
    var paymentReceipt: PaymentReceipt? = null
    var transaction: Transaction? = null

    /**
     * Rebuilds both lists in a fixed order: the transaction, then the order header and orders,
     * then the accounting rows ending with the expand row. Example: a transaction, two orders and
     * a non-empty reduced message give ten rows; collapsed, Tax and Payment are dropped, leaving
     * eight.
     */
    fun buildItems() {
        val allItems = mutableListOf<PaymentDetailItem>()

        transaction?.let {
            allItems.add(TransactionItem(transaction = it))
        }
        // Order and accounting rows require a non-empty order list; with no orders, nothing from
        // the receipt is shown, even when accounting data exists.
        paymentReceipt?.let { receipt ->
            receipt.orderInformations?.takeIf { it.isNotEmpty() }?.let { orders ->
                allItems += OrderHeaderItem
                allItems += orders.map { OrderItem(orderInformation = it) }

                // Without accounting information the list ends after the orders and no expand row
                // is added, so the user cannot toggle.
                receipt.accountingInformation?.let { accounting ->
                    accounting.reducedPercentMessage?.takeIf { it.isNotEmpty() }?.let {
                        allItems += ReducedMessageItem(message = it)
                    }
                    allItems += SubtotalItem(
                        accountingInformation = accounting,
                        overallDiscountPremiums = receipt.overallDiscountPremiums
                    )
                    allItems += TaxItem(accountingInformation = accounting)
                    allItems += TotalItem(accountingInformation = accounting)
                    allItems += PaymentItem(
                        accountingInformation = accounting,
                        paymentMethods = receipt.paymentMethods
                    )
                    // The expand row is added after every other accounting row, so the toggle sits
                    // at the bottom in both states.
                    allItems += ExpandItem
                }
            }
        }

        this.allItems = allItems
        // This filter must match the one in ExpandClickListener; if the two differ, the visible
        // rows after a rebuild and after a tap would disagree.
        visibleItems = if (expanded) {
            allItems
        } else {
            allItems.filter { (it !is TaxItem) && (it !is PaymentItem) }
        }
        // A full refresh is used because the row count and order can change completely between
        // builds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleItems.size

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can map it straight
     * back to a binding class. The when has no else branch, so each new item kind needs a branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (visibleItems[position]) {
            is TransactionItem -> R.layout.coin_plus_item_payment_detail_transaction
            is OrderHeaderItem -> R.layout.coin_plus_item_payment_detail_order_header
            is OrderItem -> R.layout.coin_plus_item_payment_detail_order
            is ReducedMessageItem -> R.layout.coin_plus_item_payment_detail_reduced_message
            is SubtotalItem -> R.layout.coin_plus_item_payment_detail_subtotal
            is TaxItem -> R.layout.coin_plus_item_payment_detail_tax
            is TotalItem -> R.layout.coin_plus_item_payment_detail_total
            is PaymentItem -> R.layout.coin_plus_item_payment_detail_payment
            is ExpandItem -> R.layout.coin_plus_item_payment_detail_expand
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDetailViewHolder {
        val inflater = LayoutInflater.from(context)
        // Each branch must pair with a layout id returned by getItemViewType; any other value
        // fails at once with an error instead of returning a wrong holder.
        return when (viewType) {
            R.layout.coin_plus_item_payment_detail_transaction ->
                TransactionViewHolder(
                    CaldaToItemPaymentDetailTransactionBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_order_header ->
                OrderHeaderViewHolder(
                    CaldaToItemPaymentDetailOrderHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_order ->
                OrderViewHolder(
                    CaldaToItemPaymentDetailOrderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_reduced_message ->
                ReducedMessageViewHolder(
                    CaldaToItemPaymentDetailReducedMessageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_subtotal ->
                SubtotalViewHolder(
                    CaldaToItemPaymentDetailSubtotalBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_tax ->
                TaxViewHolder(
                    CaldaToItemPaymentDetailTaxBinding.inflate(inflater, parent, false)
                )
            R.layout.coin_plus_item_payment_detail_total ->
                TotalViewHolder(
                    CaldaToItemPaymentDetailTotalBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_payment ->
                PaymentViewHolder(
                    CaldaToItemPaymentDetailPaymentBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.coin_plus_item_payment_detail_expand ->
                ExpandViewHolder(
                    CaldaToItemPaymentDetailExpandBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            else -> error("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder's type and casts the item at the same position, relying on
     * getItemViewType having produced that holder for that item kind.
     */
    override fun onBindViewHolder(holder: PaymentDetailViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> {
                val item = visibleItems[position] as TransactionItem
                val binding = holder.binding
                binding.transaction = item.transaction
                // A null dateTime leaves the date text null instead of formatting anything; a new
                // formatter is created on each bind.
                binding.transactionDate = item.transaction.dateTime?.let {
                    SimpleDateFormat(
                        "yyyy年M月d日 HH:mm:ss",
                        Locale.JAPAN
                    ).format(it)
                }
                binding.iconImageView.loadImage(item.transaction.iconUrl)
            }
            is OrderViewHolder -> {
                val item = visibleItems[position] as OrderItem
                holder.binding.info = item.orderInformation
            }
            is OrderHeaderViewHolder -> {
            }
            is ReducedMessageViewHolder -> {
                val item = visibleItems[position] as ReducedMessageItem
                holder.binding.message = item.message
            }
            is SubtotalViewHolder -> {
                val item = visibleItems[position] as SubtotalItem
                val binding = holder.binding
                binding.accounting = item.accountingInformation

                // Null discounts are treated as an empty list, which clears any rows left over
                // from a subtotal previously bound to this holder.
                val overallDiscountPremiums =
                    (visibleItems[position] as SubtotalItem).overallDiscountPremiums
                        ?: emptyList()
                val discountsLayout = binding.discountsLayout
                // Rows are inflated again only when the count differs from what this recycled
                // holder already holds; otherwise the existing row bindings are rebound in place.
                // Example: three leftover rows and two discounts clear the layout and inflate two
                // new rows, which are attached directly because attachToParent is true.
                if (overallDiscountPremiums.size != holder.items.size) {
                    holder.items.clear()
                    discountsLayout.removeAllViews()
                    val inflater = LayoutInflater.from(context)
                    for (i in overallDiscountPremiums.indices) {
                        holder.items += CaldaToIncludePaymentDetail3ColumnAccountRowBinding.inflate(
                            inflater,
                            discountsLayout,
                            true
                        )
                    }
                }

                // After the check above both lists have the same length, so zip pairs each
                // discount with exactly one row.
                overallDiscountPremiums.zip(holder.items).forEach { (premium, includeBinding) ->
                    includeBinding.head = premium.name
                    includeBinding.body = premium.amount
                    includeBinding.isBold = true
                }
            }
            is TaxViewHolder -> {
                val item = visibleItems[position] as TaxItem
                val binding = holder.binding
                binding.accounting = item.accountingInformation

                // True when both 8 percent amounts equal the literal string "0円"; then both 8
                // percent rows are hidden, otherwise both are shown. The comparison is on
                // formatted text, so any other spelling of zero keeps the rows visible.
                val hasReducedAmount =
                    item.accountingInformation.reducedPercent8TotalAmount == "0円" &&
                        item.accountingInformation.reducedPercent8SalesTaxAmount == "0円"
                binding.reducedPercent8SalesTaxAmountView.root.visibility = if (hasReducedAmount) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.reducedPercent8TotalAmountView.root.visibility = if (hasReducedAmount) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Same rule for the 10 percent pair: both rows are hidden only when both amounts
                // are exactly "0円".
                val hasTaxAmount =
                    item.accountingInformation.standardPercent10TotalAmount == "0円" &&
                        item.accountingInformation.standardPercent10SalesTaxAmount == "0円"
                binding.standardPercent10SalesTaxAmountView.root.visibility = if (hasTaxAmount) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.standardPercent10TotalAmountView.root.visibility = if (hasTaxAmount) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            is TotalViewHolder -> {
                val item = visibleItems[position] as TotalItem
                holder.binding.accounting = item.accountingInformation
            }
            is PaymentViewHolder -> {
                val item = visibleItems[position] as PaymentItem
                val binding = holder.binding
                binding.accounting = item.accountingInformation

                // Uses the same count check and in-place rebinding as the discount rows above;
                // null payment methods become an empty list and clear old rows.
                val paymentMethods = item.paymentMethods ?: emptyList()
                val paymentMethodsLayout = binding.paymentMethodsLayout
                if (paymentMethods.size != holder.items.size) {
                    holder.items.clear()
                    paymentMethodsLayout.removeAllViews()
                    val inflater = LayoutInflater.from(context)
                    for ((index, _) in paymentMethods.withIndex()) {
                        holder.items += CaldaToIncludePaymentDetail3ColumnAccountRowBinding.inflate(
                            inflater,
                            paymentMethodsLayout,
                            true
                        )
                    }
                }

                // Unlike the discount rows, isBold is not assigned here.
                paymentMethods.zip(holder.items).forEach { (paymentMethod, includeBinding) ->
                    includeBinding.head = paymentMethod.name
                    includeBinding.body = paymentMethod.amount
                }
            }
            is ExpandViewHolder -> {
                // If the font cannot be loaded, nothing on this row is bound, not even the click
                // listener, so the row cannot toggle.
                val typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk)
                if (typeface != null) {
                    val iconText = context.getString(
                        if (expanded) R.string.coin_plus_ic_pull_up
                        else R.string.coin_plus_ic_pull_down
                    )
                    val spannable = SpannableStringBuilder(iconText)
                    // Both spans cover only the first character of the icon string, giving it the
                    // icon font and color while any following characters keep the default styling.
                    spannable.setSpan(CustomTypefaceSpan(typeface), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.coin_plus_payment_detail_expand_icon)),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Label and icon are both chosen from expanded, so after a toggle the refresh
                    // rebinds this row with the opposite pair.
                    val label = context.getString(
                        if (expanded) R.string.coin_plus_payment_detail_close
                        else R.string.coin_plus_payment_detail_open
                    )
                    val binding = holder.binding
                    binding.label = label
                    binding.icon = spannable
                    // A new listener is set on each bind and replaces the previous one on the
                    // recycled root view.
                    binding.root.setOnClickListener(ExpandClickListener())
                }
            }
        }
    }

    /**
     * Toggles the shared expanded flag and recomputes visibleItems from allItems, without reading
     * the receipt or transaction again.
     */
    private inner class ExpandClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            expanded = !expanded
            visibleItems = if (expanded) {
                allItems
            } else {
                allItems.filter { (it !is TaxItem) && (it !is PaymentItem) }
            }
            // The full refresh also rebinds the expand row, so its label and icon match the new
            // state.
            notifyDataSetChanged()
        }
    }
}
