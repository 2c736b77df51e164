/*
 * Holds the one required string for the account settings screen and moves it in and out of a
 * Bundle. Unlike the neighbouring argument classes, it uses the key "authenticationToken" rather
 * than "authorization". A bundle built for one of those classes therefore fails here with the
 * missing-argument exception.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountFragmentArgs(
    val authenticationToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authenticationToken", this.authenticationToken)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountFragmentArgs {
            // The class loader is set first so that any unmarshalling during the reads below uses
            // this class's loader.
            bundle.setClassLoader(SettingAccountFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("authenticationToken")) {
                val authenticationToken : String?
                authenticationToken = bundle.getString("authenticationToken")
                // A present key holding null is rejected with a message different from the one for
                // an absent key.
                if (authenticationToken == null) {
                    throw IllegalArgumentException("Argument \"authenticationToken\" is marked as non-null but was passed a null value.")
                }
                return SettingAccountFragmentArgs(authenticationToken)
            } else {
                throw IllegalArgumentException("Required argument \"authenticationToken\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
