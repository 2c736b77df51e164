package net.velnebex.passport.android.common;

import callback.TaskCompleteCallback;

import http.DeviceHelper;

import app.dispatch.DispatchingHandler;

import app.handler3.ActionCallback;
import app.handler3.ActivityTracker;
import app.handler3.BuildFlavor;
import app.handler3.PassportUtils;
import app.handler3.StatusListener;
import app.handler3.TaggedHandler;

import app.marketing.ChannelIdProvider;
import app.marketing.LaunchIntentProvider;
import app.marketing.MarketingCloudHelper;
import app.marketing.SdkInitListener;

import app.net2.ApiTimeouts;

import app.concurrent.NetUtilsKt;

import app.passport.NewsFeedRequest;

import tracking.CallCreator;

import network.Client;
import network.ClientBuilder;

import cloud.AgreementCheckListener;
import cloud.CloudApp;

import links.UrlHandlerCallback;

import performance.PerformanceMonitor;

import remoteconfig.RemoteSettings;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.perf.metrics.Trace;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;

/**
 * Process-wide application object. It also observes lifecycle events: resume() runs on ON_RESUME
 * through MujiApplication_LifecycleAdapter. The static lists are CopyOnWriteArrayList, so a loop
 * over them sees a snapshot. Entries may be added or removed during that loop without
 * ConcurrentModificationException.
 */
public class MujiApplication extends Application implements LifecycleObserver {

    public static final CopyOnWriteArrayList<SideMenuFragment> pausedSideMenus = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<SideMenuFragment> resumedSideMenus = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList<ActionCallback> actionCallbacks = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<StatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public static Context appContext;
    public static MujiApplication instance;

    public NewsFeedRequest newsFeedRequest;
    public boolean feedLoaded;
    public boolean ready;
    public boolean networkReady;

    public static boolean appStarted;
    public static int currentStatus;

    public int navigationCount = 0;

    public String cachedUrl = null;
    public final DispatchingHandler dispatcher = new DispatchingHandler(this, 29);
    public String lastError;
    public int retryCount;
    public boolean adsEnabled;

    public Trace remoteConfigTrace;
    public Trace launchTrace;

    public String region;
    public boolean loginChecked;
    public boolean consentChecked;

    public String tag;
    public String deviceId;

    public boolean sdkReady;
    public String pushTag;

    /**
     * Returns the code registered for the path of the given URL, or 5 when none is registered.
     */
    public static int resolvePathCode(String url) {
        // Default result. It is returned when no entry matches, and also when anything below
        // throws. For example, getPath() may return null, or appContext is still null because
        // onCreate has not run yet.
        int ret = 5;
        try {
            String path = Uri.parse(url).getPath();
            // Every lookup key starts with "/", so a relative path gets one. For example, "foo"
            // becomes "/foo".
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            final String prefix = "/" + appContext.getString(R.string.host_api) + "/" + appContext.getString(R.string.host_ks4);
            // Strips "/<host_api>/<host_ks4>" so that "/<host_api>/<host_ks4>/foo" is looked up as
            // "/foo".
            if (path.startsWith(prefix)) {
                path = path.replace(prefix, "");
            }
            final Map timeouts = ApiTimeouts.timeouts;
            if (timeouts.containsKey(path)) {
                // A value that is not an Integer throws ClassCastException, which is caught, and 5
                // is returned.
                final Integer v = (Integer) timeouts.get(path);
                if (v != null) {
                    ret = v;
                }
            }
        } catch (final Exception e) {
            // ignore
        }
        // Runs on every call, whether a code was found or not.
        NetUtilsKt.logCallerTrace();
        return ret;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice by updateStatus.
     */
    public static void addStatusListener(final StatusListener listener) {
        statusListeners.add(listener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // resume() does nothing until ready is true, and onCreate never sets it.
        ready = false;

        // Set before any other setup so that static users such as resolvePathCode can reach the
        // context.
        instance = this;
        appContext = getApplicationContext();
        final Context context = getApplicationContext();

        // shared helper instances
        final DeviceHelper deviceHelper = new DeviceHelper(4, false);
        deviceHelper.context = context;
        DeviceHelper.instance = deviceHelper;

        final TaggedHandler taggedHandler = new TaggedHandler(0, false);
        final ClientBuilder clientBuilder = new ClientBuilder();
        final TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.poolSettings = new TaggedHandler(100, unit);
        taggedHandler.client = new Client(clientBuilder);
        TaggedHandler.instance = taggedHandler;

        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // adobe mobile services
        sdkReady = false;
        MobileCore.g(this);
        // Compares the PRODUCTION constant's flavor, not a value read at runtime.
        if (!"production".equals(BuildFlavor.PRODUCTION.getFlavor())) {
            MobileCore.h(LoggingMode.DEBUG);
        }
        // A failure here is logged and startup continues. Extensions after the one that threw are
        // not registered.
        try {
            Analytics.c();
            UserProfile.a();
            Identity.a();
            Lifecycle.a();
            Signal.a();
            MobileCore.i(new CallCreator(12));
        } catch (Exception ignore) {
            NetUtilsKt.logCallerTrace();
            NetUtilsKt.logException(ignore);
        }

        /* caldato sdk */
        CaldaTo.init(this);

        L_2.k.i.a(this);

        final CloudApp firebaseRemoteConfig = CloudApp.getInstance();
        firebaseRemoteConfig.checkState();

        final String configApiKey = getResources().getString(R.string.db_api_key);
        // checkNotEmpty throws IllegalArgumentException on a null or empty value. Nothing here
        // catches it, so startup fails.
        final String apiKey = Preconditions.checkNotEmpty(configApiKey, "ApiKey must be set.");
        final AgreementCheckListener config = firebaseRemoteConfig.config;
        final String applicationId = Preconditions.checkNotEmpty(config.applicationId, "ApplicationId must be set.");
        final String databaseUrl = config.databaseUrl;
        final String projectId = config.projectId;
        final String storageBucket = config.storageBucket;
        final String gcmSenderId = config.gcmSenderId;
        // Copies the default instance's settings, but uses the API key from resources.
        final AgreementCheckListener newOptions = new AgreementCheckListener(applicationId, apiKey, gcmSenderId, null, databaseUrl, projectId, storageBucket);
        final String PASSPORT_CONFIG = "passport";
        // Registered under its own name, so the default instance is left unchanged.
        CloudApp.initialize(this, PASSPORT_CONFIG, newOptions);

        PerformanceMonitor.getInstance();
        // Created here but started in resume(), on every resume that passes its checks.
        remoteConfigTrace = PerformanceMonitor.createTrace("common_remoteConfigFetch");
        MarketingCloudHelper.getInstance();
        final Context mcContext = getApplicationContext();
        // Marketing Cloud is set up unless BuildFlavor.DEVELOP reports "production".
        if (!"production".equals(BuildFlavor.DEVELOP.getFlavor())) {
            final MarketingCloudConfig.Builder builder = MarketingCloudConfig.builder();
            builder.setApplicationId(mcContext.getResources().getString(2131952978));
            builder.setAccessToken(mcContext.getResources().getString(2131952977));
            builder.setMarketingCloudServerUrl(mcContext.getResources().getString(2131952980));
            builder.setMid(mcContext.getResources().getString(2131952979));
            builder.setInboxEnabled(false);
            builder.setGeofencingEnabled(false);
            builder.setAnalyticsEnabled(true);
            builder.setPiAnalyticsEnabled(false);
            builder.setProximityEnabled(false);
            builder.setDelayRegistrationUntilContactKeyIsSet(true);
            builder.setUrlHandler(new UrlHandlerCallback(20));
            builder.setNotificationCustomizationOptions(NotificationCustomizationOptions.create(2131231192,
                    new LaunchIntentProvider(), new ChannelIdProvider()));
            final MarketingCloudConfig mcConfig = builder.build(mcContext);
            Objects.toString(mcConfig);
            NetUtilsKt.logCallerTrace();
            MarketingCloudSdk.init(mcContext, mcConfig, new SdkInitListener());
        }
    }

    public static void updateStatus(final int status) {
        // Stored before notifying, so a listener that reads currentStatus already sees the new
        // value.
        currentStatus = status;
        for (final StatusListener listener : statusListeners) {
            listener.onStatus(status);
        }
    }

    public static void refreshSideMenus() {
        for (final SideMenuFragment fragment : resumedSideMenus) {
            fragment.refreshMenu();
        }
    }

    public static void closeSideMenus() {
        for (final SideMenuFragment fragment : pausedSideMenus) {
            fragment.closeMenu();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        final Context context = PassportUtils.getAppContext(this.getApplicationContext());
        // A null context counts as not agreed.
        final boolean isAgreed = context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAgree", false);

        // Both conditions must hold. Without prior agreement, nothing is fetched or loaded.
        if (isAgreed && ready) {
            // restart remote config loading
            NetUtilsKt.logCallerTrace();
            if (remoteConfigTrace != null) {
                remoteConfigTrace.start();
                NetUtilsKt.logCallerTrace();
            }
            RemoteSettings.getInstance().fetch().addOnCompleteListener(new TaskCompleteCallback(this, 18));

            // The feed is requested on each qualifying resume until feedLoaded becomes true. After
            // that, the registered action callbacks run instead.
            if (!feedLoaded) {
                newsFeedRequest = new NewsFeedRequest(this.getApplicationContext());
                // The handler must be set before loadFeed so that the result reaches the
                // dispatcher.
                newsFeedRequest.handler = dispatcher;
                newsFeedRequest.loadFeed();
            } else {
                for (final ActionCallback callback : actionCallbacks) {
                    callback.run();
                }
            }
        }
    }

}
