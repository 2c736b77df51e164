package jp.caldato.sdk.android.ui.view

import shared.modules.sdk.base.analytics.event.HomeScreenEvent
import shared.modules.sdk.base.data.local.tracking.Analytics

/**
 * ホーム画面表示イベント送信
 */
internal object HomeFragmentOnCreate1 : Function0<Unit> {
    override fun invoke() {
        // Every invocation sends one show event; callers decide how often it fires.
        Analytics.tracker.send(HomeScreenEvent.Show)
    }
}
