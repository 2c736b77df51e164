/*
 * Shared STAMP_LIST_NOTIFICATION_LIST event on the NOTIFICATION_LIST screen. It extends
 * ScreenCloseEvent but passes its event directly, so no close type is derived.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.model.ScreenName;

public final class StampListNotificationListTap extends ScreenCloseEvent {
    public static final StampListNotificationListTap INSTANCE;

    static {
        StampListNotificationListTap stampListNotificationListTap = new StampListNotificationListTap(LogEvent.STAMP_LIST_NOTIFICATION_LIST, ScreenName.NOTIFICATION_LIST);
        INSTANCE = stampListNotificationListTap;
    }

    public StampListNotificationListTap(LogEvent event, ScreenName name) {
        super(event, name);
    }
}
