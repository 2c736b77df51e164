package jp.caldato.sdk.android.ui.view

import android.os.Handler
import android.os.Looper

internal class BindShowRIdLinkAppealFunction(private val fragment: FundTransferAccountRegistrationFragment) : (Boolean) -> Unit {

    override fun invoke(shouldShowRIdLinkAppeal: Boolean) {
        if (!shouldShowRIdLinkAppeal) {
            return
        }

        // The tag is built from the host fragment's own tag, so each host instance checks for its
        // own dialog.
        val tag = "${fragment.tag}ShowRIdLinkAppeal"
        // Skip when the appeal dialog is already shown
        // The check runs after this 500 ms delay, on the main thread, right before the dialog is
        // shown.
        Handler(Looper.getMainLooper()).postDelayed({
            if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved &&
                fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                FundTransferAccountRegistrationFragment.RIdAppealFragment.getInstance(fragment.args.fromBankAccountEKYCDescription).showNow(fragment.childFragmentManager, tag)
            }
        }, 500L)
    }
}
