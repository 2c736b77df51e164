/*
 * Shared close event for the UNDER_EKYC_FUND_TRANSFER screen. closeType 4 makes ScreenCloseEvent
 * record TAP_CLOSE rather than BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class UnderEkycFundTransferTapClose extends ScreenCloseEvent {
    public static final UnderEkycFundTransferTapClose INSTANCE;

    static {
        final UnderEkycFundTransferTapClose underEkycFundTransferTapClose = new UnderEkycFundTransferTapClose(ScreenName.UNDER_EKYC_FUND_TRANSFER, 4);
        INSTANCE = underEkycFundTransferTapClose;
    }

    public UnderEkycFundTransferTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
