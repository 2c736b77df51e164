package app.shared.sdk.android.event.screen

import jp.caldato.sdk.android.model.LogEvent
import jp.caldato.sdk.android.model.ScreenName

/** Button events of the fund transfer registration's cancel-prevention dialog (screen 12-4). */
enum class Screen(val logEvent: LogEvent, val screenName: ScreenName) {
    /** "Stop input": back out of the registration. */
    SWA_345_RETURN(LogEvent.USER_INFO_INPUT_DIALOG_STOP_INPUT_TAP, ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG),
    /** "Keep input": stay on the form. */
    SWA_345_RETURN_NO(LogEvent.USER_INFO_INPUT_DIALOG_KEEP_INPUT_TAP, ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG)
}
