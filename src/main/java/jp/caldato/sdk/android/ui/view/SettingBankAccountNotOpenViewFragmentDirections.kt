/*
 * Gives this screen one route into fund transfer account registration. All three options are
 * optional, and the built FundTransferAccountRegistrationArgs is returned as the NavDirections
 * that navigation consumes.
 */
package jp.caldato.sdk.android.ui.view

import app.caldato.FundTransferAccountRegistrationArgs
import androidx.navigation.NavDirections

class SettingBankAccountNotOpenViewFragmentDirections private constructor() {

    companion object {
        fun actionToFundTransferAccountRegistrationActivity(startFragment: String? = null, isPresetVerificationInfo: Boolean = false,
                                                            isReturnToMasterTop: Boolean = false): NavDirections =
            FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isReturnToMasterTop)
    }
}
