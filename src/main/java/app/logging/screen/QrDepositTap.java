/*
 * Provides one shared ScreenEvent that pairs QR_DEPOSIT_TAP with the PAYMENT_QR screen. It is
 * built once in the static initializer.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class QrDepositTap extends ScreenEvent {
    public static final QrDepositTap INSTANCE;

    static {
        QrDepositTap qrDepositTap = new QrDepositTap(LogEvent.QR_DEPOSIT_TAP, ScreenName.PAYMENT_QR);
        INSTANCE = qrDepositTap;
    }

    public QrDepositTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
