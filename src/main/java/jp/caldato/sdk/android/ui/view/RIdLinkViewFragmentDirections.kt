/*
 * Builds the one navigation action from the R-ID link screen to the fund transfer account
 * registration screen. Each read of arguments writes the link token and two flags into a new
 * Bundle. Two companion factories with the same name both return this data class, typed only as
 * NavDirections.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class RIdLinkViewFragmentDirections private constructor() {
  data class ActionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(
    val recruitLinkToken: String? = null,
    val fromBankAccountEKYCDescription: Boolean = false,
    val isReturnToMasterTop: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_rIdLinkViewFragment_to_fundTransferAccountRegistrationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null token is written as a null string, so the key is always present.
      result.putString("recruitLinkToken", this.recruitLinkToken)
      result.putBoolean("fromBankAccountEKYCDescription", this.fromBankAccountEKYCDescription)
      result.putBoolean("isReturnToMasterTop", this.isReturnToMasterTop)
      return result
    }
  }

  companion object {
    /**
     * The three-argument form lets the caller set isReturnToMasterTop; the two-argument form below
     * always leaves it false.
     */
    fun actionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(
      recruitLinkToken: String? = null,
      fromBankAccountEKYCDescription: Boolean = false,
      isReturnToMasterTop: Boolean = false
    ): NavDirections = ActionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(recruitLinkToken,
        fromBankAccountEKYCDescription, isReturnToMasterTop)

    /** The form the R-ID link screen calls: the link token and whether it came from the eKYC description. */
    fun actionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(
      rIdLinkToken: String? = null,
      fromBankAccountEKYC: Boolean
    ): NavDirections = ActionRIdLinkViewFragmentToFundTransferAccountRegistrationFragment(rIdLinkToken,
        fromBankAccountEKYC)
  }
}
