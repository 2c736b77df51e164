/*
 * Static entry points that hand customer registration and push tokens to the Marketing Cloud SDK.
 * They queue a ContactRegistrar or a PushTokenListener with requestSdk, which runs it once the SDK
 * is ready.
 */
package app.marketing;

import app.handler3.BuildFlavor;

import android.content.Context;
import android.text.TextUtils;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import app.concurrent.NetUtilsKt;

public final class MarketingCloudHelper {
    public static MarketingCloudHelper instance = new MarketingCloudHelper();

    public static MarketingCloudHelper getInstance() {
        if (instance == null) {
            instance = new MarketingCloudHelper();
        }
        return instance;
    }

    public static void registerCustomer(Context context, String str) {
        // Runs only when BuildFlavor.DEVELOP reports a flavor other than "production"; otherwise
        // nothing is registered.
        if (!"production".equals(BuildFlavor.DEVELOP.getFlavor())) {
            MarketingCloudSdk.requestSdk(new ContactRegistrar(context, str));
        }
    }

    public static void setPushToken(String str) {
        if (!"production".equals(BuildFlavor.DEVELOP.getFlavor())) {
            // A null or empty token skips the SDK request, so no listener is queued.
            if (TextUtils.isEmpty(str)) {
                NetUtilsKt.logCallerTrace();
            } else {
                MarketingCloudSdk.requestSdk(new PushTokenListener(str));
            }
        }
    }
}
