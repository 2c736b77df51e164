/*
 * Holds one received Firebase RemoteMessage until the Marketing Cloud SDK is ready, then passes it
 * to the SDK's push message manager to handle.
 */
package app.marketing;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;

public final class RemoteMessageListener implements MarketingCloudSdk.WhenReadyListener {
    public final RemoteMessage message;

    public RemoteMessageListener(RemoteMessage remoteMessage) {
        this.message = remoteMessage;
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        marketingCloudSdk.getPushMessageManager().handleMessage(this.message);
    }
}
