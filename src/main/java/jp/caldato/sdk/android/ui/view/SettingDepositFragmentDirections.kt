/*
 * Lists the three navigation actions available from the deposit settings screen: dismiss, the
 * bank-account-not-open view, and fund transfer account registration. The first two carry only an
 * action id. The third carries the registration options in FundTransferAccountRegistrationArgs.
 */
package jp.caldato.sdk.android.ui.view

import app.caldato.FundTransferAccountRegistrationArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class SettingDepositFragmentDirections private constructor() {

    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty argument bundle, so the target receives only
         * the action id.
         */
        fun actionDismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_Dismiss)
        fun actionSettingDepositToSettingBankAccountNotOpenView(): NavDirections = ActionOnlyNavDirections(R.id.action_settingDeposit_to_settingBankAccountNotOpenView)
        fun actionToFundTransferAccountRegistrationActivity(startFragment: String? = null, isPresetVerificationInfo: Boolean = false,
                                                            isReturnToMasterTop: Boolean = false): NavDirections =
            FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isReturnToMasterTop)
    }
}
