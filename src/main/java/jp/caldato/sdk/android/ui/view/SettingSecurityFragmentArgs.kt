/*
 * Holds the two boolean change results passed to the security settings screen and converts them to
 * and from a Bundle; toBundle and fromBundle must use identical key strings.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingSecurityFragmentArgs(
    val settingSecurityPassCodeChangeResult: Boolean = false,
    val settingSecurityPasswordChangeResult: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("settingSecurityPassCodeChangeResult", this@SettingSecurityFragmentArgs.settingSecurityPassCodeChangeResult)
        putBoolean("settingSecurityPasswordChangeResult", this@SettingSecurityFragmentArgs.settingSecurityPasswordChangeResult)
    }

    companion object {
        fun fromBundle(bundle: Bundle): SettingSecurityFragmentArgs {
            bundle.classLoader = SettingSecurityFragmentArgs::class.java.classLoader
            // Each key falls back to false when absent: the first through getBoolean's default and
            // the second through a containsKey check. So a bundle holding only
            // settingSecurityPassCodeChangeResult = true yields (true, false).
            return SettingSecurityFragmentArgs(
                bundle.getBoolean("settingSecurityPassCodeChangeResult", false),
                if (bundle.containsKey("settingSecurityPasswordChangeResult"))
                    bundle.getBoolean("settingSecurityPasswordChangeResult") else false
            )
        }
    }
}
