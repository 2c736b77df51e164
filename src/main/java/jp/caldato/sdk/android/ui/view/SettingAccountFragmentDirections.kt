/*
 * Gathers the navigation requests that leave the account settings screen. Four factories return
 * argument-less actions, and four wrap a required authorization string in small NavDirections data
 * classes. The private constructor leaves the companion functions as the only entry points. Each
 * argument-carrying class writes its string under "authorization", the same key that the Args
 * classes read back in fromBundle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import jp.caldato.sdk.android.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SettingAccountFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections pairs the action ID with an empty argument bundle, so the
         * destination receives no values.
         */
        fun actionNicknameEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_nickname_edit)
        
        fun actionPhoneEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_phone_edit)
        
        fun actionIconTakePicture(): NavDirections = ActionOnlyNavDirections(R.id.action_icon_takePicture)
        
        fun actionIconPickPicture(): NavDirections = ActionOnlyNavDirections(R.id.action_icon_pickPicture)
        
        /**
         * Here authorization is non-null, unlike the address-to-ID-card action where it may be
         * null. The Args classes reject a null value.
         */
        fun actionNameEdit(authorization: String): NavDirections = ActionNameEdit(authorization)
        
        fun actionDateOfBirthEdit(authorization: String): NavDirections =
                ActionDateOfBirthEdit(authorization)
        
        fun actionGenderEdit(authorization: String): NavDirections = ActionGenderEdit(authorization)
        
        fun actionAddressEdit(authorization: String): NavDirections = ActionAddressEdit(authorization)
    }
    
    data class ActionNameEdit(
        val authorization: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_name_edit
        
        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one result
         * never reach the next.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authorization", this.authorization)
            return result
        }
    }
    
    data class ActionDateOfBirthEdit(
        val authorization: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_date_of_birth_edit
        
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authorization", this.authorization)
            return result
        }
    }
    
    data class ActionGenderEdit(
        val authorization: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_gender_edit
        
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authorization", this.authorization)
            return result
        }
    }
    
    data class ActionAddressEdit(
        val authorization: String
    ) : NavDirections {
        /**
         * The resulting bundle has the key and non-null string that
         * SettingAccountAddressFragmentArgs.fromBundle requires.
         */
        override val actionId: Int get() = R.id.action_address_edit
        
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authorization", this.authorization)
            return result
        }
    }
}
