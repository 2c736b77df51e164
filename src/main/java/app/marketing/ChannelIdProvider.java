/*
 * Supplies the notification channel that the Marketing Cloud SDK uses for each incoming push
 * message. Every message goes to the SDK's default channel, which createDefaultNotificationChannel
 * sets up for the context.
 */
package app.marketing;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import app.concurrent.NetUtilsKt;

public final class ChannelIdProvider implements NotificationManager.NotificationChannelIdProvider {
    @Override
    public final String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        notificationMessage.url();
        NetUtilsKt.logCallerTrace();
        return NotificationManager.createDefaultNotificationChannel(context);
    }
}
