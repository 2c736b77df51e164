/*
 * Shared close event for the TUTORIAL_3 screen. closeType 0 is not 4, so ScreenCloseEvent records
 * BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial3BackKey extends ScreenCloseEvent {
    public static final Tutorial3BackKey INSTANCE;

    static {
        final Tutorial3BackKey tutorial3BackKey = new Tutorial3BackKey(ScreenName.TUTORIAL_3, 0);
        INSTANCE = tutorial3BackKey;
    }

    public Tutorial3BackKey(ScreenName name, int i) {
        super(name, i);
    }
}
