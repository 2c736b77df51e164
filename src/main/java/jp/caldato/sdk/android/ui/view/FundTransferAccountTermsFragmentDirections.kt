/*
 * Builds navigation requests out of the fund transfer account terms screen. One request goes to
 * bank selection with no arguments. The other goes to the terms-of-service detail view and carries
 * a title and a terms type. The companion functions are the entry points, and each returns a
 * NavDirections that pairs an action id with an argument Bundle. The data class creates that
 * Bundle again on every read of arguments.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import jp.caldato.sdk.android.R
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.core.android.data.network.TermsOfServiceType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FundTransferAccountTermsFragmentDirections {
    data class ActionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView(
        val titleText: String,
        val termsOfServiceType: TermsOfServiceType
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fundTransferAccountTermsFragment_to_settingTermsOfServiceDetailView

        override val arguments: Bundle get() = Bundle().apply {
            putString("titleText", this@ActionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView.titleText)
            // The class check picks the writer at run time: a Parcelable TermsOfServiceType goes
            // in through putParcelable, and otherwise a Serializable one, which includes any enum,
            // goes in through putSerializable.
            if (Parcelable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
                putParcelable("termsOfServiceType", this@ActionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView.termsOfServiceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermsOfServiceType::class.java)) {
                putSerializable("termsOfServiceType", this@ActionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView.termsOfServiceType as Serializable)
            } else {
                // This is reached only when the type is neither, so reading arguments fails
                // outright instead of producing a Bundle without the terms type.
                throw UnsupportedOperationException(TermsOfServiceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionFundTransferAccountTermsFragmentToBankSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fundTransferAccountTermsFragment_to_bankSelectFragment)

        fun actionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView(
            titleText: String,
            termsOfServiceType: TermsOfServiceType
        ): NavDirections =
                ActionFundTransferAccountTermsFragmentToSettingTermsOfServiceDetailView(titleText,
            termsOfServiceType)
    }
}
