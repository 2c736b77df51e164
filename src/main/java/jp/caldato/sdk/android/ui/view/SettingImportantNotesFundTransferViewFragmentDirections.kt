/*
 * Returns FundTransferAccountRegistrationArgs as NavDirections so that this notes screen can open
 * fund transfer account registration. The defaults are a null start fragment and both flags set to
 * false.
 */
package jp.caldato.sdk.android.ui.view

import app.caldato.FundTransferAccountRegistrationArgs
import androidx.navigation.NavDirections

class SettingImportantNotesFundTransferViewFragmentDirections private constructor() {

    companion object {
        fun actionToFundTransferAccountRegistrationActivity(startFragment: String? = null, isPresetVerificationInfo: Boolean = false, isReturnToMasterTop: Boolean = false): NavDirections =
            FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isReturnToMasterTop)
    }
}
