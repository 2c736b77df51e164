/*
 * Unlike the bank states, this extends ScreenEvent rather than ScreenCloseEvent and shares one
 * instance that pairs EKYC_COMPLETE with the home completion screen.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * eKYC 完了（ホーム）画面
 */
public final class EkycCompleteHomeState extends ScreenEvent {
    public static final EkycCompleteHomeState INSTANCE = new EkycCompleteHomeState(
            LogEvent.EKYC_COMPLETE, ScreenName.COMPLETE_EKYC_HOME);

    public EkycCompleteHomeState(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
