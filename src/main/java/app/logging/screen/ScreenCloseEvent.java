package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public abstract class ScreenCloseEvent extends ScreenEvent {
    // 4 means the close button was tapped, any other value the back key
    public ScreenCloseEvent(ScreenName screenName, int closeType) {
        super(closeType == 4 ? LogEvent.TAP_CLOSE : LogEvent.BACK_KEY_CLOSE, screenName);

    }

    /**
     * Logs the given event as it is, bypassing the choice between the two close events.
     */
    public ScreenCloseEvent(LogEvent logEvent, ScreenName screenName) {
        super(logEvent, screenName);
    }
}
