/*
 * Provides one shared ScreenEvent that pairs REGI_DEPOSIT_TAP with the
 * APPEAL_CASH_REGISTER_CHARGE_HOME screen. It is built once when the class is first initialized.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class AppealCashRegisterDepositTap extends ScreenEvent {
    public static final AppealCashRegisterDepositTap INSTANCE;

    static {
        AppealCashRegisterDepositTap appealCashRegisterDepositTap = new AppealCashRegisterDepositTap(LogEvent.REGI_DEPOSIT_TAP, ScreenName.APPEAL_CASH_REGISTER_CHARGE_HOME);
        INSTANCE = appealCashRegisterDepositTap;
    }

    public AppealCashRegisterDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
