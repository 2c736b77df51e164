/*
 * Builds the navigation requests that leave the settings screen, each returned as a NavDirections.
 * Destinations that need no data use ActionOnlyNavDirections with only an action id. The account
 * and security actions carry their values in data classes that turn them into a Bundle when read.
 * The companion factories are the only entry point, because the outer class cannot be
 * instantiated.
 */
package jp.caldato.sdk.android.ui.view

import app.caldato.FundTransferAccountRegistrationArgs
import android.os.Bundle
import jp.caldato.sdk.android.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SettingViewFragmentDirections private constructor() {
    companion object {
        /**
         * The token is passed through unchanged and stored under the key authenticationToken when
         * arguments is read.
         */
        fun actionSettingViewToSettingAccount(authenticationToken: String): NavDirections = ActionSettingViewToSettingAccount(authenticationToken)

        fun actionSettingViewToSettingDeposit(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_view_to_setting_deposit)

        fun actionSettingViewToSettingGiftCode(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_view_to_setting_gift_code)

        fun actionSettingViewToSettingLinkIdView(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_view_to_setting_link_id_view)

        fun actionSettingViewToSettingQuitServiceView(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_view_to_setting_quit_service_view)

        /**
         * Both flags default to false, so a bare call yields a bundle holding two false entries
         * rather than missing keys.
         */
        fun actionSettingViewToSettingSecurity(settingSecurityPassCodeChangeResult: Boolean = false, settingSecurityPasswordChangeResult: Boolean = false): NavDirections =
                ActionSettingViewToSettingSecurity(settingSecurityPassCodeChangeResult, settingSecurityPasswordChangeResult)

        fun actionSettingViewToSettingTermsOfServiceAndOthersView(): NavDirections =
                ActionOnlyNavDirections(R.id.action_setting_view_to_setting_terms_of_service_and_others_view)

        fun actionSettingSoundSettingView(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_sound_setting_view)

        /**
         * Unlike the other factories, this returns a FundTransferAccountRegistrationArgs value
         * directly as the NavDirections, with the three arguments handed over positionally in this
         * order.
         */
        fun actionToFundTransferAccountRegistrationActivity(
                startFragment: String? = null,
                isPresetVerificationInfo: Boolean = false,
                isSkipRegistration: Boolean = false
        ): NavDirections =
                FundTransferAccountRegistrationArgs(
                        startFragment,
                        isPresetVerificationInfo,
                        isSkipRegistration
                )
    }

    data class ActionSettingViewToSettingAccount(
            val authenticationToken: String
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so changes made to a returned bundle do not reach
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("authenticationToken", this.authenticationToken)
                return result
            }

        override val actionId: Int
            get() = R.id.action_setting_view_to_setting_account
    }

    data class ActionSettingViewToSettingSecurity(
            val settingSecurityPassCodeChangeResult: Boolean = false,
            val settingSecurityPasswordChangeResult: Boolean = false
    ) : NavDirections {
        /**
         * The key strings are literals, so renaming either property leaves the bundle keys
         * unchanged.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("settingSecurityPassCodeChangeResult", this.settingSecurityPassCodeChangeResult)
                result.putBoolean("settingSecurityPasswordChangeResult", this.settingSecurityPasswordChangeResult)
                return result
            }

        override val actionId: Int
            get() = R.id.action_setting_view_to_setting_security
    }
}
