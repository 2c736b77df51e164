/* Stand-in for the Salesforce Marketing Cloud SDK's url handler type (not served by any registry). */
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
