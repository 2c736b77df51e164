/*
 * Shared close event for the TUTORIAL_2 screen. closeType 4 makes ScreenCloseEvent record
 * TAP_CLOSE instead.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial2TapClose extends ScreenCloseEvent {
    public static final Tutorial2TapClose INSTANCE;

    static {
        final Tutorial2TapClose tutorial2TapClose = new Tutorial2TapClose(ScreenName.TUTORIAL_2, 4);
        INSTANCE = tutorial2TapClose;
    }

    public Tutorial2TapClose(ScreenName name, int i) {
        super(name, i);
    }
}
