/* Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): initialises once and hands itself to waiting listeners. */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final PushMessageManager pushMessageManager;
    private final RegistrationManager registrationManager = new RegistrationManager();

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.config = config;
        this.pushMessageManager = new PushMessageManager(context.getApplicationContext(), config);
    }

    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        List<WhenReadyListener> ready;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                // A second init keeps the first instance and its config, yet still reports
                // success.
                instance = new MarketingCloudSdk(context, config);
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // The status is always usable and arrives at once on the calling thread. The Marketing
        // Cloud SDK initialises in the background and may report an unrecoverable error.
        if (listener != null) {
            listener.complete(new InitializationStatus(null));
        }
        for (WhenReadyListener l : ready) {
            l.ready(instance);
        }
    }

    /** Runs the listener now when the SDK is initialised, else once init has run. */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public JSONObject getSdkState() {
        JSONObject state = new JSONObject();
        try {
            state.put("applicationId", config.applicationId);
            state.put("contactKey", registrationManager.getContactKey());
            state.put("attributes", new JSONObject(registrationManager.getAttributes()));
            state.put("pushToken", pushMessageManager.getPushToken());
        } catch (JSONException e) {
            // state stays partial
        }
        return state;
    }
}
