/*
 * Provides one shared ScreenEvent that pairs TUTORIAL_BANNER with the TUTORIAL_1 screen, the same
 * screen TutorialStartTap uses for its own event.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class TutorialBannerTap extends ScreenEvent {
    public static final TutorialBannerTap INSTANCE;

    static {
        final TutorialBannerTap tutorialBannerTap = new TutorialBannerTap(LogEvent.TUTORIAL_BANNER, ScreenName.TUTORIAL_1);
        INSTANCE = tutorialBannerTap;
    }

    public TutorialBannerTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
