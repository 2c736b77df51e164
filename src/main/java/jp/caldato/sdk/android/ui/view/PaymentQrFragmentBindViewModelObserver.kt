/*
 * Logs a QrDepositTap analytics event each time the observed event stream emits; as a single
 * shared object it holds no state.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer

import jp.caldato.core.android.event.SingleEvent
import analytics.AnalyticsTracker
import app.logging.screen.QrDepositTap

/**
 * 決済QR画面のイベントを送信する
 */
object PaymentQrFragmentBindViewModelObserver : Observer<SingleEvent<Boolean>> {
    override fun onChanged(t: SingleEvent<Boolean>) {
        AnalyticsTracker.instance.logEvent(QrDepositTap.INSTANCE)
    }
}
