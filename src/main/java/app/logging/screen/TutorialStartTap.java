/*
 * Provides one shared ScreenEvent that pairs TUTORIAL_START with the TUTORIAL_1 screen. It is
 * created once in the static initializer.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class TutorialStartTap extends ScreenEvent {
    public static final TutorialStartTap INSTANCE;

    static {
        final TutorialStartTap tutorialStartTap = new TutorialStartTap(LogEvent.TUTORIAL_START, ScreenName.TUTORIAL_1);
        INSTANCE = tutorialStartTap;
    }

    public TutorialStartTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
