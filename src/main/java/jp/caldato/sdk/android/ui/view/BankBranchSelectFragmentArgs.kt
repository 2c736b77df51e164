/*
 * Holds the single required argument of bank branch selection, a DirectDebitContractURL, and
 * converts it to and from a Bundle under one key. It follows the same rules as
 * BankAccountLinkFragmentArgs: Parcelable is tried before Serializable, and fromBundle throws
 * instead of returning an incomplete object.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.DirectDebitContractURL

data class BankBranchSelectFragmentArgs(
    val directDebitContractURL: DirectDebitContractURL
) : NavArgs {
    /**
     * For example, a URL object that implements both interfaces is written only through
     * putParcelable. One that implements neither interface makes this call throw.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)) {
            result.putParcelable("directDebitContractURL", this.directDebitContractURL as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)) {
            result.putSerializable("directDebitContractURL", this.directDebitContractURL as Serializable)
        } else {
            throw UnsupportedOperationException(DirectDebitContractURL::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BankBranchSelectFragmentArgs {
            // Setting the class loader first lets the Bundle resolve DirectDebitContractURL while
            // it unparcels.
            bundle.classLoader = BankBranchSelectFragmentArgs::class.java.classLoader
            val __directDebitContractURL : DirectDebitContractURL?
            if (bundle.containsKey("directDebitContractURL")) {
                // The interface check is repeated on read, so an unsupported type fails here
                // before the Bundle value is cast.
                if (Parcelable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)
                    || Serializable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)) {
                    __directDebitContractURL = bundle.get("directDebitContractURL") as DirectDebitContractURL?
                } else {
                    throw UnsupportedOperationException(DirectDebitContractURL::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null still fails, because the property cannot hold
                // null.
                if (__directDebitContractURL == null) {
                    throw IllegalArgumentException("Argument \"directDebitContractURL\" is marked " +
                            "as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so every navigation into branch selection must
                // supply it, or reading the arguments throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"directDebitContractURL\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return BankBranchSelectFragmentArgs(__directDebitContractURL)
        }
    }
}
