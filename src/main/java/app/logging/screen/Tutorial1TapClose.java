/*
 * Shared close event for the TUTORIAL_1 screen. closeType 4 makes ScreenCloseEvent record
 * TAP_CLOSE instead.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial1TapClose extends ScreenCloseEvent {
    public static final Tutorial1TapClose INSTANCE;

    static {
        final Tutorial1TapClose tutorial1TapClose = new Tutorial1TapClose(ScreenName.TUTORIAL_1, 4);
        INSTANCE = tutorial1TapClose;
    }

    public Tutorial1TapClose(ScreenName name, int i) {
        super(name, i);
    }
}
