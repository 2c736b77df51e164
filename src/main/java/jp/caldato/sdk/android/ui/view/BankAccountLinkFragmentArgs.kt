/*
 * Carries the one required argument of the bank account link screen, a DirectDebitContract, into
 * and out of a Bundle. toBundle and fromBundle use the same key and the same
 * Parcelable-then-Serializable choice. A Bundle made by toBundle therefore reads back through
 * fromBundle to an equal object.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.DirectDebitContract

data class BankAccountLinkFragmentArgs(
    val directDebitContract: DirectDebitContract
) : NavArgs {
    /**
     * Neither interface on the type means UnsupportedOperationException, so the contract class
     * must implement Parcelable or Serializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DirectDebitContract::class.java)) {
            result.putParcelable("directDebitContract", this.directDebitContract as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitContract::class.java)) {
            result.putSerializable("directDebitContract", this.directDebitContract as Serializable)
        } else {
            throw UnsupportedOperationException(DirectDebitContract::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountLinkFragmentArgs {
            // The class loader is set before reading so the Bundle can resolve the contract's
            // class when it unparcels the value.
            bundle.classLoader = BankAccountLinkFragmentArgs::class.java.classLoader
            val __directDebitContract : DirectDebitContract?
            if (bundle.containsKey("directDebitContract")) {
                if (Parcelable::class.java.isAssignableFrom(DirectDebitContract::class.java) ||
                    Serializable::class.java.isAssignableFrom(DirectDebitContract::class.java)) {
                    // Bundle.get returns the stored object in either form, so one cast covers both
                    // the Parcelable and the Serializable case.
                    __directDebitContract = bundle.get("directDebitContract") as DirectDebitContract?
                } else {
                    throw UnsupportedOperationException(DirectDebitContract::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // because the property is non-null. A missing key gets the same exception type
                // with a different message.
                if (__directDebitContract == null) {
                    throw IllegalArgumentException("Argument \"directDebitContract\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"directDebitContract\" is missing and does not have an android:defaultValue")
            }
            return BankAccountLinkFragmentArgs(__directDebitContract)
        }
    }
}
