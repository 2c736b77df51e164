/*
 * Shared close event for the RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO screen. closeType 4 makes
 * ScreenCloseEvent record TAP_CLOSE instead of BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class ReRequestEkycUserInfoTapClose extends ScreenCloseEvent {
    public static final ReRequestEkycUserInfoTapClose INSTANCE;

    static {
        final ReRequestEkycUserInfoTapClose reRequestEkycUserInfoTapClose = new ReRequestEkycUserInfoTapClose(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO, 4);
        INSTANCE = reRequestEkycUserInfoTapClose;
    }

    public ReRequestEkycUserInfoTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
