/*
 * Shared close event for the RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE screen. closeType 4
 * makes ScreenCloseEvent record TAP_CLOSE instead of BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class ReRequestEkycRetakeCaptureTapClose extends ScreenCloseEvent {
    public static final ReRequestEkycRetakeCaptureTapClose INSTANCE;

    static {
        final ReRequestEkycRetakeCaptureTapClose reRequestEkycRetakeCaptureTapClose = new ReRequestEkycRetakeCaptureTapClose(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE, 4);
        INSTANCE = reRequestEkycRetakeCaptureTapClose;
    }

    public ReRequestEkycRetakeCaptureTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
