package app.logging.screen;

import com.deploygate.sdk.q_2;
import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * REGI_DEPOSIT_TAP is also used by other classes; the CHARGE_CASH_REGISTER screen tells them
 * apart.
 */
public final class CashRegisterDepositTap extends q_2 {
    public static final CashRegisterDepositTap INSTANCE;

    static {
        final CashRegisterDepositTap cashRegisterDepositTap = new CashRegisterDepositTap(LogEvent.REGI_DEPOSIT_TAP, ScreenName.CHARGE_CASH_REGISTER);
        INSTANCE = cashRegisterDepositTap;
    }

    public CashRegisterDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
