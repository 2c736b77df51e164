/*
 * Provides one shared screen-close logging state that pairs the BANK_UNCONNECT event with the
 * REQUEST_EKYC_FUND_TRANSFER screen name and hands both to ScreenCloseEvent.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * 銀行口座未連携時の eKYC 依頼画面
 */
public final class BankFundTransferRequestState extends ScreenCloseEvent {
    public static final BankFundTransferRequestState INSTANCE = new BankFundTransferRequestState(
            LogEvent.BANK_UNCONNECT, ScreenName.REQUEST_EKYC_FUND_TRANSFER);

    public BankFundTransferRequestState(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
