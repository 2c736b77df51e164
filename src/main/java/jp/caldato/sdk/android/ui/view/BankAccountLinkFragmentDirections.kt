/*
 * Builds the navigation request from the bank account link view to the camera activity. It passes
 * optional identity verification info, an optional authorization string and a flag for going on to
 * ID card upload. Every parameter has a default, so the factory can be called with no arguments
 * and still yields a valid direction.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo

class BankAccountLinkFragmentDirections {
    data class ActionBankAccountLinkViewToCameraActivity(
        val verifyInfo: IdVerifyInfo? = null,
        val authorization: String? = null,
        val transitToIdCardUpload: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_bankAccountlinkview_to_cameraActivity

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The nullable casts let a null verifyInfo be stored as a null entry. If
                // IdVerifyInfo implemented neither interface, neither branch would run and no
                // verifyInfo key would be written.
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    putParcelable("verifyInfo",
                        this@ActionBankAccountLinkViewToCameraActivity.verifyInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    putSerializable("verifyInfo", this@ActionBankAccountLinkViewToCameraActivity.verifyInfo as Serializable?)
                }
                // A null authorization is stored as a null value under its key, just as the token
                // is in the eKYC direction.
                putString("authorization", this@ActionBankAccountLinkViewToCameraActivity.authorization)
                putBoolean("transitToIdCardUpload", this@ActionBankAccountLinkViewToCameraActivity.transitToIdCardUpload)
            }
        }
    }

    companion object {
        fun actionBankAccountLinkViewToCameraActivity(
            verifyInfo: IdVerifyInfo? = null,
            authorization: String? = null,
            transitToIdCardUpload: Boolean = false
        ): NavDirections =
            ActionBankAccountLinkViewToCameraActivity(
                verifyInfo,
                authorization,
                transitToIdCardUpload
            )
    }
}
