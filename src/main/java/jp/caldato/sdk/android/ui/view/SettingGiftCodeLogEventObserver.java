/*
 * Forwards each LogEvent the gift code view model emits to the analytics tracker, wrapped in an
 * ApplyGiftCodeRecoveryPage event.
 */
package jp.caldato.sdk.android.ui.view;

import app.handler2.TaskDispatcher;

import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;

import app.logging.screen.ApplyGiftCodeRecoveryPage;

import jp.caldato.sdk.android.model.LogEvent;

public final class SettingGiftCodeLogEventObserver<T> implements Observer<LogEvent> {
    /**
     * It holds no state, so a single shared instance can be registered as the observer.
     */
    public static final SettingGiftCodeLogEventObserver INSTANCE = new SettingGiftCodeLogEventObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LogEvent logEvent) {
        AnalyticsTracker.instance.logEvent(new ApplyGiftCodeRecoveryPage(logEvent));
    }
}
