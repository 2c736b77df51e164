/* Stand-in for the Salesforce Marketing Cloud SDK's configuration (not served by any registry). */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {

    public final String applicationId;
    public final String accessToken;
    public final String marketingCloudServerUrl;
    public final String mid;
    /**
     * These feature flags are only stored, and no shown code reads them. The Marketing Cloud SDK
     * turns inbox, geofencing, analytics and proximity features on from them.
     */
    public final boolean inboxEnabled;
    public final boolean geofencingEnabled;
    public final boolean analyticsEnabled;
    public final boolean piAnalyticsEnabled;
    public final boolean proximityEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final UrlHandler urlHandler;
    public final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        marketingCloudServerUrl = b.marketingCloudServerUrl;
        mid = b.mid;
        inboxEnabled = b.inboxEnabled;
        geofencingEnabled = b.geofencingEnabled;
        analyticsEnabled = b.analyticsEnabled;
        piAnalyticsEnabled = b.piAnalyticsEnabled;
        proximityEnabled = b.proximityEnabled;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistrationUntilContactKeyIsSet;
        urlHandler = b.urlHandler;
        notificationCustomizationOptions = b.notificationCustomizationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean inboxEnabled;
        private boolean geofencingEnabled;
        private boolean analyticsEnabled;
        private boolean piAnalyticsEnabled;
        private boolean proximityEnabled;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private UrlHandler urlHandler;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        public Builder setApplicationId(String value) { applicationId = value; return this; }
        public Builder setAccessToken(String value) { accessToken = value; return this; }
        public Builder setMarketingCloudServerUrl(String value) { marketingCloudServerUrl = value; return this; }
        public Builder setMid(String value) { mid = value; return this; }
        public Builder setInboxEnabled(boolean value) { inboxEnabled = value; return this; }
        public Builder setGeofencingEnabled(boolean value) { geofencingEnabled = value; return this; }
        public Builder setAnalyticsEnabled(boolean value) { analyticsEnabled = value; return this; }
        public Builder setPiAnalyticsEnabled(boolean value) { piAnalyticsEnabled = value; return this; }
        public Builder setProximityEnabled(boolean value) { proximityEnabled = value; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean value) { delayRegistrationUntilContactKeyIsSet = value; return this; }
        public Builder setUrlHandler(UrlHandler value) { urlHandler = value; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions value) { notificationCustomizationOptions = value; return this; }

        /**
         * The context is ignored, and only applicationId and accessToken are checked, for null or
         * empty. A config with no server URL passes here, while the Marketing Cloud SDK requires
         * one.
         */
        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("applicationId and accessToken must be set");
            }
            return new MarketingCloudConfig(this);
        }
    }
}
