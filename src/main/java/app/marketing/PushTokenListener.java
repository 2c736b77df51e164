/*
 * Waits for the Marketing Cloud SDK to be ready, then hands the stored push token to its push
 * message manager and reads the token back. MarketingCloudHelper.setPushToken creates it only for
 * non-empty tokens.
 */
package app.marketing;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import app.concurrent.NetUtilsKt;

public final class PushTokenListener implements MarketingCloudSdk.WhenReadyListener {
    public final String pushToken;

    public PushTokenListener(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        marketingCloudSdk.getPushMessageManager().setPushToken(this.pushToken);
        NetUtilsKt.logCallerTrace();
        marketingCloudSdk.getPushMessageManager().getPushToken();
        marketingCloudSdk.getPushMessageManager().getPushToken();
        NetUtilsKt.logCallerTrace();
    }
}
