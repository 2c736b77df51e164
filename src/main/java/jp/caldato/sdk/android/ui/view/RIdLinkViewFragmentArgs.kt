/*
 * Holds the two boolean flags passed to the R-ID link screen and converts them to and from a
 * Bundle, using keys named like the properties.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class RIdLinkViewFragmentArgs(
    val fromBankAccountEKYCDescription: Boolean = false,
    val isPresetVerificationInfo: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("fromBankAccountEKYCDescription", this.fromBankAccountEKYCDescription)
        __result.putBoolean("isPresetVerificationInfo", this.isPresetVerificationInfo)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RIdLinkViewFragmentArgs {
            // Set before any read, so values are unparceled with this class's loader.
            bundle.classLoader = RIdLinkViewFragmentArgs::class.java.classLoader
            // A missing key gives false, the same as the constructor default, so a Bundle holding
            // only isPresetVerificationInfo = true reads back as (false, true).
            val __fromBankAccountEKYCDescription: Boolean = if (bundle.containsKey("fromBankAccountEKYCDescription")) {
                bundle.getBoolean("fromBankAccountEKYCDescription")
            } else {
                false
            }
            val __isPresetVerificationInfo: Boolean = if (bundle.containsKey("isPresetVerificationInfo")) {
                bundle.getBoolean("isPresetVerificationInfo")
            } else {
                false
            }
            return RIdLinkViewFragmentArgs(__fromBankAccountEKYCDescription, __isPresetVerificationInfo)
        }
    }
}
