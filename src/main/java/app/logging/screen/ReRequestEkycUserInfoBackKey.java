/*
 * Shared close event for the RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO screen. closeType 0 is not 4,
 * so ScreenCloseEvent records BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class ReRequestEkycUserInfoBackKey extends ScreenCloseEvent {
    public static final ReRequestEkycUserInfoBackKey INSTANCE;

    static {
        final ReRequestEkycUserInfoBackKey reRequestEkycUserInfoBackKey = new ReRequestEkycUserInfoBackKey(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO, 0);
        INSTANCE = reRequestEkycUserInfoBackKey;
    }

    public ReRequestEkycUserInfoBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
