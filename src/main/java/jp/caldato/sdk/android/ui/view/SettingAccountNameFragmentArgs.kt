/*
 * Holds the single required "authorization" string for the account name screen. toBundle and
 * fromBundle convert it to and from a Bundle under the same key. fromBundle rejects any bundle
 * that lacks the key or holds null there.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountNameFragmentArgs(
    val authorization: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorization", this.authorization)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountNameFragmentArgs {
            // This sets the loader used to unparcel the bundle's contents before any key is read.
            bundle.classLoader = SettingAccountNameFragmentArgs::class.java.classLoader
            val __authorization : String
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, but with different messages.
            if (bundle.containsKey("authorization")) {
                __authorization = bundle.getString("authorization")
                    ?: throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
            return SettingAccountNameFragmentArgs(__authorization)
        }
    }
}
