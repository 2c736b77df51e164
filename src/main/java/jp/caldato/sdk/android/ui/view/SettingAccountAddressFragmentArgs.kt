/*
 * Carries the one required "authorization" string between navigation destinations. toBundle stores
 * it under the key "authorization", and fromBundle reads that key back, so a round trip gives an
 * equal data-class instance. fromBundle throws IllegalArgumentException if the key is absent or
 * maps to null.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountAddressFragmentArgs(
    val authorization: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorization", this.authorization)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountAddressFragmentArgs {
            // The class loader is set before any read so that values in the bundle can be
            // unmarshalled with this class's loader. Only a string is read here.
            bundle.setClassLoader(SettingAccountAddressFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("authorization")) {
                val authorization : String?
                authorization = bundle.getString("authorization")
                // A key that is present but null fails with its own message, so callers can tell
                // it apart from a key that is missing.
                if (authorization == null) {
                    throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
                }
                return SettingAccountAddressFragmentArgs(authorization)
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
