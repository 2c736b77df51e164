/*
 * Shared close event for the HOME screen. closeType 0 is not 4, so ScreenCloseEvent records it as
 * BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class HomeBackKey extends ScreenCloseEvent {
    public static final HomeBackKey INSTANCE;

    static {
        final HomeBackKey homeBackKey = new HomeBackKey(ScreenName.HOME, 0);
        INSTANCE = homeBackKey;
    }

    public HomeBackKey(ScreenName name, int i) {
        super(name, i);
    }
}
