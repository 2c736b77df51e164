/*
 * Shared close event for the TUTORIAL_1 screen. closeType 0 is not 4, so ScreenCloseEvent records
 * BACK_KEY_CLOSE.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.ScreenName;

public final class Tutorial1BackKey extends ScreenCloseEvent {
    public static final Tutorial1BackKey INSTANCE;

    static {
        final Tutorial1BackKey tutorial1BackKey = new Tutorial1BackKey(ScreenName.TUTORIAL_1, 0);
        INSTANCE = tutorial1BackKey;
    }

    public Tutorial1BackKey(ScreenName name, int i) {
        super(name, i);
    }
}
