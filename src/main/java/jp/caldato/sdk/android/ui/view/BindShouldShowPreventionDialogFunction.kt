/*
 * Logs a screen-view analytics event for the cancel prevention dialog, then shows that dialog on
 * the fragment's child fragment manager under the PREVENTION dialog type name.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.model.ScreenName
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import analytics.AnalyticsTracker

internal class BindShouldShowPreventionDialogFunction(private val fragment: FundTransferAccountRegistrationFragment) : (Boolean) -> Unit {

    /**
     * The Boolean argument is not checked, so every call both logs the event and shows the dialog.
     */
    override fun invoke(shouldShowFundTransferPreventionDialog: Boolean) {
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG))
        FundTransferAccountRegistrationFragment.FundTransferAccountRegistrationCancelPreventionDialog.getInstance().show(
            fragment.childFragmentManager,
            FundTransferAccountRegistrationFragment.DialogType.PREVENTION.name
        )
    }
}
