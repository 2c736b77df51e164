/*
 * Carries the payment detail screen's arguments through a Bundle: a Transaction that may be null
 * and an optional transaction id. A null transaction is accepted, but the "transaction" key must
 * still exist. The id key may be left out entirely, and it then reads as null.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.Transaction

data class PaymentDetailFragmentArgs(
  val transaction: Transaction?,
  val transactionId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
      // The nullable cast lets a null transaction be stored under the key, and fromBundle then
      // accepts that null.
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
    fun fromBundle(bundle: Bundle): PaymentDetailFragmentArgs {
      bundle.setClassLoader(PaymentDetailFragmentArgs::class.java.classLoader)
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          // No null check follows, so a stored null yields a PaymentDetailFragmentArgs whose
          // transaction is null.
          __transaction = bundle.get("transaction") as Transaction?
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      val __transactionId : String?
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getString("transactionId")
      } else {
        __transactionId = null
      }
      return PaymentDetailFragmentArgs(__transaction, __transactionId)
    }
  }
}
