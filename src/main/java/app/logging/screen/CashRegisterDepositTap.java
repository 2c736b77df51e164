/*
 * Provides one shared ScreenEvent that pairs REGI_DEPOSIT_TAP with the CHARGE_CASH_REGISTER
 * screen. The modal and appeal screens reuse the same event in their own classes.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class CashRegisterDepositTap extends ScreenEvent {
    public static final CashRegisterDepositTap INSTANCE;

    static {
        final CashRegisterDepositTap cashRegisterDepositTap = new CashRegisterDepositTap(LogEvent.REGI_DEPOSIT_TAP, ScreenName.CHARGE_CASH_REGISTER);
        INSTANCE = cashRegisterDepositTap;
    }

    public CashRegisterDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
