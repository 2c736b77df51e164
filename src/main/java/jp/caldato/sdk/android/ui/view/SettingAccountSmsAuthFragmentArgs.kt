/*
 * Carries the phone number and SMS auth id that the SMS authentication screen needs. toBundle
 * writes both strings. fromBundle reads them back, and every read fails fast unless both keys are
 * present with non-null values. It pairs with the bundle that ActionPhoneToSmsAuth builds under
 * the same keys.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountSmsAuthFragmentArgs(
    val phoneNumber: String,
    val smsAuthId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("smsAuthId", this.smsAuthId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountSmsAuthFragmentArgs {
            // The class loader is set before any lookup so that the bundle's contents unparcel
            // with this class's loader.
            bundle.classLoader = SettingAccountSmsAuthFragmentArgs::class.java.classLoader
            val __phoneNumber : String
            // Each key is checked in turn. If both are missing, the error names "phoneNumber"
            // because it is checked first.
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                    ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __smsAuthId : String
            if (bundle.containsKey("smsAuthId")) {
                // A key that is present but mapped to null is rejected just like a missing one, so
                // neither property can end up null.
                __smsAuthId = bundle.getString("smsAuthId")
                    ?: throw IllegalArgumentException("Argument \"smsAuthId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"smsAuthId\" is missing and does not have an android:defaultValue")
            }
            return SettingAccountSmsAuthFragmentArgs(__phoneNumber, __smsAuthId)
        }
    }
}
