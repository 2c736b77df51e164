/*
 * Shared close event for the RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE screen. closeType 0 is
 * not 4, so ScreenCloseEvent records it as BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class ReRequestEkycRetakeCaptureBackKey extends ScreenCloseEvent {
    public static final ReRequestEkycRetakeCaptureBackKey INSTANCE;

    static {
        final ReRequestEkycRetakeCaptureBackKey reRequestEkycRetakeCaptureBackKey = new ReRequestEkycRetakeCaptureBackKey(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE, 0);
        INSTANCE = reRequestEkycRetakeCaptureBackKey;
    }

    public ReRequestEkycRetakeCaptureBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
