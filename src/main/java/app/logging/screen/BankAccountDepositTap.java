/*
 * Provides one shared ScreenEvent that pairs BANK_ACCOUNT_DEPOSIT_TAPPED with the
 * CHARGE_BANK_ACCOUNT screen. The event is the same one BankAccountDepositModalTap records for the
 * modal.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class BankAccountDepositTap extends ScreenEvent {
    public static final BankAccountDepositTap INSTANCE;

    static {
        final BankAccountDepositTap bankAccountDepositTap = new BankAccountDepositTap(LogEvent.BANK_ACCOUNT_DEPOSIT_TAPPED, ScreenName.CHARGE_BANK_ACCOUNT);
        INSTANCE = bankAccountDepositTap;
    }

    public BankAccountDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
