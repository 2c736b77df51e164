/*
 * Binds a list of bank accounts to a spinner and reports each selection to a callback supplied by
 * the caller. setupSpinner builds the adapter and applies the start position the callback reports.
 * It then installs a listener that hands the selected index and BankAccount back through the same
 * callback.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import ui.bankaccount.BankAccountAdapter

/**
 * チャージ用口座選択Spinner
 */
class ChargeBankAccountSelectSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs, 0, R.style.coin_plus_CommonInputStyle) {

    /**
     * Spinnerのセットアップ
     */
    fun setupSpinner(bankAccountList: List<BankAccount>, callback: OnChargeBankAccountSelectedCallback) {
        // Shows the closed spinner with the platform's simple item layout. The open list uses the
        // SDK's bank account row layout, set just below.
        val adapter =
            BankAccountAdapter(
                android.R.layout.simple_spinner_item,
                context,
                bankAccountList
            )

        adapter.setDropDownViewResource(R.layout.coin_plus_common_list_item_bank_account)

        this.adapter = adapter
        // The start position is asked of the callback, so the caller decides which account is
        // shown first, for example to restore an earlier choice.
        setSelection(callback.getSelectPosition())
        this.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The account is read from the spinner's current selection, not looked up by
                // position in bankAccountList.
                val bankAccount = (parent as Spinner).selectedItem as BankAccount
                callback.onChargeBankAccountSelectedCallback(position, bankAccount)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // empty
            }


        }
    }

    /**
     * Implemented by the caller to supply the initial selection and to receive each later one.
     */
    interface OnChargeBankAccountSelectedCallback {
        fun getSelectPosition(): Int
        fun onChargeBankAccountSelectedCallback(position: Int, bankAccount: BankAccount)
    }
}
