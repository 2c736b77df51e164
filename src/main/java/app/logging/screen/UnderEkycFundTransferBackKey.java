/*
 * Shared close event for the UNDER_EKYC_FUND_TRANSFER screen. closeType 0 is not 4, so
 * ScreenCloseEvent records BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class UnderEkycFundTransferBackKey extends ScreenCloseEvent {
    public static final UnderEkycFundTransferBackKey INSTANCE;

    static {
        final UnderEkycFundTransferBackKey underEkycFundTransferBackKey = new UnderEkycFundTransferBackKey(ScreenName.UNDER_EKYC_FUND_TRANSFER, 0);
        INSTANCE = underEkycFundTransferBackKey;
    }

    public UnderEkycFundTransferBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
