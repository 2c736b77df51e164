/*
 * Supplies one shared ScreenCloseEvent for the bank-account registration completion screen, tying
 * the BANK_CONNECT event to its screen name through the superclass constructor.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * 銀行口座登録完了画面
 */
public final class BankRegistrationCompleteState extends ScreenCloseEvent {
    public static final BankRegistrationCompleteState INSTANCE = new BankRegistrationCompleteState(
            LogEvent.BANK_CONNECT, ScreenName.COMPLETE_BANK_ACCOUNT_REGISTRATION_FUND_TRANSFER);

    public BankRegistrationCompleteState(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
