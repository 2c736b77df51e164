package app.logging.screen;

import com.deploygate.sdk.q_2;
import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * REGI_DEPOSIT_TAP is also used by other classes; the APPEAL_CASH_REGISTER_CHARGE_HOME screen
 * tells them apart.
 */
public final class AppealCashRegisterDepositTap extends q_2 {
    public static final AppealCashRegisterDepositTap INSTANCE;

    static {
        AppealCashRegisterDepositTap appealCashRegisterDepositTap = new AppealCashRegisterDepositTap(LogEvent.REGI_DEPOSIT_TAP, ScreenName.APPEAL_CASH_REGISTER_CHARGE_HOME);
        INSTANCE = appealCashRegisterDepositTap;
    }

    public AppealCashRegisterDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
