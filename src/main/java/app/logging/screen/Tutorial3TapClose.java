/*
 * Shared close event for the TUTORIAL_3 screen. closeType 4 makes ScreenCloseEvent record
 * TAP_CLOSE instead.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial3TapClose extends ScreenCloseEvent {
    public static final Tutorial3TapClose INSTANCE;

    static {
        final Tutorial3TapClose tutorial3TapClose = new Tutorial3TapClose(ScreenName.TUTORIAL_3, 4);
        INSTANCE = tutorial3TapClose;
    }

    public Tutorial3TapClose(ScreenName name, int i) {
        super(name, i);
    }
}
