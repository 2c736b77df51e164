/*
 * Provides the navigation actions leaving the terms of service and others screen. Three of them
 * carry no arguments and lead to the license list and the two important notes screens. One
 * forwards three defaulted arguments to fund transfer account registration. The last opens the
 * terms detail screen with a title and a TermsOfServiceType, and only that one needs its own
 * NavDirections class, because it must pack typed values into a Bundle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.caldato.FundTransferAccountRegistrationArgs
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.sdk.android.R
import java.io.Serializable

class SettingTermsOfServiceAndOthersViewFragmentDirections private constructor() {
    /**
     * The keys written below, titleText and termsOfServiceType, must match those
     * SettingTermsOfServiceDetailViewFragmentArgs.fromBundle reads, or the detail screen rejects
     * the bundle.
     */
    data class ActionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView(
        val titleText: String,
        val termsOfServiceType: TermsOfServiceType
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_settingTermsOfServiceAndOthersView_to_settingTermsOfServiceDetailView

        /**
         * A fresh Bundle is built on every read, so a caller changing one returned bundle does not
         * affect the next.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("titleText", this@ActionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView.titleText)
            // The branch depends on which interface TermsOfServiceType implements, and Parcelable
            // is tested first. A type implementing both is stored as Parcelable, and a type
            // implementing neither makes reading arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
                putParcelable("termsOfServiceType", this@ActionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView.termsOfServiceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
                putSerializable("termsOfServiceType", this@ActionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView.termsOfServiceType as Serializable)
            } else {
                throw UnsupportedOperationException(TermsOfServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionToFundTransferAccountRegistrationActivity(
            startFragment: String? = null,
            isPresetVerificationInfo: Boolean = false,
            isOptional: Boolean = false
        ): NavDirections = FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, isOptional)

        fun actionSettingTermsOfServiceAndOthersViewToSettingLicenseList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingTermsOfServiceAndOthersView_to_settingLicenseList)

        fun actionSettingTermsOfServiceAndOthersViewToSettingImportantNotesFundTransferView():
                NavDirections = ActionOnlyNavDirections(
            R.id.action_settingTermsOfServiceAndOthersView_to_settingImportantNotesFundTransferView
        )

        fun actionSettingTermsOfServiceAndOthersViewToSettingImportantNotesPrepaidView():
                NavDirections = ActionOnlyNavDirections(
            R.id.action_settingTermsOfServiceAndOthersView_to_settingImportantNotesPrepaidView
        )

        /**
         * Wraps both values in the data class above; nothing is packed into a Bundle until the
         * arguments property is read.
         */
        fun actionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView(
            titleText: String,
            termsOfServiceType: TermsOfServiceType
        ): NavDirections = ActionSettingTermsOfServiceAndOthersViewToSettingTermsOfServiceDetailView(titleText,
        termsOfServiceType)
    }
}
