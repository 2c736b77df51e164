/*
 * Builds the navigation actions that leave the fund-transfer-account registration screen. Each
 * action pairs an action id from R with the arguments Bundle that its destination reads. The
 * companion factories return NavDirections. One action carries two flags, one carries a required
 * CustomerInformation, and one carries no arguments. The data classes rebuild their Bundle every
 * time arguments is read.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.CustomerInformation
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections

class FundTransferAccountRegistrationFragmentDirections {
    /**
     * Both flags default to false and are always written, so the destination sees explicit values
     * even when the caller passes none.
     */
    data class ActionFundTransferAccountRegistrationFragmentToRIdLinkViewFragment(val fromBankAccountEKYCDescription: Boolean = false, val isPresetVerificationInfo: Boolean = false) : NavDirections {
        override val actionId: Int get() = R.id.action_fundTransferAccountRegistrationFragment_to_RIdLinkViewFragment
        /**
         * This is a getter, not a stored Bundle. Each access returns a fresh Bundle, so changing
         * one returned Bundle does not affect later reads.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putBoolean("fromBankAccountEKYCDescription", this.fromBankAccountEKYCDescription)
                result.putBoolean("isPresetVerificationInfo", this.isPresetVerificationInfo)
                return result
            }
    }

    /**
     * The "customerInformation" key must match what
     * FundTransferAccountRegistrationInformationConfirmFragmentArgs.fromBundle reads. That class
     * rejects a missing or null entry.
     */
    data class ActionFundTransferAccountRegistrationFragmentToFundTransferAccountRegistrationInformationConfirmFragment(val customerInformation: CustomerInformation) : NavDirections {
        override val actionId: Int get() = R.id.action_fundTransferAccountRegistrationFragment_to_fundTransferAccountRegistrationInformationConfirmFragment
        override val arguments: Bundle get() {
                val result = Bundle()
                // Parcelable is checked first. The else branch throws only if CustomerInformation
                // implements neither interface, which depends on the type and not on the value
                // passed.
                if (Parcelable::class.java.isAssignableFrom(CustomerInformation::class.java)) {
                    result.putParcelable("customerInformation", this.customerInformation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomerInformation::class.java)) {
                    result.putSerializable("customerInformation", this.customerInformation as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomerInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFundTransferAccountRegistrationFragmentToRIdLinkViewFragment(fromBankAccountEKYCDescription: Boolean = false, isPresetVerificationInfo: Boolean = false): NavDirections = ActionFundTransferAccountRegistrationFragmentToRIdLinkViewFragment(fromBankAccountEKYCDescription, isPresetVerificationInfo)
        fun actionFundTransferAccountRegistrationFragmentToFundTransferAccountRegistrationInformationConfirmFragment(customerInformation: CustomerInformation): NavDirections = ActionFundTransferAccountRegistrationFragmentToFundTransferAccountRegistrationInformationConfirmFragment(customerInformation)
        /**
         * ActionOnlyNavDirections carries only the id, so the destination receives no arguments
         * from this action.
         */
        fun fundTransferAccountRegistrationToBankAccountEkycDescription(): NavDirections = ActionOnlyNavDirections(R.id.fundTransferAccountRegistrationToBankAccountEKYCDescription)
    }
}
