/*
 * A singleton callback that logs a home screen analytics event, built from ScreenName.HOME,
 * through the shared AnalyticsTracker instance.
 */
package jp.caldato.sdk.android.ui.view

import app.logging.screen.AnalyticsEventParams
import jp.caldato.sdk.android.model.ScreenName
import analytics.AnalyticsTracker

/**
 * ホーム画面表示イベント送信
 */
internal object HomeFragmentOnCreate1 : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.instance.logEvent(AnalyticsEventParams(ScreenName.HOME))
    }
}
