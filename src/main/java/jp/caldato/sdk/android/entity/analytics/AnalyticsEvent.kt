package jp.caldato.sdk.android.entity.analytics

import app.logging.screen.AnalyticsParams

/** Analytics events the SDK screens send without a [jp.caldato.sdk.android.model.LogEvent]. */
object AnalyticsEvent {
    enum class Action(private val event: String, private val screen: String) : AnalyticsParams {
        /** The bank branch web screen's "request identification" guide link. */
        TAP_EKYC_REQUEST_NAVI("ekycRequestNavi_tap", "40_銀行口座登録/支店選択");

        override fun getScreenName(): String = screen
        override fun getEventName(): String = event
    }
}
