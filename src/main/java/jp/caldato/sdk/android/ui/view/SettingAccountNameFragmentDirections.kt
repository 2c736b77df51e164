/*
 * Describes the move from the account name screen to ID card verification. All three values are
 * optional. ActionNameToIdCardVerify collects them, and its arguments getter writes each one to a
 * new bundle under a key matching its property name. The companion factory passes its defaults
 * straight through.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo
import java.io.Serializable

class SettingAccountNameFragmentDirections private constructor() {
    /**
     * The defaults are null, null and false, so actionNameToIdCardVerify() with no arguments is a
     * valid request.
     */
    data class ActionNameToIdCardVerify(val verifyInfo: IdVerifyInfo? = null, val authorization: String? = null, val transitToIdCardUpload: Boolean = false) : NavDirections {
        override val actionId = R.id.action_name_to_IdCardVerify

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If IdVerifyInfo implements neither interface, "verifyInfo" is left out of the
                // bundle and no error is raised, unlike the image actions.
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    // A null verifyInfo is still written, as the key with a null value.
                    result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
                }
                result.putString("authorization", this.authorization)
                // This flag is always written, so the receiver sees false rather than a missing
                // key when it is not set.
                result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
                return result
            }
    }

    companion object {
        fun actionNameToIdCardVerify(
            verifyInfo: IdVerifyInfo? = null,
            authorization: String? = null,
            transitToIdCardUpload: Boolean = false
        ): NavDirections = ActionNameToIdCardVerify(verifyInfo, authorization, transitToIdCardUpload)
    }
}
