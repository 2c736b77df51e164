package jp.caldato.sdk.android.analytics.tracking

import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams
import app.logging.screen.AnalyticsParams
import app.shared.sdk.android.event.screen.Screen
import jp.caldato.sdk.android.entity.analytics.AnalyticsEvent

/**
 * The SDK screens' analytics entry point. The screens reach the one tracker under several names
 * (Analytics.tracker, Analytics.instance, Analytics.Holder.instance) and call it with page views,
 * dialog button events and web page names; everything goes to [AnalyticsTracker.instance].
 */
object Analytics {
    @JvmField
    val tracker: Tracker = Tracker()

    @JvmField
    val instance: Tracker = tracker

    object Holder {
        @JvmField
        val instance: Tracker = tracker
    }

    class Tracker internal constructor() {
        /** A page view or event built by the screen. */
        fun send(event: AnalyticsParams) = AnalyticsTracker.instance.logEvent(event)

        fun track(event: AnalyticsParams) = send(event)

        fun mLog(event: AnalyticsParams) = send(event)

        fun log(event: AnalyticsParams) = send(event)

        /** A dialog button event of the screen it belongs to. */
        fun screen(screen: Screen) = send(AnalyticsEventParams(screen.logEvent, screen.screenName.value))

        /** A tap the screen reports by itself. */
        fun sendEvent(action: AnalyticsEvent.Action) = send(action)

        /** The page a web screen shows (its URL or title) as a page view. */
        fun sendSelectDisplayContent(page: String?) {
            if (page.isNullOrEmpty()) return
            send(object : AnalyticsParams {
                override fun getScreenName(): String = page
                override fun getEventName(): String = jp.caldato.sdk.android.model.LogEvent.PV.value
            })
        }
    }
}
