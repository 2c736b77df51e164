/*
 * Shared close event for the REQUEST_EKYC_FUND_TRANSFER screen. closeType 4 makes ScreenCloseEvent
 * record TAP_CLOSE rather than BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class RequestEkycFundTransferTapClose extends ScreenCloseEvent {
    public static final RequestEkycFundTransferTapClose INSTANCE;

    static {
        final RequestEkycFundTransferTapClose requestEkycFundTransferTapClose = new RequestEkycFundTransferTapClose(ScreenName.REQUEST_EKYC_FUND_TRANSFER, 4);
        INSTANCE = requestEkycFundTransferTapClose;
    }

    public RequestEkycFundTransferTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
