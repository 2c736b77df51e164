/*
 * Fetches the current Firebase messaging token for the default Firebase app and passes the result
 * to a TokenCompleteListener, along with this service and the intent that started it. The token
 * call is asynchronous, so the listener runs after onHandleIntent has returned.
 */
package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import com.google.firebase.FirebaseApp;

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
        // Throws IllegalStateException if the default Firebase app has not been initialized.
        FirebaseApp appInstance = FirebaseApp.getInstance();
        FirebaseMessaging firebaseMsg = appInstance.get(FirebaseMessaging.class);
        Objects.toString(appInstance.getOptions());
        NetUtilsKt.logCallerTrace();

        firebaseMsg.getToken().addOnCompleteListener(new TokenCompleteListener(this, intent));
    }
}
