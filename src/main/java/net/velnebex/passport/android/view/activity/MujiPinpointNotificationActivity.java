/*
 * Handles a tap on a push notification by storing the saved details for its campaign before the
 * base activity runs. The campaign id from the intent extras is looked up in the stored map of
 * push details. A match is written as JSON under "pushInfo" and removed from the map, and the rest
 * of the map is saved back under "pushInfoMap". Then the base onCreate runs and
 * PassportUtils.openPushTarget is called with the application context.
 */
package net.velnebex.passport.android.view.activity;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.PinpointNotificationActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.concurrent.NetUtilsKt;
import ui.bankaccount.PrefsUtil;

import java.util.Map;

import net.velnebex.passport.android.model.pinpoint.PushInfo;

@Instrumented
public class MujiPinpointNotificationActivity extends PinpointNotificationActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent launchIntent = getIntent();
        // A missing intent, missing extras, an empty campaign id or no stored entry skips every
        // step, and the base onCreate still runs.
        if(launchIntent !=null){
            if(launchIntent.getExtras() !=null){
                Bundle bundle = launchIntent.getExtras();
                // A non-String value under this key would throw at the cast.
                String campaignId = (String) bundle.get("pinpoint.campaign.campaign_id");
                if(!TextUtils.isEmpty(campaignId)){
                    Map<String, PushInfo> map = PassportUtils.getPushInfoMap(getApplicationContext());
                    if(map!=null ){
                        if(map.containsKey(campaignId)){
                            Gson gson = new Gson();
                            PushInfo pushInfo = map.get(campaignId);
                            Context applicationContext = getApplicationContext();
                            String pushInfoJson = GsonInstrumentation.toJson(gson, pushInfo);
                            Context appContext = PassportUtils.getAppContext(applicationContext);
                            if (appContext != null) {
                                PrefsUtil.putString(appContext, "pushInfo", pushInfoJson);
                            }
                            GsonInstrumentation.toJson(gson, pushInfo);
                            NetUtilsKt.logCallerTrace();

                            // With the entry removed, a later tap for the same campaign finds no
                            // match and leaves "pushInfo" as it is.
                            map.remove(campaignId);
                            Context applicationContext2 = getApplicationContext();
                            String mapJson = GsonInstrumentation.toJson(gson, map);
                            Context appContext2 = PassportUtils.getAppContext(applicationContext2);
                            if (appContext2 != null) {
                                PrefsUtil.putString(appContext2, "pushInfoMap", mapJson);
                            }
                            GsonInstrumentation.toJson(gson, map);
                            NetUtilsKt.logCallerTrace();
                        }
                    }
                }
            }
        }

        // Both preferences are written before this call and before openPushTarget.
        super.onCreate(savedInstanceState);

        PassportUtils.openPushTarget(getApplicationContext());
    }

}
