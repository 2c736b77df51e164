/*
 * Provides one shared ScreenEvent that pairs WEB_TUTORIAL_CLOSE with the TUTORIAL_5 screen. It
 * extends ScreenEvent directly, so no close type is derived.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class WebTutorialCloseTap extends ScreenEvent {
    public static final WebTutorialCloseTap INSTANCE;

    static {
        final WebTutorialCloseTap webTutorialCloseTap = new WebTutorialCloseTap(LogEvent.WEB_TUTORIAL_CLOSE, ScreenName.TUTORIAL_5);
        INSTANCE = webTutorialCloseTap;
    }

    public WebTutorialCloseTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
