/*
 * Shared STAMP_LIST_NOTIFICATION_TOP event on the HOME screen. It extends ScreenCloseEvent but
 * passes the event through directly, so no close type is derived.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class StampListNotificationTopTap extends ScreenCloseEvent {
    public static final StampListNotificationTopTap INSTANCE;

    static {
        StampListNotificationTopTap stampListNotificationTopTap = new StampListNotificationTopTap(LogEvent.STAMP_LIST_NOTIFICATION_TOP, ScreenName.HOME);
        INSTANCE = stampListNotificationTopTap;
    }

    public StampListNotificationTopTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
