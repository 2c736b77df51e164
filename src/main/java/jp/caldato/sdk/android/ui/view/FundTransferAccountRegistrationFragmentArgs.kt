/*
 * Converts the three optional arguments of the fund-transfer-account registration screen to and
 * from a navigation Bundle. fromBundle falls back to the constructor defaults (a null token and
 * two false flags) for any absent key, so an empty Bundle yields an instance equal to the
 * no-argument constructor. toBundle always writes all three keys.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FundTransferAccountRegistrationFragmentArgs(
    val recruitLinkToken: String? = null,
    val fromBankAccountEKYCDescription: Boolean = false,
    val isReturnToMasterTop: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : FundTransferAccountRegistrationFragmentArgs {
            bundle.setClassLoader(FundTransferAccountRegistrationFragmentArgs::class.java.classLoader)
            val _recruitLinkToken : String?
            if (bundle.containsKey("recruitLinkToken")) {
                // A key that is present but holds null yields null here, which fits the nullable
                // field.
                _recruitLinkToken = bundle.getString("recruitLinkToken")
            } else {
                 _recruitLinkToken = null
            }

            val _fromBankAccountEKYCDescription : Boolean
            if (bundle.containsKey("fromBankAccountEKYCDescription")) {
                // getBoolean would return false for a missing key anyway, but the containsKey
                // branch ties the fallback explicitly to the declared default.
                _fromBankAccountEKYCDescription = bundle.getBoolean("fromBankAccountEKYCDescription")
            } else {
                _fromBankAccountEKYCDescription = false
            }

            val _isReturnToMasterTop: Boolean
            if (bundle.containsKey("isReturnToMasterTop")) {
                _isReturnToMasterTop = bundle.getBoolean("isReturnToMasterTop")
            } else {
                _isReturnToMasterTop = false
            }

            return FundTransferAccountRegistrationFragmentArgs(
                _recruitLinkToken,
                _fromBankAccountEKYCDescription,
                _isReturnToMasterTop
            )
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // The token is written even when it is null, so the key stays present. fromBundle then
        // reads null through getString rather than through the missing-key branch, and both paths
        // give the same result.
        result.putString("recruitLinkToken", this.recruitLinkToken)
        result.putBoolean("fromBankAccountEKYCDescription", this.fromBankAccountEKYCDescription)
        result.putBoolean("isReturnToMasterTop", this.isReturnToMasterTop)
        return result
    }
}
