/*
 * Shared STAMP_LIST_STAMP_MENU event on the HOME screen. The event is passed straight through
 * ScreenCloseEvent with no close type derived.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class StampListStampMenuTap extends ScreenCloseEvent {
    public static final StampListStampMenuTap INSTANCE;

    static {
        StampListStampMenuTap stampListStampMenuTap = new StampListStampMenuTap(LogEvent.STAMP_LIST_STAMP_MENU, ScreenName.HOME);
        INSTANCE = stampListStampMenuTap;
    }

    public StampListStampMenuTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
