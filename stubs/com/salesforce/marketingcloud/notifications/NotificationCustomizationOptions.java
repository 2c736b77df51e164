/* Stand-in for the Salesforce Marketing Cloud SDK's notification options (not served by any registry). */
package com.salesforce.marketingcloud.notifications;

public final class NotificationCustomizationOptions {

    public final int smallIconResId;
    public final NotificationManager.NotificationLaunchIntentProvider launchIntentProvider;
    public final NotificationManager.NotificationChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId, NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    /**
     * Only the three-argument form exists here; the Marketing Cloud SDK also offers create with
     * just the icon.
     */
    public static NotificationCustomizationOptions create(int smallIconResId, NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }
}
