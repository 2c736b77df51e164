/*
 * Shared close event for the REQUEST_EKYC_FUND_TRANSFER screen. closeType 0 is not 4, so
 * ScreenCloseEvent records it as BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class RequestEkycFundTransferBackKey extends ScreenCloseEvent {
    public static final RequestEkycFundTransferBackKey INSTANCE;

    static {
        final RequestEkycFundTransferBackKey requestEkycFundTransferBackKey = new RequestEkycFundTransferBackKey(ScreenName.REQUEST_EKYC_FUND_TRANSFER, 0);
        INSTANCE = requestEkycFundTransferBackKey;
    }

    public RequestEkycFundTransferBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
