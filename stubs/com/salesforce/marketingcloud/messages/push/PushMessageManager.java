/* Stand-in for the Salesforce Marketing Cloud SDK's push manager (not served by any registry): keeps the token and shows Marketing Cloud pushes. */
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

public final class PushMessageManager {

    /** Data key and value that mark a push as sent through Marketing Cloud. */
    public static final String SOURCE_KEY = "_sid";
    public static final String SOURCE_VALUE = "SFMC";

    private final Context context;
    private final MarketingCloudConfig config;
    private String pushToken;
    private int shown;

    public PushMessageManager(Context context, MarketingCloudConfig config) {
        this.context = context;
        this.config = config;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && SOURCE_VALUE.equals(message.getData().get(SOURCE_KEY));
    }

    /**
     * The token is only kept in memory; the Marketing Cloud SDK also sends it to its servers with
     * the device registration.
     */
    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    /** Shows the push with the app's options; false when it is no Marketing Cloud push. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        Map<String, String> data = message.getData();
        NotificationMessage notificationMessage = new NotificationMessage(data.get("title"), data.get("alert"), data.get("url"));
        NotificationCustomizationOptions options = config.notificationCustomizationOptions;
        String channel = options != null && options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, notificationMessage)
                : NotificationManager.createDefaultNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(notificationMessage.title())
                .setContentText(notificationMessage.alert())
                .setAutoCancel(true);
        if (options != null) {
            builder.setSmallIcon(options.smallIconResId);
            // Without a launch intent provider, the notification gets no tap action here, whereas
            // the Marketing Cloud SDK then opens the app's launch activity.
            if (options.launchIntentProvider != null) {
                PendingIntent intent = options.launchIntentProvider.getNotificationPendingIntent(context, notificationMessage);
                builder.setContentIntent(intent);
            }
        }
        Notification notification = builder.build();
        try {
            NotificationManagerCompat.from(context).notify(++shown, notification);
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }
}
