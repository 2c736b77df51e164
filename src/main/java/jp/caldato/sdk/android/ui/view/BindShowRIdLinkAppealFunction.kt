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
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            // The check runs before this 500 ms delay. The dialog is shown later on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                FundTransferAccountRegistrationFragment.RIdAppealFragment.getInstance(fragment.args.fromBankAccountEKYCDescription).show(fragment.childFragmentManager, tag)
            }, 500L)
        }
    }
}
