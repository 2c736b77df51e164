package jp.caldato.sdk.android.ui.view;

import app.handler2.TaskDispatcher;

import androidx.lifecycle.Observer;

import analytics.CategoryListener;

import app.logging.screen.ApplyGiftCodeRecoveryPage;

import jp.caldato.sdk.android.model.LogEvent;

public final class SettingGiftCodeInputFragment$setupBindEvent$5<T> implements Observer<LogEvent> {
    public static final SettingGiftCodeInputFragment$setupBindEvent$5 INSTANCE = new SettingGiftCodeInputFragment$setupBindEvent$5();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LogEvent logEvent) {
        CategoryListener.instance.logEvent(new ApplyGiftCodeRecoveryPage(logEvent));
    }
}
