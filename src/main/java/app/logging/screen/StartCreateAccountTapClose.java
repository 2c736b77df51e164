/*
 * Shared close event for the START_CREATE_ACCOUNT screen. closeType 4 makes ScreenCloseEvent
 * record TAP_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class StartCreateAccountTapClose extends ScreenCloseEvent {
    public static final StartCreateAccountTapClose INSTANCE;

    static {
        final StartCreateAccountTapClose startCreateAccountTapClose = new StartCreateAccountTapClose(ScreenName.START_CREATE_ACCOUNT, 4);
        INSTANCE = startCreateAccountTapClose;
    }

    public StartCreateAccountTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
