/*
 * Shared USER_INFO_INPUT_DIALOG_KEEP_INPUT_TAP event on the
 * INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG screen. It goes through
 * ScreenCloseEvent with its event given directly.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class UserInfoKeepInputTap extends ScreenCloseEvent {
    public static final UserInfoKeepInputTap INSTANCE;

    static {
        final UserInfoKeepInputTap userInfoKeepInputTap = new UserInfoKeepInputTap(LogEvent.USER_INFO_INPUT_DIALOG_KEEP_INPUT_TAP, ScreenName.INPUT_CUSTOMER_INFO_FUND_TRANSFER_CANCEL_PREVENTION_DIALOG);
        INSTANCE = userInfoKeepInputTap;
    }

    public UserInfoKeepInputTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
