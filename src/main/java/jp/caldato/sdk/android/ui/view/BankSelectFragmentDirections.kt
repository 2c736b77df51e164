/*
 * Builds the navigation request from the bank select screen to the branch selection activity,
 * carrying one required DirectDebitContractURL. The companion factory creates the data class, and
 * its arguments getter puts that value into a new Bundle on each read.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.core.android.model.DirectDebitContractURL
import jp.caldato.sdk.android.R

class BankSelectFragmentDirections {
  data class ActionBankSelectFragmentToBankBranchSelectActivity(
    public val directDebitContractURL: DirectDebitContractURL
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_bank_select_fragment_to_bank_branch_select_activity

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The cast is non-null because the constructor parameter is non-nullable.
        if (Parcelable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)) {
          result.putParcelable("directDebitContractURL", this.directDebitContractURL as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitContractURL::class.java)) {
          result.putSerializable("directDebitContractURL", this.directDebitContractURL as
              Serializable)
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, so reading
          // arguments fails rather than returning a Bundle without the URL.
          throw UnsupportedOperationException(DirectDebitContractURL::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface type, so callers depend only on actionId and arguments.
     */
    public fun actionBankSelectFragmentToBankBranchSelectActivity(directDebitContractURL:
        DirectDebitContractURL): NavDirections =
        ActionBankSelectFragmentToBankBranchSelectActivity(directDebitContractURL)
  }
}
