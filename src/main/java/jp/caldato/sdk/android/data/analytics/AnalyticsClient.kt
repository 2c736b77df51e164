package jp.caldato.sdk.android.data.analytics

import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsParams

/** The eKYC screens' analytics sender (their page views and button events). */
object AnalyticsClient {
    object Analytics {
        @JvmField
        val instance: Sender = Sender()
    }

    class Sender internal constructor() {
        /** Sends an event of the screen (page views and the close/back/request events alike). */
        fun canceled(event: AnalyticsParams) = AnalyticsTracker.instance.logEvent(event)
    }
}
