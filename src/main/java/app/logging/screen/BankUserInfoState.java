/*
 * Holds one shared ScreenCloseEvent that records BANK_UNCONNECT with the user-info re-request
 * screen name; the constructor only forwards both values upward.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * 銀行口座未連携時の eKYC 再依頼（ユーザー情報）画面
 */
public final class BankUserInfoState extends ScreenCloseEvent {
    public static final BankUserInfoState INSTANCE = new BankUserInfoState(
            LogEvent.BANK_UNCONNECT, ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO);

    public BankUserInfoState(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
