/*
 * Defines one shared ScreenCloseEvent instance that logs the BANK_UNCONNECT event against the
 * retake-capture re-request screen and hands both values to the superclass.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * 銀行口座未連携時の eKYC 再依頼（再撮影）画面
 */
public final class BankRetakeCaptureState extends ScreenCloseEvent {
    public static final BankRetakeCaptureState INSTANCE = new BankRetakeCaptureState(
            LogEvent.BANK_UNCONNECT, ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE);

    public BankRetakeCaptureState(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
