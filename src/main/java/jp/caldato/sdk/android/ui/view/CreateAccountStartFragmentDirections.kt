/*
 * Builds the navigation directions that lead away from the create-account start screen. One action
 * goes to the completion page with no arguments. The other goes to identification and carries
 * optional verify info, an authorization string and an upload flag in its Bundle. The constructor
 * is private, so directions can only be obtained through the companion's factory functions.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo

class CreateAccountStartFragmentDirections private constructor() {
    private data class ActionGoToIdentification(
        val verifyInfo: IdVerifyInfo? = null,
        val authorization: String? = null,
        val transitToIdCardUpload: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_go_to_identification
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // How verifyInfo is stored depends on whether IdVerifyInfo is Parcelable or
                // Serializable. If it is neither, no verifyInfo entry is written, while
                // authorization and the flag are always written, including a null authorization.
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
                }
                result.putString("authorization", this.authorization)
                result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
                return result
            }
    }

    companion object {
        fun actionOpenCreateAccountCompletePage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_open_create_account_complete_page)

        fun actionGoToIdentification(
            info: IdVerifyInfo? = null,
            authorization: String? = null,
            transitToIdCardUpload: Boolean = false
        ): NavDirections = ActionGoToIdentification(info, authorization, transitToIdCardUpload)
    }
}
