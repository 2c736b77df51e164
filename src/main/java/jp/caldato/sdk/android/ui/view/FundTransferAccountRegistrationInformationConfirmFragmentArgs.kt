/*
 * Wraps the single required CustomerInformation argument of the registration-information
 * confirmation screen, read from and written to a navigation Bundle under the key
 * "customerInformation". It is the receiving side of the confirm action in
 * FundTransferAccountRegistrationFragmentDirections. That action writes the same key with the same
 * Parcelable-then-Serializable choice, so a Bundle built there can be read back through
 * fromBundle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.model.CustomerInformation
import androidx.navigation.NavArgs

data class FundTransferAccountRegistrationInformationConfirmFragmentArgs(val customerInformation: CustomerInformation) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FundTransferAccountRegistrationInformationConfirmFragmentArgs {
            // The class loader must be set before get so that a custom Parcelable or Serializable
            // CustomerInformation can be unmarshalled.
            bundle.setClassLoader(FundTransferAccountRegistrationInformationConfirmFragmentArgs::class.java.classLoader)
            val _customerInformation : CustomerInformation?
            if (bundle.containsKey("customerInformation")) {
                // If CustomerInformation implemented neither interface, this check would throw on
                // every call where the key is present, whatever the value.
                if (Parcelable::class.java.isAssignableFrom(CustomerInformation::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomerInformation::class.java)) {
                    // The nullable cast lets null through, and null is rejected just below. A
                    // value of any other type fails the cast with ClassCastException.
                    _customerInformation = bundle.get("customerInformation") as CustomerInformation?
                } else {
                    throw UnsupportedOperationException(CustomerInformation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_customerInformation == null) {
                    throw IllegalArgumentException("Argument \"customerInformation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a Bundle without the key cannot produce args. The screen
                // has to be reached through an action that supplies the key.
                throw IllegalArgumentException("Required argument \"customerInformation\" is missing and does not have an android:defaultValue")
            }
            return FundTransferAccountRegistrationInformationConfirmFragmentArgs(_customerInformation)
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when both interfaces apply, which matches the order used by the confirm
        // action in FundTransferAccountRegistrationFragmentDirections.
        if (Parcelable::class.java.isAssignableFrom(CustomerInformation::class.java)) {
            result.putParcelable("customerInformation", this.customerInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerInformation::class.java)) {
            result.putSerializable("customerInformation", this.customerInformation as Serializable)
        } else {
            throw UnsupportedOperationException(CustomerInformation::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
