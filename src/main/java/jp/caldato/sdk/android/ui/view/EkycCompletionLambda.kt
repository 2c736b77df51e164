/*
 * Wraps a home fragment in a one-argument callback that, when called, navigates its nav controller
 * along the home-to-eKYC-completion action.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R
import kotlin.jvm.internal.Lambda

internal class EkycCompletionLambda(private val fragment: HomeFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(annuallyVerifyDueDatePassed: Boolean) {
        fragment.findNavController().navigate(R.id.action_home_to_home_ekyc_completion)
    }
}
