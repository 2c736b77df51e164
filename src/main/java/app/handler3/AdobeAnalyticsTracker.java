/*
 * Sends analytics events through the Adobe mobile SDK. Each tracking call looks up a stored
 * barcodeNo in the default shared preferences and, when it finds one, sets it as the visitor
 * identifier before sending the event. trackAction sends an action, and trackWithActivity starts a
 * lifecycle session and then sends a state. Both catch and log every Exception, so tracking never
 * throws to the caller.
 */
package app.handler3;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.VisitorID;

import java.util.Iterator;
import java.util.Map;

import app.concurrent.NetUtilsKt;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

// Adobe
public final class AdobeAnalyticsTracker {

    public Context context ;

    /**
     * Joins the entries as key=value pairs separated by ", " in the map's iteration order, for
     * example "page=top, id=3"; an empty map gives "". Non-String keys or values throw
     * ClassCastException.
     */
    public static String toParamString(ContextData contextData) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = contextData.toMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry value = (Map.Entry) iterator.next();
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }

            stringBuilder.append((String) value.getKey());
            stringBuilder.append("=");
            stringBuilder.append((String) value.getValue());
        }
        return stringBuilder.toString();
    }

    /**
     * The stored context is resolved to an application context through PassportUtils on every
     * tracking call.
     */
    public static AdobeAnalyticsTracker create(Context context) {
        AdobeAnalyticsTracker tracker = new AdobeAnalyticsTracker();
        tracker.context=(context);

        return tracker;
    }

    public  void trackAction(String action, ContextData data) {
        try {

            String userid = "";
            Context ctx = PassportUtils.getAppContext(this.context);
            if (ctx != null) {
                // A missing or empty preference leaves userid empty, and then no visitor
                // identifier is set.
                String stored = PreferenceManager.getDefaultSharedPreferences(ctx).getString("barcodeNo", "");
                if (stored != null && !stored.equals("")) {
                    userid = stored;
                }
            }

            String params = this.toParamString(data);
            boolean runIdentification = !TextUtils.isEmpty(userid);
            if (!runIdentification) {
                NetUtilsKt.logCallerTrace();
            } else {
                NetUtilsKt.logCallerTrace();
                com.adobe.marketing.mobile.Analytics.setVisitorIdentifier(userid);
            }
            MobileCore.trackAction(action,  data.toMap());
        } catch(Exception ex) {
            NetUtilsKt.logException(ex);
        }
    }

    public  void trackWithActivity(Activity activity, String action, ContextData data) {
        try {

            String userid = "";
            Context ctx = PassportUtils.getAppContext(this.context);
            if (ctx != null) {
                String stored = PreferenceManager.getDefaultSharedPreferences(ctx).getString("barcodeNo", "");
                if (stored != null && !stored.equals("")) {
                    userid = stored;
                }
            }

            String params = this.toParamString(data);
            boolean runIdentification = !TextUtils.isEmpty(userid);
            if (!runIdentification) {
                NetUtilsKt.logCallerTrace();
            } else {
                NetUtilsKt.logCallerTrace();
                com.adobe.marketing.mobile.Analytics.setVisitorIdentifier(userid);
            }
            // The application is registered with MobileCore and a lifecycle session is started
            // before each state is sent.
            MobileCore.setApplication(activity.getApplication());
            MobileCore.lifecycleStart(null);
            MobileCore.trackState(action,  data.toMap());
        } catch(Exception ex) {
            NetUtilsKt.logException(ex);
        }
    }

    /**
     * Unlike the tracking methods, this throws IllegalArgumentException for a null or empty
     * barcodeNo and does not catch it; a valid value is synced as an authenticated identifier.
     */
    public static  void identifyUser(String barcodeNo) {
        if(TextUtils.isEmpty(barcodeNo)) {
            throw new IllegalArgumentException("Argument barcodeNo is a required parameter.");
        }
        Identity.syncIdentifier(barcodeNo,VisitorID.AuthenticationState.AUTHENTICATED);
    }
}
