/*
 * Maps an input to display text for transaction screens, choosing by kind. Kind 0 casts the input
 * to a Transaction and formats a title from it. Any other kind ignores the input and builds detail
 * text from the view model's current transaction.
 */
package app.viewmodel

import androidx.arch.core.util.Function
import jp.caldato.core.android.model.Transaction
import net.velnebex.passport.android.R

class TransactionTextMapper(private val viewModel: TransactionViewModel, private val kind: Int) : Function<Any?, Any> {
    override fun apply(param: Any?): Any {
        return when (kind) {
            // A non-Transaction param makes this cast fail.
            0 -> this.viewModel.appContext.getString(R.string.history_transaction_type_detail_title, validation(param as Transaction))
            else -> detailText()
        }
    }

    private fun validation(input: Transaction): String {
        val type = input.type
        val btmName = type.toTitle(viewModel.appContext) ?: ""
        // The type with ordinal 9 gets the string resource prepended with no separator, so prefix
        // P and title T give "PT"; a null title becomes an empty string.
        return if (type.ordinal == 9) viewModel.appContext.getString(2131952625) + btmName else btmName
    }

    private fun detailText(): CharSequence {
        val description = viewModel.transaction.value?.description ?: ""
        // A missing transaction or type returns an empty string before any ordinal is checked.
        val type = viewModel.transaction.value?.type ?: return ""
        return when (type.ordinal) {
            // These ordinals show the description, which is empty when it is absent.
            2, 3, 4, 5, 8, 9, 10, 11, 12 -> description
            0, 6, 7 -> {
                val current = viewModel.transaction.value
                // Null bank fields become empty, so a transaction with neither name yields an
                // empty string after trimming.
                val bankName = current?.bankName ?: ""
                val bankBranchName = current?.bankBranchName ?: ""
                // Trailing whitespace is dropped, e.g. when there is no branch name
                "$bankName $bankBranchName".trimEnd()
            }
            else -> ""
        }
    }
}
