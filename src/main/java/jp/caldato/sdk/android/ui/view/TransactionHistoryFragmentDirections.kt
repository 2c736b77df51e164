/*
 * Builds NavDirections for two actions that leave the transaction history screen, one to a details
 * page and one to a payment details page. Each action pairs a navigation resource id with a Bundle
 * holding the transaction and optional id, under the keys that
 * TransactionHistoryDetailsFragmentArgs.fromBundle reads. Callers go through the companion factory
 * functions, which hand back the action typed as plain NavDirections.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.core.android.model.Transaction
import jp.caldato.sdk.android.R

/**
 * The private constructor means the outer class cannot be instantiated; only its nested types and
 * companion are used.
 */
class TransactionHistoryFragmentDirections private constructor() {
  data class ActionOpenToDetailsPage(
    val transaction: Transaction?,
    val transactionId: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_open_to_details_page

    /**
     * A new Bundle is built on every read of this property, so changes to the action's fields
     * between reads show up in the result.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable?)
        } else {
          // This is thrown on every read of arguments, not only once, when Transaction implements
          // neither interface.
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("transactionId", this.transactionId)
        return result
      }
  }

  /**
   * The argument layout is the same as ActionOpenToDetailsPage and only actionId differs, so a key
   * change there must be repeated here.
   */
  data class ActionOpenToPaymentDetailsPage(
    val transaction: Transaction?,
    val transactionId: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_open_to_payment_details_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable?)
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("transactionId", this.transactionId)
        return result
      }
  }

  companion object {
    /**
     * The transactionId default of null lets callers pass only the transaction.
     */
    fun actionOpenToDetailsPage(transaction: Transaction?, transactionId: String? = null):
        NavDirections =
        ActionOpenToDetailsPage(transaction, transactionId)

    fun actionOpenToPaymentDetailsPage(transaction: Transaction?, transactionId: String? = null):
        NavDirections =
        ActionOpenToPaymentDetailsPage(transaction, transactionId)
  }
}
