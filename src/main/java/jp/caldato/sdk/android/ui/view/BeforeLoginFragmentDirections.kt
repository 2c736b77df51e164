/*
 * Builds the navigation requests available from the pre-login screen. One request goes to
 * identification with three optional arguments, and one opens the create-account complete page
 * with no arguments. The identification data class fills a new Bundle on each arguments read,
 * while the complete-page request only carries its action id.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo

class BeforeLoginFragmentDirections {
  data class ActionGoToIdentification(
    public val verifyInfo: IdVerifyInfo? = null,
    public val authorization: String? = null,
    public val transitToIdCardUpload: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_go_to_identification

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // If IdVerifyInfo is neither Parcelable nor Serializable, the "verifyInfo" key is not
        // written at all and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
        }
        // The keys "authorization" and "transitToIdCardUpload" must match the names the
        // destination reads.
        result.putString("authorization", this.authorization)
        result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
        return result
      }
  }

  public companion object {
    public fun actionGoToIdentification(
      verifyInfo: IdVerifyInfo? = null,
      authorization: String? = null,
      transitToIdCardUpload: Boolean = false
    ): NavDirections =
        ActionGoToIdentification(
        verifyInfo,
          authorization,
          transitToIdCardUpload
      )

    /**
     * ActionOnlyNavDirections returns an empty Bundle, so the destination gets no arguments from
     * this action.
     */
    public fun actionOpenCreateAccountCompletePage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openCreateAccountCompletePage)
  }
}
