/*
 * Creates the request that moves from phone entry to SMS authentication, carrying the phone number
 * and SMS auth id as two non-null strings in the action's argument bundle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class SettingAccountPhoneFragmentDirections private constructor() {
    data class ActionPhoneToSmsAuth(val phoneNumber: String, val smsAuthId: String) : NavDirections {
        override val actionId = R.id.action_phone_to_smsAuth

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key names are the same ones that
                // SettingAccountSmsAuthFragmentArgs.fromBundle requires.
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("smsAuthId", this.smsAuthId)
                return result
            }
    }

    companion object {
        fun actionPhoneToSmsAuth(phoneNumber: String, smsAuthId: String): NavDirections = ActionPhoneToSmsAuth(phoneNumber, smsAuthId)
    }
}
