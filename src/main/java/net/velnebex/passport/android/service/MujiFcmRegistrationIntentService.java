package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import app.platform.AppInstance;

import app.messaging.TokenCompleteListener;

import app.concurrent.NetUtilsKt;

/**
 * This helper service is designed to help retrieve the Firebase device token.
 */
public class MujiFcmRegistrationIntentService extends IntentService {

    public PinpointManager pinpointManager;

    public MujiFcmRegistrationIntentService() {
        super("MujiFcmRegistrationIntentService");
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        AppInstance appInstance = AppInstance.getInstance();
        FirebaseMessaging firebaseMsg = (FirebaseMessaging) appInstance.getComponent(FirebaseMessaging.class);
        appInstance.prepare();
        Objects.toString(appInstance.config);
        NetUtilsKt.logCallerTrace();

        firebaseMsg.d().addOnCompleteListener(new TokenCompleteListener(this, intent));
    }
}
