/*
 * Provides one shared ScreenEvent that pairs TUTORIAL_COMPLETE with the TUTORIAL_3 screen, the
 * same screen the Tutorial3 close events use.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class TutorialCompleteTap extends ScreenEvent {
    public static final TutorialCompleteTap INSTANCE;

    static {
        final TutorialCompleteTap tutorialCompleteTap = new TutorialCompleteTap(LogEvent.TUTORIAL_COMPLETE, ScreenName.TUTORIAL_3);
        INSTANCE = tutorialCompleteTap;
    }

    public TutorialCompleteTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
