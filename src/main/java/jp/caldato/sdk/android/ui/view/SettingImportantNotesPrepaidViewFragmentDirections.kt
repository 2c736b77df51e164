/*
 * Lets the prepaid notes screen open fund transfer account registration. It passes the optional
 * start fragment and two flags, which default to null and false, into
 * FundTransferAccountRegistrationArgs and returns the result as NavDirections.
 */
package jp.caldato.sdk.android.ui.view

import app.caldato.FundTransferAccountRegistrationArgs
import androidx.navigation.NavDirections

class SettingImportantNotesPrepaidViewFragmentDirections private constructor() {

    companion object {
        fun actionToFundTransferAccountRegistrationActivity(startFragment: String? = null, isPresetVerificationInfo: Boolean = false,
                                                            isReturnToMasterTop: Boolean = false): NavDirections =
            FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isReturnToMasterTop)
    }
}
