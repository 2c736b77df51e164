/*
 * Gives the link ID setting screen one navigation action, to fund transfer account registration,
 * which forwards its three arguments (null, false, false by default) to
 * FundTransferAccountRegistrationArgs.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.NavDirections
import app.caldato.FundTransferAccountRegistrationArgs

class SettingLinkIdSettingViewFragmentDirections private constructor() {
    companion object {
        fun actionToFundTransferAccountRegistrationActivity(
            startFragment: String? = null,
            isPresetVerificationInfo: Boolean = false,
            isOptional: Boolean = false
        ): NavDirections = FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isOptional)
    }
}
