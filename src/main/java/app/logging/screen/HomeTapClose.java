/*
 * Shared close event for the HOME screen. closeType 4 makes ScreenCloseEvent record it as
 * TAP_CLOSE rather than BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class HomeTapClose extends ScreenCloseEvent {
    public static final HomeTapClose INSTANCE;

    static {
        final HomeTapClose homeTapClose = new HomeTapClose(ScreenName.HOME, 4);
        INSTANCE = homeTapClose;
    }

    public HomeTapClose(ScreenName name, int i) {
        super(name, i);
    }
}
