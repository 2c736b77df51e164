/*
 * Lets the standard array adapter inflate and recycle rows, then overwrites each row's text. This
 * happens for both the closed spinner and its drop-down list, so the accounts need no toString of
 * their own.
 */
package ui.bankaccount

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import jp.caldato.core.android.model.BankAccount

/**
 * Shows each bank account of the charge spinner as its bank and branch name.
 */
class BankAccountAdapter(
    resource: Int,
    context: Context,
    bankAccounts: List<BankAccount>,
) : ArrayAdapter<BankAccount>(context, resource, bankAccounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        // With no item the row stays as inflated; otherwise a TextView root is labelled directly,
        // else its android.R.id.text1 child, with bank and branch names joined by one space.
        val account = getItem(position) ?: return view
        (view as? TextView ?: view.findViewById(android.R.id.text1))?.text =
            account.bankKanjiName + " " + account.branchKanjiName
        return view
    }
}
