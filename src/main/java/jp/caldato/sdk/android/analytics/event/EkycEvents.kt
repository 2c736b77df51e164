package jp.caldato.sdk.android.analytics.event

import app.logging.screen.AnalyticsParams
import jp.caldato.sdk.android.model.LogEvent
import jp.caldato.sdk.android.model.ScreenName

/** Analytics of the eKYC request screen in its three forms (first request, re-request for user info, retake). */
sealed class EkycRequestEvent(private val event: String, private val screen: ScreenName) : AnalyticsParams {
    override fun getScreenName(): String = screen.value
    override fun getEventName(): String = event
}

/** Leaving the screen with the back key. */
sealed class BackPressedEvent(screen: ScreenName) : EkycRequestEvent(LogEvent.BACK_KEY_CLOSE.value, screen) {
    object Request : BackPressedEvent(ScreenName.REQUEST_EKYC_FUND_TRANSFER)
    object ReRequestUserInfo : BackPressedEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO)
    object ReRequestRetakeCapture : BackPressedEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE)
}

/** Leaving the screen with the toolbar's close button. */
sealed class FinishEvent(screen: ScreenName) : EkycRequestEvent(LogEvent.TAP_CLOSE.value, screen) {
    object Request : FinishEvent(ScreenName.REQUEST_EKYC_FUND_TRANSFER)
    object ReRequestUserInfo : FinishEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO)
    object ReRequestRetakeCapture : FinishEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE)
}

/** The identification was requested (the browser opened). */
sealed class IdentificationRequestEvent(screen: ScreenName) : EkycRequestEvent(EVENT, screen) {
    object Request : IdentificationRequestEvent(ScreenName.REQUEST_EKYC_FUND_TRANSFER)
    object ReRequestUserInfo : IdentificationRequestEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO)
    object ReRequestRetakeCapture : IdentificationRequestEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE)

    companion object {
        const val EVENT = "ekycRequest"
    }
}
