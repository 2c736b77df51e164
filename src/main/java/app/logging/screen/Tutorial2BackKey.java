/*
 * Shared close event for the TUTORIAL_2 screen. closeType 0 is not 4, so ScreenCloseEvent records
 * BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial2BackKey extends ScreenCloseEvent {
    public static final Tutorial2BackKey INSTANCE;

    static {
        final Tutorial2BackKey tutorial2BackKey = new Tutorial2BackKey(ScreenName.TUTORIAL_2, 0);
        INSTANCE = tutorial2BackKey;
    }

    public Tutorial2BackKey(ScreenName name, int i) {
        super(name, i);
    }
}
