/*
 * Builds the navigation request from the address screen to ID card verification. The companion
 * factory wraps up to three optional values in ActionAddressToIdCardVerify. Its arguments getter
 * builds a new Bundle on every read and pairs it with a fixed action ID.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavDirections

class SettingAccountAddressFragmentDirections private constructor() {
    data class ActionAddressToIdCardVerify(
        val verifyInfo: IdVerifyInfo? = null,
        val authorization: String? = null,
        val transitToIdCardUpload: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_address_to_idCardVerify
        
        override val arguments: Bundle get() {
            val result = Bundle()
            // The put method is chosen by checking at runtime which interface IdVerifyInfo
            // implements. Parcelable is checked first, so a type that implements both is
            // parcelled. If it implements neither, "verifyInfo" is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
            }
            // A null authorization is still written, so the receiver finds the key present with a
            // null value.
            result.putString("authorization", this.authorization)
            // Always written, and false unless the caller sets it.
            result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
            return result
        }
    }
    
    companion object {
        fun actionAddressToIdCardVerify(
            verifyInfo: IdVerifyInfo? = null,
            authorization: String? = null,
            transitToIdCardUpload: Boolean = false
        ): NavDirections = ActionAddressToIdCardVerify(verifyInfo, authorization, transitToIdCardUpload)
    }
}
