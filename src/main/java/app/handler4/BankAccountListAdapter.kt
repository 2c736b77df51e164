/*
 * Binds deposit bank accounts into RecyclerView rows, each showing the bank icon, the bank and
 * branch names, and the account type, number and holder. For the default account a label is
 * appended, and the last character of the text gets a medium font and the attention color. The
 * edit link is hidden when the list holds one account; otherwise it passes the tapped account to
 * the listener. The last row hides its separator.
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
import jp.caldato.core.android.model.AccountType
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToItemSettingDepositBankAccountListBinding

class BankAccountListAdapter (
    private val context: Context,
    bankAccounts: ArrayList<BankAccount>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, tapping an edit link does nothing.
     */
    var listener: SetBankAccountListListener? = null

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var bankAccounts: List<BankAccount> = bankAccounts

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return bankAccounts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int) {
        // Holders only come from onCreateViewHolder below, so the cast holds.
        val holder = holder as BankAccountViewHolder
        val bankAccount = bankAccounts.get(position)
        holder.binding.bankIconView.loadImage(bankAccount.bankIconImageUrl)
        val boldFont = ResourcesCompat.getFont(context,R.font.sp_pro_web_medium)
        val builder = StringBuilder()
        builder.append(bankAccount.bankKanjiName)
        builder.append(" ")
        builder.append(bankAccount.branchKanjiName)
        if (bankAccount.defaultAccountFlag) {
            builder.append(" ")
            builder.append(context.getString(R.string.label_default))
            val spannable= SpannableStringBuilder(builder.toString())
            if (boldFont!=null) {
                val customTypefaceSpan=CustomTypefaceSpan(boldFont)
                // Both spans run from builder.length - 1 to builder.length; for a 10-character
                // text that is 9..10, the final character only.
                spannable.setSpan(customTypefaceSpan,builder.length-1,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_table_item_attention)),
                builder.length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.bankAndBankBranchTextView.text = spannable
        } else {
            holder.binding.bankAndBankBranchTextView.text=builder.toString()
        }
        // The builder is cleared and reused for the second text line.
        builder.setLength(0)
        // Matching is by enum name, so both enums need the same constant names; when nothing
        // matches, the type label is empty.
        val accountType=AccountType.values().find { it.name == bankAccount.bankAccountType.name }
        val accountListViewText = accountType?.accountListViewText ?: ""
        builder.append(accountListViewText).append(" ")
               .append(bankAccount.accountNumber).append(" ").append(bankAccount.bankAccountHolder)
        holder.binding.bankAccountInfoTextView.text =builder.toString()
        if (bankAccounts.size == 1) {
            holder.binding.editLink.visibility = View.GONE
        } else {
            holder.binding.editLink.visibility = View.VISIBLE
        }
        // position + 1 equals the size only on the last row, for example position 2 of 3 rows.
        if (bankAccounts.size == position + 1) {
            holder.binding.separatorItem.visibility = View.GONE
        } else {
            holder.binding.separatorItem.visibility = View.VISIBLE
        }
        // The lambda captures this row's account, so a recycled holder gets a fresh listener on
        // each bind.
        holder.binding.editLink.setOnClickListener { listener?.editButtonTapped(bankAccount) }
    }

    override fun onCreateViewHolder (parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = CaldaToItemSettingDepositBankAccountListBinding.inflate(layoutInflater,parent,false)
        return BankAccountViewHolder (binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
