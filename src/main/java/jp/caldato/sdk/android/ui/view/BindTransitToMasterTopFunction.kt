/*
 * On true, starts the splash activity, applies a slide transition and finishes the host activity;
 * on false, it returns at once.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.SplashActivity

internal class BindTransitToMasterTopFunction(val fragment: FundTransferAccountRegistrationFragment) : (Boolean) -> Unit {

    override fun invoke(transitToMasterTop: Boolean) {
        if (!transitToMasterTop) {
            return
        }

        fragment.startActivity(
            SplashActivity.createIntent(fragment.requireContext())
        )
        // activity is read with safe calls, so a null host skips both the transition and finish.
        fragment.activity?.overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
        fragment.activity?.finish()
    }
}
