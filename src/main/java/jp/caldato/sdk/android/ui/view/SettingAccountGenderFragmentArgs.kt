/*
 * Carries the required "authorization" string for the gender destination, packing it into a Bundle
 * and reading it back. fromBundle mirrors toBundle. It throws IllegalArgumentException when the
 * key is missing or holds null, instead of returning a partial object.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountGenderFragmentArgs(
    val authorization: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorization", this.authorization)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountGenderFragmentArgs {
            // The class loader is set before the reads so that unmarshalling uses this class's
            // loader.
            bundle.setClassLoader(SettingAccountGenderFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("authorization")) {
                val authorization : String?
                authorization = bundle.getString("authorization")
                // Catches a key that is present but mapped to null, a case the containsKey check
                // lets through.
                if (authorization == null) {
                    throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
                }
                return SettingAccountGenderFragmentArgs(authorization)
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
