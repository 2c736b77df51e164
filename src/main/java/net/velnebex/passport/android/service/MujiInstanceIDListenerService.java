/*
 * Restarts registration whenever the instance ID token is refreshed, so the new token is fetched,
 * stored and reported.
 */
package net.velnebex.passport.android.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * トークンがリフレッシュされた場合に呼ばれる
 */
public class MujiInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        startService(new Intent(this, MujiGcmRegistrationIntentService.class));
    }

}
