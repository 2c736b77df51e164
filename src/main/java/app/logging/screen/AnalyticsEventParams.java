/*
 * Holds the event name and screen name reported for an analytics entry, filled by one of two
 * constructors: a given log event with a plain screen string, or a page view built from a
 * ScreenName. Both getters return the same field whichever constructor ran, so kind only records
 * which constructor was used.
 */
package app.logging.screen;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class AnalyticsEventParams implements AnalyticsParams {
    public final int kind;
    public final String eventName;
    public final String screenName;

    /**
     * screenName is not checked here and may be null.
     */
    public AnalyticsEventParams(LogEvent logEvent, String screenName) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.eventName = logEvent.getValue();
        this.screenName = screenName;
    }

    /**
     * The event is always LogEvent.PV here; only the screen varies.
     */
    public AnalyticsEventParams(ScreenName screenName) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(screenName, "page");
        String value = LogEvent.PV.getValue();
        this.eventName = value;
        this.screenName = screenName.getValue();
    }

    @Override
    public final String getScreenName() {
        switch (this.kind) {
            case 0:
                return screenName;
            default:
                return screenName;
        }
    }

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 0:
                return eventName;
            default:
                return eventName;
        }
    }
}
