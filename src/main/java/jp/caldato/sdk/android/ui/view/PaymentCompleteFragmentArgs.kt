/*
 * Moves the payment-complete screen's two arguments through a Bundle: a PaymentCompleteDto under
 * "params" and an optional balance string. toBundle writes both keys on every call, and fromBundle
 * demands both keys, so a Bundle made by toBundle always reads back. params must be non-null,
 * while the balance may be null as long as its key is present.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.dto.PaymentCompleteDto

data class PaymentCompleteFragmentArgs(
  val params: PaymentCompleteDto,
  val paymentBeforeOperationBalance: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on the declared type of PaymentCompleteDto, so every call stores
    // params the same way, and fromBundle can read it back with a plain get.
    if (Parcelable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentCompleteDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Written even when the value is null, because fromBundle throws if this key is absent.
    result.putString("paymentBeforeOperationBalance", this.paymentBeforeOperationBalance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentCompleteFragmentArgs {
      bundle.setClassLoader(PaymentCompleteFragmentArgs::class.java.classLoader)
      val __params : PaymentCompleteDto?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentCompleteDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
          __params = bundle.get("params") as PaymentCompleteDto?
        } else {
          throw UnsupportedOperationException(PaymentCompleteDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      val __paymentBeforeOperationBalance : String?
      if (bundle.containsKey("paymentBeforeOperationBalance")) {
        __paymentBeforeOperationBalance = bundle.getString("paymentBeforeOperationBalance")
      } else {
        throw IllegalArgumentException("Required argument \"paymentBeforeOperationBalance\" is missing and does not have an android:defaultValue")
      }
      return PaymentCompleteFragmentArgs(__params, __paymentBeforeOperationBalance)
    }
  }
}
