/*
 * Carries the arguments for the transaction history details screen, a Transaction and an optional
 * transaction id, and converts them to and from a Bundle. toBundle stores the transaction as
 * Parcelable or Serializable, depending on which interface the Transaction class implements at
 * runtime. fromBundle reads back the same two keys, so both sides must keep the "transaction" and
 * "transactionId" names in step.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.Transaction

data class TransactionHistoryDetailsFragmentArgs(
  val transaction: Transaction?,
  val transactionId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so a null transaction still takes this branch
    // and is written as null under the key.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionHistoryDetailsFragmentArgs {
      // The class loader is set before any read so the Bundle can rebuild the Transaction class
      // from this module.
      bundle.setClassLoader(TransactionHistoryDetailsFragmentArgs::class.java.classLoader)
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          __transaction = bundle.get("transaction") as Transaction?
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key is required even though its value may be null; a bundle from toBundle always
        // contains it.
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      val __transactionId : String?
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getString("transactionId")
      } else {
        // A missing id falls back to null, the same as the constructor default.
        __transactionId  = null
      }
      return TransactionHistoryDetailsFragmentArgs(__transaction, __transactionId)
    }
  }
}
