/*
 * Shared PAGE_VIEW_MONEY_TRANSFER event on the HOME screen. It uses the ScreenCloseEvent
 * constructor that takes the event directly, so no close type is derived.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class MoneyTransferPageView extends ScreenCloseEvent {
    public static final MoneyTransferPageView INSTANCE;

    static {
        MoneyTransferPageView moneyTransferPageView = new MoneyTransferPageView(LogEvent.PAGE_VIEW_MONEY_TRANSFER, ScreenName.HOME);
        INSTANCE = moneyTransferPageView;
    }

    public MoneyTransferPageView(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
