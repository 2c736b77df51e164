/*
 * Shows a sectioned bank picker. submitBanks flattens the priority banks and the kana-indexed
 * groups of normal banks into one list of index items and bank items. getItemViewType maps each
 * item class to a layout id, and onCreateViewHolder uses that id to inflate the matching binding.
 * Each bank row takes its background, separator and bottom margin from its corner type, so
 * consecutive rows of a group form one rounded block. Tapping a row reports its bank to the
 * listener.
 */
package app.handler4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.caldato.core.android.model.Bank
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToItemBankHeaderBinding
import jp.caldato.sdk.android.databinding.CaldaToItemBankKanaIndexBinding
import jp.caldato.sdk.android.databinding.CaldaToItemBankSelectBinding

class BankListAdapter
/**
 * @param listener nullable.
 */
internal constructor(
        private val context: Context,
        private val listener: BankSelectFragmentListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The class of each item picks its row layout; any other subtype throws in getItemViewType.
    var banks: List<BankListItem> = emptyList()

    // The inflater is created on first use.
    private val inflater by lazy { LayoutInflater.from(context) }

    // The layout resource of each row doubles as its view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.coin_plus_item_bank_header -> {
            val binding = CaldaToItemBankHeaderBinding.inflate(inflater, parent, false)
            BankHeaderViewHolder(binding)
        }
        R.layout.coin_plus_item_bank_select -> {
            val binding = CaldaToItemBankSelectBinding.inflate(inflater, parent, false)
            BankSelectViewHolder(binding)
        }
        R.layout.coin_plus_item_bank_kana_index -> {
            val binding = CaldaToItemBankKanaIndexBinding.inflate(inflater, parent, false)
            KanaIndexViewHolder(binding)
        }
        else -> throw IllegalStateException("Unknown viewType $viewType")
    }

    override fun getItemCount() = banks.size

    override fun getItemViewType(position: Int) = when (banks[position]) {
        is BankItem -> R.layout.coin_plus_item_bank_select
        is EmptyItem -> R.layout.coin_plus_item_bank_header
        is KanaIndexItem -> R.layout.coin_plus_item_bank_kana_index
        else -> throw IllegalStateException("Unknown item ${banks[position]}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows carry no data, so nothing is bound for them.
        when (holder) {
            is BankSelectViewHolder -> bindBankSelect(holder, position)
            is KanaIndexViewHolder -> bindIndex(holder, position)
            is BankHeaderViewHolder -> { }
        }
    }

    private fun bindBankSelect(holder: BankSelectViewHolder, position: Int) {
        // The view type was chosen from the item at this same position, so the cast matches the
        // holder type.
        val bankListItem = banks[position] as BankItem
        holder.apply {
            binding.bankIconView.loadImage(bankListItem.bank.bankIconImageUrl, decryptedToken)
            binding.nameTextView.text = bankListItem.bank.bankKanjiName
            with(binding.root) {
                // TOP and RADIUS rows hide the separator and use the folded bottom margin; MIDDLE
                // and BOTTOM rows show it and use the default margin.
                when (bankListItem.cornerType) {
                    CornerType.TOP -> {
                        setBackgroundResource(R.drawable.list_item_cell_bg_top_radius)
                        holder.binding.itemSeparator.visibility = View.GONE
                        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.folded_margin_bottom)
                    }
                    CornerType.MIDDLE -> {
                        setBackgroundResource(R.drawable.list_item_cell_bg_rectangle)
                        holder.binding.itemSeparator.visibility = View.VISIBLE
                        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.default_margin_bottom)
                    }
                    CornerType.BOTTOM -> {
                        setBackgroundResource(R.drawable.list_item_cell_bg_bottom_radius)
                        holder.binding.itemSeparator.visibility = View.VISIBLE
                        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.default_margin_bottom)
                    }
                    CornerType.RADIUS -> {
                        setBackgroundResource(R.drawable.list_item_cell_bg_all_radius)
                        holder.binding.itemSeparator.visibility = View.GONE
                        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.folded_margin_bottom)
                    }
                }
            }
            // With a null listener the click is ignored.
            binding.root.setOnClickListener { listener?.onBankSelected(bankListItem.bank) }
        }
    }

    private fun bindIndex(holder: KanaIndexViewHolder, position: Int) {
        val index = banks[position] as KanaIndexItem
        holder.binding.bankKanaIndex.text =
                context.getString(R.string.coin_plus_bank_index_item, index.kanaIndex)
    }

    // The token is read once, on the first bank bind; later changes on the listener are not picked
    // up.
    private val decryptedToken by lazy {
        listener?.decryptedToken
    }

    /** Shows the banks of the list: the priority banks first, then each kana index with its banks. */
    fun submitBanks(banks: jp.caldato.core.android.model.Banks?) {
        // For example, priority [A] and one normal group ア with [B, C] give [A RADIUS, index ア, B
        // TOP, C BOTTOM]; a null Banks gives an empty list.
        this.banks = buildListItems(banks?.priorityBanks ?: emptyList()) +
                (banks?.normalBanks ?: emptyList()).flatMap { listOf(KanaIndexItem(it.kanaIndex)) + buildListItems(it.banks) }
        // The whole list is redrawn, since items are replaced wholesale.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A single bank becomes RADIUS; longer lists get TOP first, BOTTOM last and MIDDLE
         * between, so three banks give TOP, MIDDLE, BOTTOM and two give TOP, BOTTOM.
         */
        fun buildListItems(list: List<Bank>): List<BankListItem> = when {
            list.isEmpty() -> listOf()
            list.size == 1 -> listOf(BankItem(list[0], CornerType.RADIUS))
            else -> list.mapIndexed { index, bank -> when (index) {
                        0 -> BankItem(bank, CornerType.TOP)
                        (list.size - 1) -> BankItem(bank,
                            CornerType.BOTTOM
                        )
                        else -> BankItem(bank, CornerType.MIDDLE)
                    }
                }
            }
    }
}
