/*
 * Builds the navigation request from the eKYC description screen to fund transfer account
 * registration. It carries a source flag, an optional token and a flag for returning to the master
 * top. The data class and the factory declare the same defaults, so a call with no arguments
 * carries true, null and false.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class BankAccountEKYCDescriptionFragmentDirections {
    data class ActionBankAccountEkycDescriptionToFundTransferAccountRegistration(
        val fromBankAccountEKYCDescription: Boolean = true,
        val recruitLinkToken: String? = null,
        val isReturnToMasterTop: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_bankAccountEkycDescription_to_FundTransferAccountRegistration

        /**
         * putString stores a null token as a null entry under its key, so the receiving side
         * always finds the key, even when its value is null.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("fromBankAccountEKYCDescription", this@ActionBankAccountEkycDescriptionToFundTransferAccountRegistration.fromBankAccountEKYCDescription)
                putString("recruitLinkToken", this@ActionBankAccountEkycDescriptionToFundTransferAccountRegistration.recruitLinkToken)
                putBoolean("isReturnToMasterTop", this@ActionBankAccountEkycDescriptionToFundTransferAccountRegistration.isReturnToMasterTop)
            }
        }
    }

    companion object {
        fun actionBankAccountEkycDescriptionToFundTransferAccountRegistration(
            fromBankAccountEKYCDescription: Boolean = true,
            recruitLinkToken: String? = null,
            isReturnToMasterTop: Boolean = false
        ): NavDirections = ActionBankAccountEkycDescriptionToFundTransferAccountRegistration(
            fromBankAccountEKYCDescription,
            recruitLinkToken,
            isReturnToMasterTop
        )
    }
}
