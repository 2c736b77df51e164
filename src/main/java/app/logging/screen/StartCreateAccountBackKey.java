/*
 * Shared close event for the START_CREATE_ACCOUNT screen. closeType 0 is not 4, so
 * ScreenCloseEvent records BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class StartCreateAccountBackKey extends ScreenCloseEvent {
    public static final StartCreateAccountBackKey INSTANCE;

    static {
        final StartCreateAccountBackKey startCreateAccountBackKey = new StartCreateAccountBackKey(ScreenName.START_CREATE_ACCOUNT, 0);
        INSTANCE = startCreateAccountBackKey;
    }

    public StartCreateAccountBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
