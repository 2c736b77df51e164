/*
 * Shared PAGE_VIEW_PREPAID event on the HOME screen. The event goes straight through
 * ScreenCloseEvent without a close type.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class PrepaidPageView extends ScreenCloseEvent {
    public static final PrepaidPageView INSTANCE;

    static {
        PrepaidPageView prepaidPageView = new PrepaidPageView(LogEvent.PAGE_VIEW_PREPAID, ScreenName.HOME);
        INSTANCE = prepaidPageView;
    }

    public PrepaidPageView(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
