/*
 * Carries the title text and terms type that the terms detail screen needs, and moves them in and
 * out of a Bundle under the same keys the terms list screen's action writes. fromBundle rejects a
 * bundle in which either value is missing or null, so a built instance always holds both.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.caldato.core.android.data.network.TermsOfServiceType
import java.io.Serializable

data class SettingTermsOfServiceDetailViewFragmentArgs(
    val titleText: String,
    val termsOfServiceType: TermsOfServiceType
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("titleText", this@SettingTermsOfServiceDetailViewFragmentArgs.titleText)
        if (Parcelable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
            putParcelable("termsOfServiceType", this@SettingTermsOfServiceDetailViewFragmentArgs.termsOfServiceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
            putSerializable("termsOfServiceType", this@SettingTermsOfServiceDetailViewFragmentArgs.termsOfServiceType as Serializable)
        } else {
            throw UnsupportedOperationException(TermsOfServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingTermsOfServiceDetailViewFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal a Parcelable or
            // Serializable TermsOfServiceType defined in this app.
            bundle.classLoader = SettingTermsOfServiceDetailViewFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message. For example, a bundle without
            // titleText fails here before termsOfServiceType is looked at.
            val __titleText : String?
            if (bundle.containsKey("titleText")) {
                __titleText = bundle.getString("titleText")
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            val __termsOfServiceType : TermsOfServiceType?
            if (bundle.containsKey("termsOfServiceType")) {
                if (Parcelable::class.java.isAssignableFrom(TermsOfServiceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
                    // bundle.get returns the stored value untyped, and the cast assumes that
                    // whatever sits under this key is a TermsOfServiceType, throwing
                    // ClassCastException otherwise.
                    __termsOfServiceType = bundle.get("termsOfServiceType") as TermsOfServiceType?
                } else {
                    throw UnsupportedOperationException(TermsOfServiceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__termsOfServiceType == null) {
                    throw IllegalArgumentException("Argument \"termsOfServiceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsOfServiceType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known to be non-null here, because every missing or null path above
            // has thrown.
            return SettingTermsOfServiceDetailViewFragmentArgs(__titleText, __termsOfServiceType)
        }
    }
}
