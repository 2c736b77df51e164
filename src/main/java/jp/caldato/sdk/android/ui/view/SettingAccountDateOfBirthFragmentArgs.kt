/*
 * Wraps the single non-null "authorization" string for the date-of-birth destination and converts
 * it to and from a Bundle under that key. Reading back a bundle made by toBundle gives an equal
 * instance. A missing or null value makes fromBundle throw instead of returning.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountDateOfBirthFragmentArgs(
    val authorization: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorization", this.authorization)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountDateOfBirthFragmentArgs {
            // The class loader is set before reading so that any unmarshalling of the bundle uses
            // this class's loader.
            bundle.setClassLoader(SettingAccountDateOfBirthFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("authorization")) {
                val authorization : String?
                authorization = bundle.getString("authorization")
                // This check handles a key stored with a null value. That case passes containsKey
                // but cannot fill the non-null property.
                if (authorization == null) {
                    throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
                }
                return SettingAccountDateOfBirthFragmentArgs(authorization)
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
