package net.velnebex.passport.android.common;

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

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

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
    /** Activities started and not yet stopped (ActivityTracker). */
    public int startedCount;
    /** True from the main screen's creation until it is destroyed. */
    public boolean mainActivityVisible;
    public String previousScreenName;
    public static int cartItemCount;
    /** App settings from the server (review prompts) and display options. */
    public static final Config config = new Config();
    /** State shared by the screens. */
    public static final AppState appState = new AppState();
    /** The tab chosen on the favorites screen. */
    public static final TabState tabState = new TabState();
    /** Set while the server reports high load (TopFragment's high load mode request). */
    public boolean isHighLoadMode;
    /** Set once the membership card has shown its stage alert. */
    public static boolean alertShown;
    /** Non-zero while the pay PIN screen must lock again when it comes back. */
    public int lockState;
    /** Told when the footer badge (unread news) may have changed. */
    public static final CopyOnWriteArrayList<FooterBadgeListener> onHandleListOfFooter = new CopyOnWriteArrayList<>();

    /** Shows or hides the footer's news badge. */
    public interface FooterBadgeListener {
        void onFooterBadgeUpdated();
    }
    /** Membership card screens waiting for a deep-link code (see TopFragment). */
    public static final CopyOnWriteArrayList<common.ListCallback> cardCallbacks = new CopyOnWriteArrayList<>();
    /** True when the last deep link carried no code. */
    public static boolean codeEmpty;

    public String cachedUrl = null;
    public final DispatchingHandler dispatcher = new DispatchingHandler(this, 29);
    public String lastError;
    public int retryCount;
    public boolean adsEnabled;

    public Trace remoteConfigTrace;
    /** Runs from the splash screen's view until the first tab is shown. */
    public Trace launchTrace;

    /** Update notice from the general list: dialog title, message and store link. */
    public static final VersionUpInfo versionUpInfo = new VersionUpInfo();
    /** Set while the general list asks for a forced update. */
    public boolean forceVersionUp;
    public String appAuthSalt;
    public int sessionStatus;
    public boolean sessionActive;
    public boolean sessionVerified;
    public boolean sessionRefreshed;
    public boolean sessionRestored;
    public Object sessionData;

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
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        final TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectionPool(new ConnectionPool(5, 100, unit));
        taggedHandler.target = clientBuilder.build();
        TaggedHandler.instance = taggedHandler;

        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // adobe mobile services
        sdkReady = false;
        MobileCore.setApplication(this);
        // Compares the PRODUCTION constant's flavor, not a value read at runtime.
        if (!"production".equals(BuildFlavor.PRODUCTION.getFlavor())) {
            MobileCore.setLogLevel(LoggingMode.DEBUG);
        }
        // A failure here is logged and startup continues. Extensions after the one that threw are
        // not registered.
        try {
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Identity.registerExtension();
            com.adobe.marketing.mobile.Lifecycle.registerExtension();
            Signal.registerExtension();
            MobileCore.start(value -> NetUtilsKt.logCallerTrace());
        } catch (Exception ignore) {
            NetUtilsKt.logCallerTrace();
            NetUtilsKt.logException(ignore);
        }

        /* caldato sdk */
        CaldaTo.init(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        final FirebaseApp firebaseRemoteConfig = FirebaseApp.getInstance();

        final String configApiKey = getResources().getString(R.string.db_api_key);
        // checkNotEmpty throws IllegalArgumentException on a null or empty value. Nothing here
        // catches it, so startup fails.
        final String apiKey = Preconditions.checkNotEmpty(configApiKey, "ApiKey must be set.");
        final FirebaseOptions config = firebaseRemoteConfig.getOptions();
        final String applicationId = Preconditions.checkNotEmpty(config.getApplicationId(), "ApplicationId must be set.");
        final String databaseUrl = config.getDatabaseUrl();
        final String projectId = config.getProjectId();
        final String storageBucket = config.getStorageBucket();
        final String gcmSenderId = config.getGcmSenderId();
        // Copies the default instance's settings, but uses the API key from resources.
        final FirebaseOptions newOptions = new FirebaseOptions.Builder().setApplicationId(applicationId).setApiKey(apiKey)
                .setGcmSenderId(gcmSenderId).setDatabaseUrl(databaseUrl).setProjectId(projectId).setStorageBucket(storageBucket).build();
        final String PASSPORT_CONFIG = "passport";
        // Registered under its own name, so the default instance is left unchanged.
        FirebaseApp.initializeApp(this, newOptions, PASSPORT_CONFIG);

        FirebasePerformance.getInstance();
        // Created here; resume() replaces it with a fresh trace and starts that, on every resume
        // that passes its checks.
        remoteConfigTrace = FirebasePerformance.getInstance().newTrace("common_remoteConfigFetch");
        MarketingCloudHelper.getInstance();
        final Context mcContext = getApplicationContext();
        // Marketing Cloud is set up unless BuildFlavor.DEVELOP reports "production".
        if (!"production".equals(BuildFlavor.DEVELOP.getFlavor())) {
            final MarketingCloudConfig.Builder builder = MarketingCloudConfig.builder();
            builder.setApplicationId(mcContext.getResources().getString(R.string.mc_application_id));
            builder.setAccessToken(mcContext.getResources().getString(R.string.mc_access_token));
            builder.setMarketingCloudServerUrl(mcContext.getResources().getString(R.string.mc_server_url));
            builder.setMid(mcContext.getResources().getString(R.string.mc_mid));
            builder.setInboxEnabled(false);
            builder.setGeofencingEnabled(false);
            builder.setAnalyticsEnabled(true);
            builder.setPiAnalyticsEnabled(false);
            builder.setProximityEnabled(false);
            builder.setDelayRegistrationUntilContactKeyIsSet(true);
            builder.setUrlHandler((handlerContext, url, urlSource) -> PendingIntent.getActivity(handlerContext, new Random().nextInt(),
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PendingIntent.FLAG_IMMUTABLE));
            builder.setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.ic_push,
                    new LaunchIntentProvider(), new ChannelIdProvider()));
            final MarketingCloudConfig mcConfig = builder.build(mcContext);
            Objects.toString(mcConfig);
            NetUtilsKt.logCallerTrace();
            MarketingCloudSdk.init(mcContext, mcConfig, new SdkInitListener());
        }
    }

    /** Number of items in the shopping cart, as the last cart answer gave it. */
    public static void setCartCount(final int count) {
        cartItemCount = count;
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
                remoteConfigTrace = FirebasePerformance.getInstance().newTrace("common_remoteConfigFetch");
                remoteConfigTrace.start();
                NetUtilsKt.logCallerTrace();
            }
            final Trace trace = remoteConfigTrace;
            FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(task -> {
                if (trace != null) {
                    trace.stop();
                }
            });

            // The feed is requested on each qualifying resume until feedLoaded becomes true. After
            // that, the registered action callbacks run instead.
            if (!feedLoaded) {
                newsFeedRequest = new NewsFeedRequest(this.getApplicationContext());
                // The handler must be set before loadFeed so that the result reaches the
                // dispatcher.
                newsFeedRequest.listener = dispatcher;
                newsFeedRequest.refresh();
            } else {
                for (final ActionCallback callback : actionCallbacks) {
                    callback.run();
                }
            }
        }
    }

    /**
     * Which events may ask for an app review (from the app review settings answer, see
     * TopFragmentLoadCallback; cleared once a review was asked for): a store visit, adding a
     * favorite product or article, and a completed purchase. useSampleName shows a sample name on
     * the membership card.
     */
    public static final class Config {
        public boolean reviewEnabled;
        public boolean favoriteProductReview;
        public boolean favoriteArticleReview;
        public boolean completePurchaseReview;
        public boolean useSampleName;
    }

    /** State shared by the screens. */
    public static final class AppState {
        /** The app auth key read from the encrypted preferences (see AuthPrefs). */
        public String appAuthKey;
        public boolean isGuestMode;
        /** Hides the mile total on the membership card's chart. */
        public boolean mileHidden;
        /** A web page's pending callback, dropped when its screen goes away. */
        public Object pendingCallback;
        /** A keyword handed to the search screens by a link or the voice search. */
        public String pendingKeyword;
        public String searchQuery;
    }

    /** The favorites screen's selected tab. */
    public static final class TabState {
        public int selectedTab;
    }

    /** Texts of the update dialogs, filled from the general list. */
    public static final class VersionUpInfo {
        public String title;
        public String message;
        public String link;
    }
}
