package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

/**
 * Base of the screen log entries: the event that happened and the screen it happened on, as the
 * analytics parameters the SDK's tracker posts.
 */
public abstract class ScreenEvent implements AnalyticsParams {
    public final LogEvent event;
    public final ScreenName screenName;

    public ScreenEvent(LogEvent event, ScreenName screenName) {
        this.event = event;
        this.screenName = screenName;
    }

    @Override
    public String getScreenName() {
        return screenName.getValue();
    }

    @Override
    public String getEventName() {
        return event.getValue();
    }
}
