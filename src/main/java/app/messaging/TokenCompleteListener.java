/*
 * Takes the result of an FCM token fetch and registers a successful token with the Pinpoint
 * notification client held by the registration service. A failed fetch or null token goes to
 * NetUtilsKt.logException and nothing is registered. The service's pinpointManager field is shared
 * with this listener, which creates it on the first successful token and reuses it afterwards.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.concurrent.NetUtilsKt;
import net.velnebex.passport.android.service.MujiFcmRegistrationIntentService;

/**
 * The FCM token of the device has arrived: it is registered with Pinpoint's notification client
 * (the service's Pinpoint manager is built on first use). A failed fetch is only logged.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final MujiFcmRegistrationIntentService service;
    public final Intent intent;

    public TokenCompleteListener(MujiFcmRegistrationIntentService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A task that succeeded but produced a null token is treated like a failure and skipped.
        if (!task.isSuccessful() || task.getResult() == null) {
            NetUtilsKt.logException(task.getException());
            return;
        }
        Context context = service.getApplicationContext();
        // The manager is built only when the service has none yet, from the application context
        // and the shared AWSMobileClient instance, so later token callbacks reuse it.
        if (service.pinpointManager == null) {
            AWSConfiguration awsConfig = new AWSConfiguration(context);
            service.pinpointManager = new PinpointManager(
                    new PinpointConfiguration(context, AWSMobileClient.getInstance(), awsConfig));
        }
        service.pinpointManager.getNotificationClient().registerDeviceToken(task.getResult());
    }
}
