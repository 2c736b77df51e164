/*
 * Receives push messages and routes them by where they came from. Marketing Cloud pushes go to
 * that SDK through a RemoteMessageListener. Every other message is treated as an Amazon Pinpoint
 * push: if it carries a "target" and a campaign id, a PushInfo record for that campaign is saved
 * to preferences, and then a notification is built and passed to the Pinpoint notification client.
 * When the token changes, onNewToken starts the token registration intent service instead of
 * handling the token here.
 */
package net.velnebex.passport.android.service;

import app.handler3.LocaleConstants;
import app.handler3.BuildFlavor;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import ui.bankaccount.PrefsUtil;

import app.marketing.RemoteMessageListener;
import app.marketing.MarketingCloudHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import net.velnebex.passport.android.model.pinpoint.PushInfo;
import net.velnebex.passport.android.view.activity.MujiPinpointNotificationActivity;

import app.viewmodel.ActionFunction;

import app.concurrent.NetUtilsKt;

import http.DeviceHelper;

@Instrumented
public class MujiFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created on the first Pinpoint message and reused by later messages handled by the same
     * service instance.
     */
    public PinpointManager pinpointManager;

    public MujiFirebaseMessagingService() {
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        NetUtilsKt.logCallerTrace();
        Objects.toString(remoteMessage.getData());
        NetUtilsKt.logCallerTrace();
        Map intentMap = remoteMessage.getData();

        // Copies every data entry into a Bundle; the Pinpoint notification builder receives this
        // Bundle along with the raw map.
        Bundle pushPayload = new Bundle();
        for (Object entry : intentMap.entrySet()) {
            Map.Entry pairs = (Map.Entry) entry;
            pushPayload.putString((String) pairs.getKey(), (String) pairs.getValue());
        }
        pushPayload.toString();
        NetUtilsKt.logCallerTrace();

        MarketingCloudHelper.getInstance();
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            // The SDK is only requested when the DEVELOP flavor's name is not "production"; in the
            // other case a Marketing Cloud push ends here without further handling.
            if (!"production".equals(BuildFlavor.DEVELOP.getFlavor())) {
                MarketingCloudSdk.requestSdk(new RemoteMessageListener(remoteMessage));
            }
        } else {
            // AWS Pinpoint Push
            if (remoteMessage.getData() != null
                    && remoteMessage.getData().containsKey("target")) {
                // This lookup and the one passed to setCampaignId both use the same key,
                // "pinpoint.campaign.campaign_id".
                String campaignId = (String) intentMap.get("pinpoint" + "." + "campaign" +
                    "."   +   "campaign_id");
                if (campaignId != null) {
                    PushInfo pushInfo = new PushInfo();
                    pushInfo.setCampaignId(
                        (String) intentMap.get("pinpoint" + "." + "campaign" + "." + "campaig"
                            + "n_id")
                    );
                    pushInfo.setTargetId(remoteMessage.getData().get("target"));
                    pushInfo.setMpParameter(remoteMessage.getData().get("mp"));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
                    SimpleDateFormat currentDateFormat =
                            new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);

                    if (!TextUtils.isEmpty(currentDateFormat.format(calendar.getTime()))) {
                        String currentDate = currentDateFormat.format(calendar.getTime());
                        // The stored date is an eight-digit string in yyyyMMdd form.
                        pushInfo.setDate(currentDate);

                        // The saved map is read back first, so records for earlier campaigns are
                        // kept. The map is keyed by campaign id, so a second push from the same
                        // campaign replaces that campaign's entry.
                        Map<String, PushInfo> pushInfoMap =
                            PassportUtils.getPushInfoMap(this.getApplicationContext());
                        if (pushInfoMap == null) {
                            pushInfoMap = new HashMap<>();
                        }
                        pushInfoMap.put(campaignId, pushInfo);

                        Gson gson = new Gson();
                        Context applicationContext = this.getApplicationContext();
                        String json = gson.toJson(pushInfoMap);
                        Context context = PassportUtils.getAppContext(applicationContext);
                        // If no app context is available, the updated map is not written, but the
                        // notification below is still shown.
                        if (context != null) {
                            PrefsUtil.putString(context, "pushInfoMap", json);
                        }
                        gson.toJson(pushInfoMap);
                        NetUtilsKt.logCallerTrace();
                    }
                }
            }

            // This part runs for every message that is not a Marketing Cloud push, including
            // messages with no "target" key that skipped the record step above.
            Context context = this.getApplicationContext();
            if (pinpointManager == null) {
                // The AWS client is initialized before PinpointConfiguration is built, because the
                // configuration takes that client instance as an argument.
                final AWSConfiguration awsConfig = new AWSConfiguration(context);
                AWSMobileClient.getInstance().initialize(context, awsConfig, new ActionFunction(9));

                PinpointConfiguration config =
                    new PinpointConfiguration(context, AWSMobileClient.getInstance(), awsConfig);
                config.withAppLevelOptOutProvider(new DeviceHelper(getApplicationContext(), 8));
                config.withEnablePinpoint(true);

                pinpointManager = new PinpointManager(config);
            }
            NotificationClient notificationClient = pinpointManager.getNotificationClient();

            NotificationDetails.NotificationDetailsBuilder builder =
                new NotificationDetails.NotificationDetailsBuilder();
            builder.from(remoteMessage.getFrom());
            builder.mapData(remoteMessage.getData());
            builder.bundle(pushPayload);
            builder.notificationChannelId("muji_channel_01");
            builder.intentAction("com.amazonaws.intent.fcm.NOTIFICATION_OPEN");
            NotificationDetails notificationDetails = builder.build();
            // The target activity is set on the built details, after build() returns.
            notificationDetails.setTargetClass(MujiPinpointNotificationActivity.class);

            // handleCampaignPush receives the details built above, including the target activity
            // class set after build().
            notificationClient.handleCampaignPush(notificationDetails);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The new token is not passed on; the intent only carries a "callFrom" marker, and the
        // started service fetches the token again from Firebase.
        Intent i = new Intent(this, MujiFcmRegistrationIntentService.class);
        i.putExtra("callFrom", "callFromOnNewToken");
        this.startService(i);
    }
}
