/*
 * Provides one shared ScreenEvent that pairs REGI_DEPOSIT_TAP with the CHARGE_CASH_REGISTER_MODAL
 * screen. The modal tap is told apart from the full screen only by the screen name.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class CashRegisterModalDepositTap extends ScreenEvent {
    public static final CashRegisterModalDepositTap INSTANCE;

    static {
        final CashRegisterModalDepositTap cashRegisterModalDepositTap = new CashRegisterModalDepositTap(LogEvent.REGI_DEPOSIT_TAP, ScreenName.CHARGE_CASH_REGISTER_MODAL);
        INSTANCE = cashRegisterModalDepositTap;
    }

    public CashRegisterModalDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
