package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.model.ScreenName
import sdk.shared.core.app.event.ScreenViewEvent
import sdk.shared.core.app.log.analytics.ScreenTracking.Analytics

internal class BindShouldShowPreventionDialogFunction(private val fragment: FundTransferAccountRegistrationFragment) : (Boolean) -> Unit {

    override fun invoke(shouldShowFundTransferPreventionDialog: Boolean) {
        // This runs on every call whatever the flag is. The screen view is logged first, then the
        // dialog is shown with the PREVENTION name as its tag.
        Analytics.tracker.track(ScreenViewEvent(ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG))
        FundTransferAccountRegistrationFragment.FundTransferAccountRegistrationCancelPreventionDialog.getInstance().show(
            fragment.childFragmentManager,
            FundTransferAccountRegistrationFragment.DialogType.PREVENTION.name
        )
    }
}
