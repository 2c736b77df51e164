/*
 * Registers the signed-in customer with the Marketing Cloud SDK once the SDK is ready. The SDK
 * calls ready, which writes a contact key and two attributes through the registration editor and
 * commits them. It then reads the SDK state and logs caller traces.
 */
package app.marketing;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.json.JSONObject;

import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;

public final class ContactRegistrar implements MarketingCloudSdk.WhenReadyListener {
    public final String customerCode;
    public final Context context;

    public ContactRegistrar(Context context, String customerCode) {
        this.customerCode = customerCode;
        this.context = context;
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        // Prefixes the customer code, so "123" becomes "JP_123" and a null code yields "JP_null".
        // The same value serves as both the contact key and the customer-code attribute.
        String contactKey = "JP_" + this.customerCode;
        RegistrationManager.Editor editor = marketingCloudSdk.getRegistrationManager().edit().setContactKey(contactKey)
                .setAttribute("AttributeCustomerCode", contactKey);
        editor.setAttribute("AttributeAppVersion", PassportUtils.getAppVersionName(this.context)).commit();
        JSONObject sdkState = marketingCloudSdk.getSdkState();
        if (!(sdkState instanceof JSONObject)) {
            sdkState.toString();
        } else {
            JSONObjectInstrumentation.toString(sdkState);
        }
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        NetUtilsKt.logCallerTrace();
        PassportUtils.getAppVersionName(this.context);
        NetUtilsKt.logCallerTrace();
    }
}
