/*
 * Holds the optional verification info and authorization string for the ID card selector screen.
 * toBundle writes them under fixed keys, and fromBundle reads them back, treating any missing key
 * as null.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavArgs

data class IdCardSelectorFragmentArgs(
    val verifyInfo: IdVerifyInfo? = null,
    val authorization: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // When IdVerifyInfo is neither Parcelable nor Serializable, nothing is written for
        // verifyInfo, and fromBundle then finds no key and returns null for it.
        if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
            result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
            result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
        }
        result.putString("authorization", this.authorization)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdCardSelectorFragmentArgs {
            // The class loader is set before any read, so the stored IdVerifyInfo object can be
            // restored from the Bundle.
            bundle.classLoader = IdCardSelectorFragmentArgs::class.java.classLoader
            val __verifyInfo : IdVerifyInfo?
            if (bundle.containsKey("verifyInfo")) {
                // A key that is present fails here only when the class check fails; a key holding
                // null yields null through the nullable cast.
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    __verifyInfo = bundle.get("verifyInfo") as IdVerifyInfo?
                } else {
                    throw UnsupportedOperationException(IdVerifyInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __verifyInfo = null
            }
            val __authorization : String?
            if (bundle.containsKey("authorization")) {
                __authorization = bundle.getString("authorization")
            } else {
                __authorization = null
            }
            return IdCardSelectorFragmentArgs(__verifyInfo, __authorization)
        }
    }
}
