/*
 * Provides one shared ScreenEvent that pairs BANK_ACCOUNT_DEPOSIT_TAPPED with the
 * CHARGE_BANK_ACCOUNT_MODAL screen. BankAccountDepositTap records the same event for the non-modal
 * screen.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class BankAccountDepositModalTap extends ScreenEvent {
    public static final BankAccountDepositModalTap INSTANCE;

    static {
        final BankAccountDepositModalTap bankAccountDepositModalTap = new BankAccountDepositModalTap(LogEvent.BANK_ACCOUNT_DEPOSIT_TAPPED, ScreenName.CHARGE_BANK_ACCOUNT_MODAL);
        INSTANCE = bankAccountDepositModalTap;
    }

    public BankAccountDepositModalTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
