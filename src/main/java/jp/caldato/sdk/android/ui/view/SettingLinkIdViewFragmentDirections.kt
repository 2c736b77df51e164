/*
 * Gives the link ID screen two navigation actions through companion factories, since the class
 * itself cannot be instantiated: one to fund transfer account registration that forwards three
 * defaulted arguments, and one to the link ID setting screen.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.caldato.FundTransferAccountRegistrationArgs
import jp.caldato.sdk.android.R

class SettingLinkIdViewFragmentDirections private constructor() {
    companion object {
        fun actionToFundTransferAccountRegistrationActivity(
            startFragment: String? = null,
            isPresetVerificationInfo: Boolean = false,
            isOptional: Boolean = false
        ): NavDirections = FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isOptional)

        /**
         * Carries only the action id, so the setting screen receives no arguments.
         */
        fun actionSettingLinkIdViewToSettingLinkIdSettingView(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingLinkIdView_to_settingLinkIdSettingView)
    }
}
