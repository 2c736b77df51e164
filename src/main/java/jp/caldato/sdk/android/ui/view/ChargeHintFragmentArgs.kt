/*
 * Carries the one required fee-free data list between navigation destinations by writing it into a
 * Bundle and reading it back. toBundle chooses Parcelable or Serializable storage from the type of
 * FeeFreeDataList. fromBundle rebuilds the arguments and throws when the key is missing, when the
 * stored value is null, or when the type supports neither form.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.caldato.core.android.model.FeeFreeDataList
import java.io.Serializable

data class ChargeHintFragmentArgs(
    val feeFreeDataList: FeeFreeDataList
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
            result.putParcelable("feeFreeDataList", this.feeFreeDataList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
            result.putSerializable("feeFreeDataList", this.feeFreeDataList as Serializable)
        } else {
            throw UnsupportedOperationException(FeeFreeDataList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargeHintFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be unmarshalled
            // into this module's classes.
            bundle.classLoader = ChargeHintFragmentArgs::class.java.classLoader
            if (bundle.containsKey("feeFreeDataList")) {
                if (!Parcelable::class.java.isAssignableFrom(FeeFreeDataList::class.java) && !Serializable::class.java.isAssignableFrom(
                        FeeFreeDataList::class.java
                    )
                ) {
                    throw UnsupportedOperationException(FeeFreeDataList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds an explicit null passes the containsKey
                    // check and is rejected just below.
                    val feeFreeDataList = bundle["feeFreeDataList"] as FeeFreeDataList?
                    if (feeFreeDataList != null) {
                        return ChargeHintFragmentArgs(feeFreeDataList)
                    } else {
                        throw IllegalArgumentException("Argument \"feeFreeDataList\" is marked as non-null but was passed a null value.")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"feeFreeDataList\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
