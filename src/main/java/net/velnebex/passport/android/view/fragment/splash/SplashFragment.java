/*
 * Runs the app's launch screen: it prepares local state, waits for the master data fetch
 * (preceded, when needed, by an app-auth salt request) and then chooses and starts the next
 * activity. onCreate starts a Remote Config fetch, registers one process-wide config update
 * listener and resets several preferences. onViewCreated records the display start time, prunes
 * stored push info older than 90 days and starts either pinChecker or fetchGeneralList. The
 * fetch's callbacks call onGeneralListFinished, which acts once per instance and leads through an
 * optional version-up dialog, handleDeletedMember, checkNotificationPermission and
 * navigateToNextScreen. The destination is left in nextIntent, which launchTargetActivity extends
 * with push extras and starts no sooner than one second after startTimeMillis.
 */
package net.velnebex.passport.android.view.fragment.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.gson.Gson;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;


import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.api.ApiRequests;
import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;
import app.auth2.AuthPrefs;
import app.common.core.base.util.crypto.Encryptor;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.passport.GiftRepository;
import app.util2.CommonUtilsKt;
import passport.app.shared.core.api.salt.AppAuthSaltApi;
import app.image.ImageLoader;
import passport.app.shared.core.storage.ImageSaveCallback;

import net.velnebex.passport.android.AgreementActivity;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.OnBoardingActivity;
import net.velnebex.passport.android.VeldaVelActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.VersionUpDialogPromotionFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.model.pinpoint.PushInfo;
import net.velnebex.passport.android.model.salt.AppAuthInfo;
import net.velnebex.passport.android.service.GeneralListService;
import net.velnebex.passport.android.service.MujiFcmRegistrationIntentService;
import net.velnebex.passport.android.view.activity.MaintenanceActivity;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instrumented for tracing through the TraceFieldInterface hook below; the public fields that
 * follow carry state between the lifecycle methods and the anonymous listeners, which are inner
 * classes and read them directly.
 */
@Instrumented
public class SplashFragment extends Fragment implements TraceFieldInterface {

    /**
     * Holds whatever trace the tracing agent hands in through _nr_setTrace.
     */
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    /**
     * Master data helper created in onCreate; fetchGeneralList points its listener at
     * generalListCallback, and navigateToNextScreen and paySettingCallback later ask it about
     * terms updates and for the terms list.
     */
    public ServerListRequest generalListHolder;
    /**
     * App-auth request helper created in onCreate; requested from onViewCreated and again each
     * time the PIN error dialog is dismissed.
     */
    public AppAuthSaltApi pinChecker;
    /**
     * Destination of the launch; whichever branch settles the route assigns it before calling
     * launchTargetActivity, which adds push extras to it and starts it.
     */
    public Intent nextIntent;
    /**
     * Set to the wall-clock time in onViewCreated; it is 0 until then, and the minimum-display
     * checks treat 0 as no baseline and start the next screen at once.
     */
    public long startTimeMillis;

    /**
     * Result code from the master data response; 0 by default, and 40001 makes
     * navigateToNextScreen open the maintenance screen.
     */
    public int resultCode;
    /**
     * The general list item coded maintenance, captured only when resultCode is 40001; it stays
     * null when no such item exists and is passed as is to MaintenanceActivity.
     */
    public GeneralItem maintenanceItem;
    /**
     * True when the config list holds a recommendvupdialog item and no forced update applies;
     * onFinish and onLoadFailed reset it, so those paths never show the recommendation dialog.
     */
    public boolean versionUpRequired = false;

    /**
     * Firebase Performance traces, one per measured step; each is started where its step begins
     * and stopped in the matching completion callback, for example createViewTrace from
     * onCreateView to the end of onViewCreated.
     */
    public final Trace createViewTrace = FirebasePerformance.getInstance().newTrace("splash_createView");
    public final Trace generalListTrace = FirebasePerformance.getInstance().newTrace("splash_API_getGeneralList");
    public final Trace paySettingTrace = FirebasePerformance.getInstance().newTrace("splash_API_getPaySetting");
    public final Trace barcodePinTrace = FirebasePerformance.getInstance().newTrace("splash_API_checkBarcodePin");
    public final Trace remoteConfigTrace = FirebasePerformance.getInstance().newTrace("common_remoteConfigFetch");

    /**
     * Lives as long as the process; after the first registration it stays non-null, so recreated
     * splash fragments skip the registration step.
     */
    private static ConfigUpdateListenerRegistration configUpdateRegistration;

    /**
     * Prepares config, analytics and preferences before the view exists; the steps do not wait on
     * each other, since the Remote Config fetch completes later in onRemoteConfigFetched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("SplashFragment");
        try {
            TraceMachine.enterMethod(null, "SplashFragment#onCreate", null);
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "SplashFragment#onCreate", null);
        }
        super.onCreate(savedInstanceState);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults from the XML resource are set before fetching so getString has values before,
        // or without, a successful fetch; the fetch result goes to onRemoteConfigFetched, which
        // also stops remoteConfigTrace.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfigTrace.start();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigFetched(remoteConfig, task));
        // リモートコンフィグによる設定変更通知リスナ
        // It serves the whole run of the app, so it is added once; made in a static method, it
        // holds no fragment.
        if (configUpdateRegistration == null) {
            configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(configUpdateListener(remoteConfig));
        }

        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            long installTime = info.firstInstallTime;
            long diffTime = new Date().getTime() - installTime;

            // Days since first install, rounded down by integer division: 36 hours is 129,600,000
            // ms, and dividing by the 86,400,000 ms of a day gives 1. The divisor fits in an int.
            int diffDays = (int) (diffTime / (1000 * 60 * 60 * 24));
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            firebaseAnalytics.setUserProperty("install_number_of_days", String.valueOf(diffDays));

        } catch (PackageManager.NameNotFoundException e) {
            e.getLocalizedMessage();
        }

        // Called before onViewCreated reads the key with AuthPrefs.getAppAuthKey to decide whether
        // the PIN request is needed.
        AuthPrefs.loadAppAuthKey(getContext());

        // フォロー誘導ダイアログの非表示フラグをリセット
        Context hideFollowDialogcontext = PassportUtils.getAppContext(getContext());
        if (hideFollowDialogcontext != null) {
            // commit, used for every preference write in this class, stores the change before
            // returning.
            PreferenceManager.getDefaultSharedPreferences(hideFollowDialogcontext).edit().putBoolean("hideFollowDialog", false).commit();
        }

        // Cleared on each launch; generalListCallback sets it again when the master data demands a
        // forced update, and onGeneralListFinished skips the recommendation dialog while it is
        // true.
        MujiApplication.instance.forceVersionUp = false;
        // アプリ認証APIの初期化
        pinChecker = new AppAuthSaltApi(getContext());

        // GeneralList取得ヘルパーの初期化
        generalListHolder = new ServerListRequest(getContext(), ServerListRequest.TYPE_MASTER);

        // 自動ログインの最終日時を一度だけクリアする
        Context autoLoginLastDateRemovePrefContext = PassportUtils.getAppContext(getContext());
        // auto_login_last_date_force_clear is false until the block below has run once and then
        // stays true, so later launches skip the clearing. With no app context the flag reads
        // false, but every write below is skipped as well.
        boolean autoLoginLastDateRemoveEndflag = autoLoginLastDateRemovePrefContext != null ? PreferenceManager.getDefaultSharedPreferences(autoLoginLastDateRemovePrefContext).getBoolean("auto_login_last_date_force_clear", false) : false;
        if (!autoLoginLastDateRemoveEndflag) {
            Context autoLoginLastDateRemoveStartprocessContext = PassportUtils.getAppContext(getContext());
            if (autoLoginLastDateRemoveStartprocessContext != null) {
                // Putting null for a key removes it, as SharedPreferences defines for a null
                // value.
                PreferenceManager.getDefaultSharedPreferences(autoLoginLastDateRemoveStartprocessContext).edit().putString("auto_login_last_date", null).commit();
            }
            Context autoLoginLastDateCheckContext = PassportUtils.getAppContext(getContext());
            if (autoLoginLastDateCheckContext != null) {
                String str = PreferenceManager.getDefaultSharedPreferences(autoLoginLastDateCheckContext).getString("auto_login_last_date", "");
                if (str != null) {
                    str.equals("");
                }
            }

            Context autoLoginLastDateRemoveEndprocessContext = PassportUtils.getAppContext(getContext());
            if (autoLoginLastDateRemoveEndprocessContext != null) {
                // Marks the one-time clear as done for later onCreate calls.
                PreferenceManager.getDefaultSharedPreferences(autoLoginLastDateRemoveEndprocessContext).edit().putBoolean("auto_login_last_date_force_clear", true).commit();
            }
        }
        // Re-arms the once-only guard in onGeneralListFinished for this instance.
        initialized = false;

        TraceMachine.exitMethod();
    }

    /** Activates the values of each config update. */
    private static ConfigUpdateListener configUpdateListener(final FirebaseRemoteConfig remoteConfig) {
        return new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                String updatedKeysLog = "Updated keys: " + configUpdate.getUpdatedKeys();
                remoteConfig.activate().addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        task.isSuccessful();
                        if (task.isSuccessful()) {
                            String updatedLog = "Config params updated: " + task.getResult();
                        }
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                String errorLog = "Config update error with code: " + error.getCode();
            }
        };
    }

    /**
     * Starts two traces and inflates the layout; launchTrace lives on the application singleton so
     * whichever callback ends the splash, such as the version-up dialog, the maintenance screen or
     * the introduction screen, can stop it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            TraceMachine.enterMethod(null, "SplashFragment#onCreateView", null);
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "SplashFragment#onCreateView", null);
        }
        createViewTrace.start();
        // A new trace object replaces any earlier one on the application singleton each time the
        // view is created.
        MujiApplication.instance.launchTrace = FirebasePerformance.getInstance().newTrace("splash_loadingComplete");
        MujiApplication.instance.launchTrace.start();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Baseline for the one-second minimum display enforced in navigateToNextScreen and
        // launchTargetActivity.
        startTimeMillis = System.currentTimeMillis();
        String authKey = AuthPrefs.getAppAuthKey(getContext());
        Context context = PassportUtils.getAppContext(getContext());
        String barcodePinStr = "";
        if (context != null) {
            String str = PreferenceManager.getDefaultSharedPreferences(context).getString("barcodePin", "");
            if (str != null && !str.equals("")) {
                barcodePinStr = str;
            }
        }
        // The PIN must be exactly four digits because matches tests the whole string: 0123
        // qualifies, while 123 and 12345 do not. If an auth key is already stored, or the PIN
        // fails the test, the salt request is skipped.
        if (TextUtils.isEmpty(authKey) && !TextUtils.isEmpty(barcodePinStr) && barcodePinStr.matches("[0-9]{4}")) {
            // authKeyが未取得、暗証番号がセットされている、暗証番号の形式検証
            barcodePinTrace.start();
            // barcodePinListener calls fetchGeneralList after storing the salt, so both branches
            // end in the master data fetch.
            pinChecker.request(barcodePinListener);
        } else {
            fetchGeneralList();
        }

        // The registration service is started from a background thread with a callFrom extra;
        // nothing in this fragment waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), MujiFcmRegistrationIntentService.class);
                intent.putExtra("callFrom", "callFromSplash");
                getContext().startService(intent);
            }
        }).start();

        // プッシュ通知情報最適化
        Map map = PassportUtils.getPushInfoMap(getContext());
        if (map != null) {
            final String pushMapBeforeLog = "push info before map = " + map;
            // JST TimeZoneの取得
            TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
            // YYYYMMDD形式SimpleDateFormat
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);
            // 現在日時から90日より前はクリアする。
            Calendar compareDate = Calendar.getInstance();
            // compareDate ends at 00:00:00.000 Tokyo time on the day 90 days before today; a
            // launch at 15:20 Tokyo time gets a cutoff at the midnight that begins that earlier
            // day.
            compareDate.setTimeZone(timeZone);
            compareDate.add(Calendar.DATE, -90);
            compareDate.clear(Calendar.MINUTE);
            compareDate.clear(Calendar.SECOND);
            compareDate.clear(Calendar.MILLISECOND);
            compareDate.set(Calendar.HOUR_OF_DAY, 0);
            final String pushMapCompareDateListTimeZoneLog = "push info compare date = " + sdf.format(compareDate.getTime()) + " : " + compareDate.getTime();

            Calendar calendar = Calendar.getInstance();
            // Removing through the values() iterator deletes the whole mapping from map, which is
            // written back after the loop.
            Iterator iterator = map.values().iterator();
            while (iterator.hasNext()) {
                PushInfo info = null;
                try {
                    info = (PushInfo) iterator.next();
                    if (info != null) {
                        String campaignId = info.getCampaignId();
                        final String date = info.getDate();
                        // Entries lacking a campaign id or a date are dropped, while a null value
                        // is left in place.
                        if (TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(date)) {
                            // campaignId、dateが無いもの削除
                            iterator.remove();
                            continue;
                        }
                        // dateが90日より前の物は削除
                        Date parse = sdf.parse(date);
                        // The comparison uses before, so an entry whose parsed time equals the
                        // cutoff is kept and anything earlier is dropped. A date that fails to
                        // parse throws ParseException, which leaves the entry in the map and moves
                        // to the next one.
                        if (parse != null) {
                            final String pushInfoDateJSTTimeZoneLog = "push info date = " + date + " : " + parse;
                            calendar.setTime(parse);
                            if (calendar.before(compareDate)) {
                                iterator.remove();
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.getLocalizedMessage();
                }
            }

            Context contextPushInfoMap = PassportUtils.getAppContext(getContext());
            Gson gson = new Gson();
            // The pruned map replaces the pushInfoMap preference as JSON; if no app context is
            // available the pruning stays in memory only.
            String json = gson.toJson(map);
            if (contextPushInfoMap != null) {
                PreferenceManager.getDefaultSharedPreferences(contextPushInfoMap).edit().putString("pushInfoMap", json).commit();
            }

            final String pushMapAfterLog = "push info after map = " + map;
        }
        // Ends createViewTrace, started in onCreateView.
        createViewTrace.stop();
    }

    // Remote Configの取得結果から初期タブ名を保存する
    public void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task task) {
        remoteConfigTrace.stop();
        task.isSuccessful();
        if (task.isSuccessful()) {
            String updatedLog = "Config params updated: " + task.getResult();
            Context context = PassportUtils.getAppContext(getContext());
            // The config key name itself comes from a string resource; getString falls back to the
            // XML default set in onCreate, or an empty string, when the key has no value.
            String testKey = remoteConfig.getString(PassportUtils.getAppContext(getContext()).getResources().getString(R.string.ab_test_key_initial_tab_name));
            Context context2 = PassportUtils.getAppContext(context);
            if (context2 != null) {
                PreferenceManager.getDefaultSharedPreferences(context2).edit().putString("initial_tab_name", testKey).commit();
            }
        }
    }

    ///-- アプリ認証APIのリスナー
    public LoadListener barcodePinListener = new LoadListener() {
        @Override
        public void onSuccess(JSONObject r) {

            AppAuthInfo info = new AppAuthInfo(r);
            // 取得したソルトを暗号化して保存
            final String authSaltStr = info.getAppAuthSalt();
            Context authKeyEncContext = getContext();

            // The salt is persisted only in encrypted form under appAuthKeyEnc, while the plain
            // value is kept in memory on the application singleton as appAuthSalt.
            String encSaltStr = Encryptor.INSTANCE.encrypt(authSaltStr);
            Context ivContext = PassportUtils.getAppContext(authKeyEncContext);
            if (ivContext != null) {
                PreferenceManager.getDefaultSharedPreferences(ivContext).edit().putString("appAuthKeyEnc", encSaltStr).commit();
            }
            MujiApplication.instance.appAuthSalt = authSaltStr;
            Context encContext = PassportUtils.getAppContext(authKeyEncContext);
            if (encContext != null) {
                Context encContext2 = PassportUtils.getAppContext(encContext);
                if (encContext2 != null) {
                    SharedPreferences barcodePref = PreferenceManager.getDefaultSharedPreferences(encContext2);
                    String barcodeStr = barcodePref.getString("appAuthKeyEnc", "");
                    if (barcodeStr != null) {
                        barcodeStr.equals("");
                    }
                }
            }
            // The master data fetch starts only after both copies of the salt are stored.
            fetchGeneralList();
            barcodePinTrace.stop();
        }

        @Override
        public void onFailure2(String result) {
            // ダイアログ表示
            showBarcodePinErrorDialog(SplashFragment.this);
            barcodePinTrace.stop();
        }

        @Override
        public void onError2(int code) {
            // ダイアログ表示
            showBarcodePinErrorDialog(SplashFragment.this);
            barcodePinTrace.stop();
        }
    };
    //---- アプリ認証APIのリスナー

    // エラーダイアログで[閉じる]をタップした時のリスナー
    public CheckBarcodePinErrorDialog.OnDismissListener dismissListener = new CheckBarcodePinErrorDialog.OnDismissListener() {
        @Override
        public void onDialogDismiss() {
            // アプリ認証APIを再度呼び出す
            pinChecker.request(barcodePinListener);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // 処理なし
        }
    };

    /**
     * Once-only guard for onGeneralListFinished: generalListCallback may report through onSuccess
     * and also through onFinish or onLoadFailed, and only the first call acts. onCreate resets it.
     */
    public boolean initialized;

    // 通知権限の確認結果を受けて次の画面へ
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> navigateToNextScreen()
    );

    /**
     * POST_NOTIFICATIONS is a runtime permission from API 33 on; below that, when it is already
     * granted, or with no context, navigation continues at once, and otherwise it resumes from
     * permissionLauncher's result.
     */
    public final void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getContext() != null) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED ) {
                    navigateToNextScreen();
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
                }
            } else {
                navigateToNextScreen();
            }
        } else {
            // SDKバージョン 33未満
            navigateToNextScreen();
        }
    }

    // GeneralList取得完了後の処理(一度だけ実行)
    public static void onGeneralListFinished(SplashFragment fragment) {
        if (!fragment.initialized) {
            fragment.initialized = true;

            String currentVersion = PassportUtils.getAppVersionName(fragment.getContext());
            String remindedLatestVersion = "";
            Context remindedLatestVersionPrefContext = PassportUtils.getAppContext(fragment.getContext());
            if (remindedLatestVersionPrefContext != null) {
                String str = PreferenceManager.getDefaultSharedPreferences(remindedLatestVersionPrefContext).getString("version", "");
                if (str != null && !str.equals("")) {
                    remindedLatestVersion = str;
                }
            }
            // Compares the running version name with the stored version preference: with 3.1.0
            // installed and 3.1.0 stored the dialog is skipped, while a different or empty stored
            // value allows it.
            boolean applyLatestVersionIfAlreadyReminded = currentVersion.equals(remindedLatestVersion);
            // バージョンアップ推奨があり、保存済みバージョンと異なる場合は案内ダイアログを表示する
            if (fragment.versionUpRequired && !MujiApplication.instance.forceVersionUp && !applyLatestVersionIfAlreadyReminded) {
                // If a dialog with this tag is already attached, nothing else happens here, and
                // that dialog's cancel button continues the flow.
                if (fragment.getChildFragmentManager().findFragmentByTag("VersionUpDialogPromotionFragment") == null) {
                    VersionUpDialogPromotionFragment.Listener listener = fragment.versionUpListener;
                    VersionUpDialogPromotionFragment promotionDialog = new VersionUpDialogPromotionFragment();
                    promotionDialog.setCancelable(false);
                    // The listener goes into a static field of the dialog class, not into its
                    // arguments, so the most recent assignment is the one called.
                    VersionUpDialogPromotionFragment.listener = listener;
                    promotionDialog.show(fragment.getChildFragmentManager(), "VersionUpDialogPromotionFragment");
                    // The launch measurement ends here because the next step waits for the user.
                    MujiApplication.instance.launchTrace.stop();
                }
            } else {
                // Reached when no recommendation applies, a forced update is flagged, or this
                // version was already stored; versionUpInfo keeps what generalListCallback put
                // there.
                fragment.handleDeletedMember();
            }
        }
    }

    /**
     * Resumes the flow after the recommendation dialog is cancelled.
     */
    public static void proceedAfterVersionUpDialog(SplashFragment fragment) {
        fragment.handleDeletedMember();
    }

    /**
     * The dismiss listener is supplied both as the Parcelable argument key_dialog_click and
     * through the target fragment; the dialog is shown on the parent fragment manager, unlike the
     * version-up dialog, which uses the child manager.
     */
    public static void showBarcodePinErrorDialog(SplashFragment fragment) {
        CheckBarcodePinErrorDialog.OnDismissListener listener = fragment.dismissListener;
        CheckBarcodePinErrorDialog dialog = new CheckBarcodePinErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_dialog_click", listener);
        dialog.setArguments(bundle);
        dialog.setTargetFragment(fragment, 0);
        dialog.showDialog(fragment.getFragmentManager());
    }

    /**
     * Static entry into checkNotificationPermission for callers holding only a fragment reference.
     */
    public static void continueWithPermissionCheck(SplashFragment fragment) {
        fragment.checkNotificationPermission();
    }

    /**
     * Static entry into fetchGeneralList for callers holding only a fragment reference.
     */
    public static void startGeneralListFetch(SplashFragment fragment) {
        fragment.fetchGeneralList();
    }

    /**
     * Only onCancelClick moves the launch on, through proceedAfterVersionUpDialog;
     * onUpdateAppClick does nothing in this fragment.
     */
    public VersionUpDialogPromotionFragment.Listener versionUpListener = new VersionUpDialogPromotionFragment.Listener() {
        @Override
        public void onUpdateAppClick() {
        }

        @Override
        public void onCancelClick() {
            proceedAfterVersionUpDialog(SplashFragment.this);
        }
    };

    // 会員削除
    public final void handleDeletedMember() {
        Context deleteMemberAPExecutingContext = PassportUtils.getAppContext(getContext());
        boolean deleteMemberAPExecuting = deleteMemberAPExecutingContext != null ? PreferenceManager.getDefaultSharedPreferences(deleteMemberAPExecutingContext).getBoolean("deleteMemberAPExecuting", false) : false;
        if (deleteMemberAPExecuting) {
            ApiRequests accountHelper = new ApiRequests(getContext());
            accountHelper.getAccountInfo(new LoadListener() {
                @Override
                public void onSuccess(JSONObject r) {

                    if (r != null) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                        Account account = new Account(r);
                        // link_net_store is 1 when the account reports the link and 0 otherwise;
                        // total_mile is the decimal text of totalMile.
                        String mLink = account.isVelvaZaLinked() ? "1" : "0";
                        firebaseAnalytics.setUserProperty("link_net_store", mLink);
                        String totalmile = String.valueOf(account.totalMile);
                        firebaseAnalytics.setUserProperty("total_mile", totalmile);
                        account.isVelvaZaLinked();
                    }

                    // Also reached when the response object is null, in which case no properties
                    // are set.
                    checkNotificationPermission();
                }

                @Override
                public void onFailure2(String result) {
                    // あとは続けるだけ

                    checkNotificationPermission();
                }

                @Override
                public void onError2(int code) {

                    // 利用規約に同意しているかどうか
                    Context context = PassportUtils.getAppContext(getContext());
                    // isAgree reads false when unset or when no app context exists, which sends
                    // code 201 to the permission check instead of the wipe.
                    final boolean termsAgreed = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAgree", false) : false;

                    // 会員削除済み(201)かつ規約同意済みなら、端末内のデータを消去してイントロ画面へ
                    if (code == 201 && termsAgreed) {

                        // The wipe runs only for 201 with terms accepted; 201 without agreement
                        // falls through to the permission check.
                        // BARCODE, CART and DEFAULT_USER_ICON resolve under the files directory,
                        // and API and IMAGE under the cache directory. The same rule picks every
                        // directory below.
                        final File barcodeDir;
                        if (CacheCategory.BARCODE.equals(CacheCategory.BARCODE) ||
                                CacheCategory.BARCODE.equals(CacheCategory.CART) ||
                                CacheCategory.BARCODE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            barcodeDir = new File(getContext().getFilesDir(), CacheCategory.BARCODE.toString());
                        } else {
                            barcodeDir = new File(getContext().getCacheDir(), CacheCategory.BARCODE.toString());
                        }
                        if (barcodeDir.exists()) {
                            barcodeDir.delete();
                        }
                        CookieManager cookieManager = CookieManager.getInstance();
                        // Removes every WebView cookie without a completion callback, then clears
                        // all WebStorage data.
                        cookieManager.removeAllCookies(null);

                        WebStorage webStorage = WebStorage.getInstance();
                        webStorage.deleteAllData();

                        final File apiDir;
                        if (CacheCategory.API.equals(CacheCategory.BARCODE) ||
                                CacheCategory.API.equals(CacheCategory.CART) ||
                                CacheCategory.API.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            apiDir = new File(getContext().getFilesDir(), CacheCategory.API.toString());
                        } else {
                            apiDir = new File(getContext().getCacheDir(), CacheCategory.API.toString());
                        }
                        apiDir.getPath();

                        if (apiDir.list() != null) {
                            for (String content : apiDir.list()) {
                            }
                        }

                        final File linkedBarcodeDir;
                        if (CacheCategory.BARCODE.equals(CacheCategory.BARCODE) ||
                                CacheCategory.BARCODE.equals(CacheCategory.CART) ||
                                CacheCategory.BARCODE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            linkedBarcodeDir = new File(getContext().getFilesDir(), CacheCategory.BARCODE.toString());
                        } else {
                            linkedBarcodeDir = new File(getContext().getCacheDir(), CacheCategory.BARCODE.toString());
                        }
                        linkedBarcodeDir.getPath();


                        if (linkedBarcodeDir.list() != null) {
                            for (String content : linkedBarcodeDir.list()) {
                            }
                        }

                        final File imageDir;
                        if (CacheCategory.IMAGE.equals(CacheCategory.BARCODE) ||
                                CacheCategory.IMAGE.equals(CacheCategory.CART) ||
                                CacheCategory.IMAGE.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            imageDir = new File(getContext().getFilesDir(), CacheCategory.IMAGE.toString());
                        } else {
                            imageDir = new File(getContext().getCacheDir(), CacheCategory.IMAGE.toString());
                        }
                        imageDir.getPath();

                        if (imageDir.list() != null) {
                            for (String content : imageDir.list()) {
                            }
                        }

                        final File userIconDir;
                        if (CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.BARCODE) ||
                                CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.CART) ||
                                CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            userIconDir = new File(getContext().getFilesDir(), CacheCategory.DEFAULT_USER_ICON.toString());
                        } else {
                            userIconDir = new File(getContext().getCacheDir(), CacheCategory.DEFAULT_USER_ICON.toString());
                        }
                        userIconDir.getPath();

                        if (userIconDir.list() != null) {

                            for (String content : userIconDir.list()) {
                            }
                        }

                        final File cartDir;
                        if (CacheCategory.CART.equals(CacheCategory.BARCODE) ||
                                CacheCategory.CART.equals(CacheCategory.CART) ||
                                CacheCategory.CART.equals(CacheCategory.DEFAULT_USER_ICON)) {
                            cartDir = new File(getContext().getFilesDir(), CacheCategory.CART.toString());
                        } else {
                            cartDir = new File(getContext().getCacheDir(), CacheCategory.CART.toString());
                        }
                        cartDir.getPath();

                        if (cartDir.list() != null) {

                            for (String content : cartDir.list()) {
                            }
                        }
                        CommonUtilsKt.clearCachedFiles(getContext());
                        apiDir.getPath();
                        if (apiDir.list() != null) {
                            for (String content : apiDir.list()) {
                            }
                        }

                        barcodeDir.getPath();
                        if (barcodeDir.list() != null) {
                            for (String content : barcodeDir.list()) {
                            }
                        }

                        imageDir.getPath();
                        if (imageDir.list() != null) {
                            for (String content : imageDir.list()) {
                            }
                        }

                        cartDir.getPath();
                        if (cartDir.list() != null) {
                            for (String content : cartDir.list()) {
                            }
                        }

                        // Resets the in-memory session and version-up state on the application
                        // singleton so nothing from the deleted member carries into the
                        // introduction flow.
                        MujiApplication.instance.appAuthSalt = null;
                        MujiApplication.instance.sessionStatus = 0;
                        MujiApplication.instance.sessionActive = false;
                        MujiApplication.instance.sessionVerified = false;
                        MujiApplication.instance.sessionRefreshed = false;
                        MujiApplication.instance.sessionRestored = false;
                        MujiApplication.instance.sessionData = null;
                        MujiApplication.instance.forceVersionUp = false;
                        MujiApplication.versionUpInfo.title = null;
                        MujiApplication.versionUpInfo.message = null;
                        MujiApplication.versionUpInfo.link = null;

                        // 削除前にデフォルトユーザーアイコンのURLを保存しておく
                        String mDefaultUserIconPath = "";
                        Context iconCtx = PassportUtils.getAppContext(getContext());
                        if (iconCtx != null) {
                            String str = PreferenceManager.getDefaultSharedPreferences(iconCtx).getString("defaultUserIconPath", "");
                            if (str != null && !str.equals("")) {
                                mDefaultUserIconPath = str;
                            }
                        }

                        AuthPrefs.clearAuthState(getContext());

                        Context resetFirstBootContext = PassportUtils.getAppContext(getContext());
                        if (resetFirstBootContext != null) {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(resetFirstBootContext).edit();
                            // clear() removes every key in the default preferences file, including
                            // isAgree, deleteMemberAPExecuting and
                            // auto_login_last_date_force_clear, so the next onCreate repeats the
                            // one-time auto-login clear.
                            editor.clear();
                            editor.commit();
                        }

                        // デフォルトユーザーアイコンのURLを戻す
                        Context defaultUserIconContext = PassportUtils.getAppContext(getContext());
                        if (defaultUserIconContext != null) {
                            // Writes the saved path back; when none was stored this writes an
                            // empty string, so the key exists afterwards with an empty value.
                            PreferenceManager.getDefaultSharedPreferences(defaultUserIconContext).edit().putString("defaultUserIconPath", mDefaultUserIconPath).commit();
                        }

                        // The return below skips the permission check at the end of this callback;
                        // the introduction screen still goes through launchTargetActivity, with
                        // its push extras and one-second minimum.
                        nextIntent = new Intent(getContext(), IntroductionActivity.class);

                        launchTargetActivity();
                        MujiApplication.instance.launchTrace.stop();
                        return;
                    }

                    // Any other error code, or 201 without accepted terms, continues normally.
                    checkNotificationPermission();
                }
            }, false);
        } else {
            // 会員削除処理中でなければ通知権限の確認へ
            checkNotificationPermission();
        }
    }

    // 通知権限の確認後、次の画面を決めて遷移する
    public final void navigateToNextScreen() {
        final Context context = PassportUtils.getAppContext(getContext());

        Context termsAgreedCtx = PassportUtils.getAppContext(context);
        final boolean termsAgreed = termsAgreedCtx != null ? PreferenceManager.getDefaultSharedPreferences(termsAgreedCtx).getBoolean("isAgree", false) : false;

        ApiRequests accountHelper = new ApiRequests(getContext());
        Context stageCodeContext = PassportUtils.getAppContext(getContext());
        String stageCodeStr = "";
        if (stageCodeContext != null) {
            String str = PreferenceManager.getDefaultSharedPreferences(stageCodeContext).getString("satageCode", "");
            if (str != null && !str.equals("")) {
                stageCodeStr = str;
            }
        }
        // ステージコードが未保存なら会員情報から保存する
        if (stageCodeStr.equals("") && accountHelper.getAccount() != null) {
            Context storeStageCodeContext = PassportUtils.getAppContext(getContext());
            if (storeStageCodeContext != null) {
                PreferenceManager.getDefaultSharedPreferences(storeStageCodeContext).edit().putString("satageCode", accountHelper.getAccount().getStageCode()).commit();
            }
        }

        // 同意
        if (!termsAgreed) {

            // Unaccepted terms take precedence over every later check, including maintenance.
            nextIntent = new Intent(context, IntroductionActivity.class);

            launchTargetActivity();
            MujiApplication.instance.launchTrace.stop();
            return;
        }
        //-- ↑ここまで同意

        // Analyticsのユーザープロパティにバーコード番号を設定
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Context idcontext = PassportUtils.getAppContext(context);
        String mpid = "";
        if (idcontext != null) {
            String str = PreferenceManager.getDefaultSharedPreferences(idcontext).getString("barcodeNo", "");
            if (str != null && !str.equals("")) {
                mpid = str;
            }
        }
        // mpid is set to the barcodeNo preference, or to an empty string when none is stored.
        firebaseAnalytics.setUserProperty("mpid", mpid);

        Context barcodeNoContext = PassportUtils.getAppContext(context);
        if (barcodeNoContext != null) {
            String str = PreferenceManager.getDefaultSharedPreferences(barcodeNoContext).getString("barcodeNo", "");
            if (str != null) {
                str.equals("");
            }
        }
        // Checked after terms acceptance, so a user without accepted terms reaches the
        // introduction screen even during maintenance.
        if (resultCode == 40001) {
            // メンテナンス中はメンテナンス画面へ遷移する
            GeneralItem item = maintenanceItem;
            final long FEEL_TIME = 1000; // スプラッシュの最低表示時間

            long milliSec = System.currentTimeMillis();
            long diffTime = milliSec - startTimeMillis;

            // Same minimum display as launchTargetActivity: if 300 ms have passed since
            // onViewCreated, the maintenance screen opens 700 ms later, and with startTimeMillis
            // at 0 or a second already gone it opens at once. This path starts the activity
            // directly, so no push or scheme extras are forwarded.
            if (startTimeMillis > 0 && diffTime < FEEL_TIME) {
                new Handler().postDelayed(
                        () -> {
                            getContext().startActivity(MaintenanceActivity.createIntent(getContext(), item));
                            getActivity().finish();
                        },
                        FEEL_TIME - diffTime );
            } else {
                getContext().startActivity(MaintenanceActivity.createIntent(getContext(), item));
                getActivity().finish();
            }
            MujiApplication.instance.launchTrace.stop();
            return;
        }
        //-- ↑ここまでメンテ

        if (generalListHolder.isTermsUpdateRequired()) {
            // 利用規約の再同意が必要な場合は同意画面へ
            nextIntent = new Intent(context, AgreementActivity.class);

            nextIntent.putExtra("forcedAgreement", true);
            nextIntent.putExtra("needsShowForcedAgreementDialog", true);
            nextIntent.putExtra("generalList", generalListHolder.buildTermsList());
            // Deep link extras are added here, before launchTargetActivity adds the push extras.
            addSchemeExtras(nextIntent);
            launchTargetActivity();
            MujiApplication.instance.launchTrace.stop();
            return;
        } else if (generalListHolder.isPayTermsUpdateRequired()) {
            // パスポートPayの設定を取得してから遷移先を決める
            Encryptor authKey = Encryptor.INSTANCE;

            Context payUuid = PassportUtils.getAppContext(context);
            String payUuidStr = "";
            if (payUuid != null) {
                String str = PreferenceManager.getDefaultSharedPreferences(payUuid).getString("payUUID", "");
                if (str != null && !str.equals("")) {
                    payUuidStr = str;
                }
            }
            // The stored payUUID, or an empty string, is encrypted before going to GiftRepository;
            // navigation resumes in paySettingCallback, which stops paySettingTrace and, except
            // after a 403, launchTrace.
            final String encStr = authKey.encrypt(payUuidStr);
            final GiftRepository statusRequest = new GiftRepository(context, encStr);
            paySettingTrace.start();
            statusRequest.fetchUserInfo(paySettingCallback);
        } else {
            // オンボーディング未完了ならオンボーディング、完了済みならメイン画面へ
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("onBoardingFlg", false)) {

                nextIntent = new Intent(context, OnBoardingActivity.class);

            } else {

                nextIntent = new Intent(context, MainActivity.class);
            }
            addSchemeExtras(nextIntent);
            launchTargetActivity();
        }
    }

    // 起動インテントのスキーム・アプリリンク情報を遷移先に引き継ぐ
    public final Intent addSchemeExtras(Intent intent) {
        if (getActivity().getIntent().hasExtra("scheme_shop_code")) {

            intent.putExtra("scheme_shop_code", getActivity().getIntent().getStringExtra("scheme_shop_code"));
        } else if (getActivity().getIntent().hasExtra("scheme_jan_code")) {

            intent.putExtra("scheme_jan_code", getActivity().getIntent().getStringExtra("scheme_jan_code"));
        } else if (getActivity().getIntent().hasExtra("scheme_room_no")) {

            intent.putExtra("scheme_room_no", getActivity().getIntent().getStringExtra("scheme_room_no"));
        } else if (getActivity().getIntent().hasExtra("scheme_from_muji")) {

            intent.putExtra("scheme_from_muji", getActivity().getIntent().getStringExtra("scheme_from_muji"));
        } else if (getActivity().getIntent().hasExtra("app_link_web")) {

            intent.putExtra("app_link_web", getActivity().getIntent().getStringExtra("app_link_web"));
        } else if (getActivity().getIntent().hasExtra("app_link_top")) {

            intent.putExtra("app_link_top", getActivity().getIntent().getStringExtra("app_link_top"));
        } else if (getActivity().getIntent().hasExtra("app_link_shop")) {

            intent.putExtra("app_link_shop", getActivity().getIntent().getStringExtra("app_link_shop"));
        }
        return intent;
    }

    /**
     * The listener is assigned before loading starts so the load's results reach
     * generalListCallback. GeneralListService is started too, and this fragment does not wait on
     * it.
     */
    public final void fetchGeneralList() {
        // 共通データを取得する。その後の画面の挙動はgeneralListCallbackで決める
        generalListHolder.listener = generalListCallback;
        generalListTrace.start();
        generalListHolder.loadCached(false);
        getContext().startService(new Intent(getActivity(), GeneralListService.class));
    }

    // 共通データ取得完了後処理
    public ItemListener generalListCallback = new ItemListener() {

        @Override
        public void onSuccess(JSONObject r) {
            // A forced update sets the application-wide flag and dialog text and leaves
            // versionUpRequired as it was.
            if (generalListHolder.hasForcedUpdate()) {
                MujiApplication.instance.forceVersionUp = true;
                MujiApplication.versionUpInfo.title = generalListHolder.getUpdateDialogTitle();
                MujiApplication.versionUpInfo.message = generalListHolder.getUpdateDialogMessage();
                MujiApplication.versionUpInfo.link = generalListHolder.getUpdateDialogValue();
            } else {
                MujiApplication.instance.forceVersionUp = false;
                // バージョンアップ推奨ダイアログの判定
                boolean noEntryForceUpgradeDialog = true;

                // noEntryForceUpgradeDialog ends false only when some item has code
                // recommendvupdialog: for items maintenance and recommendvupdialog the loop stops
                // at the second and versionUpRequired becomes true. A null config or an empty list
                // keeps it true, and no recommendation is shown.
                if (generalListHolder.getConfig() != null
                        && generalListHolder.getConfig().getList().size() > 0) {
                    noEntryForceUpgradeDialog = true;

                    for (GeneralItem item: (List<GeneralItem>) generalListHolder.getConfig().getList()) {
                        if (item.getCode().equals("recommendvupdialog")) {
                            noEntryForceUpgradeDialog = false;
                            break;
                        }
                    }

                }

                if (!noEntryForceUpgradeDialog) {
                    versionUpRequired = true;

                    MujiApplication.versionUpInfo.title = generalListHolder.getUpdateDialogTitle();
                    MujiApplication.versionUpInfo.message = generalListHolder.getUpdateDialogMessage();
                    MujiApplication.versionUpInfo.link = generalListHolder.getUpdateDialogValue();
                }
            }

            try {
                resultCode = 0;
                if (r.has("resultCode")) {
                    // resultCode is preferred over result, and 0 remains when the response has
                    // neither. A value that is not an int makes getInt throw JSONException, and
                    // the catch then skips the remaining steps, onGeneralListFinished included.
                    resultCode = r.getInt("resultCode");
                } else  if(r.has("result")) {
                    resultCode = r.getInt("result");
                }

                GeneralList generalList = generalListHolder.getConfig();
                if (generalList != null) {
                    List<GeneralItem> generalListMap = generalList.getList();
                    if (generalListMap != null) {
                        if (generalListMap.size() > 0) {
                            if (resultCode == 40001) {
                                // The loop does not break, so with several maintenance items the
                                // last one is kept.
                                for (int i = 0; i < generalListMap.size(); i++) {
                                    if (generalListMap.get(i).getCode().equals("maintenance")) {
                                        maintenanceItem = generalListMap.get(i);
                                    }
                                }
                            }

                            // デフォルトユーザーアイコン画像URL(set)

                            for (int i = 0; i < generalListMap.size(); i++) {
                                // Items with this code carry the icon URL in option1; an item with
                                // an empty URL is skipped.
                                if (generalListMap.get(i).getCode().equals("userdefaulticonurl")) {
                                    String mOptionStr = generalListMap.get(i).getOption1();
                                    if (mOptionStr.isEmpty()) {
                                        continue;
                                    }

                                    // デフォルトユーザーアイコン画像URL(get)（保存済みのURLが違うURLになっている場合だけ、古い保存済み画像を削除）
                                    Context iconContext = PassportUtils.getAppContext(getContext());
                                    String
                                            mDefaultUserIconPath = "";
                                    if (iconContext != null) {
                                        String str = PreferenceManager.getDefaultSharedPreferences(iconContext).getString("defaultUserIconPath", "");
                                        if (str != null && !str.equals("")) {
                                            mDefaultUserIconPath = str;
                                        }
                                    }
                                    // mDefaultUserIconPath and mOldPath come from the same
                                    // preference, so the test compares the new URL with the stored
                                    // one: a stored URL ending in a.png and a new one ending in
                                    // b.png clears the icon directory, equal URLs keep the files,
                                    // and no stored URL skips the check.
                                    if (!mDefaultUserIconPath.isEmpty()) {
                                        String mNewPath = generalListMap.get(i).getOption1();

                                        Context ctxPath = PassportUtils.getAppContext(getContext());
                                        String mOldPath = "";
                                        if (ctxPath != null) {
                                            String str = PreferenceManager.getDefaultSharedPreferences(ctxPath).getString("defaultUserIconPath", "");
                                            if (str != null && !str.equals("")) {
                                                mOldPath = str;
                                            }
                                        }

                                        if (!mNewPath.equals(mOldPath)) {
                                            final File dire;
                                            if (CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.BARCODE) ||
                                                    CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.CART) ||
                                                    CacheCategory.DEFAULT_USER_ICON.equals(CacheCategory.DEFAULT_USER_ICON)) {
                                                dire = new File(getContext().getFilesDir(), CacheCategory.DEFAULT_USER_ICON.toString());
                                            } else {
                                                dire = new File(getContext().getCacheDir(), CacheCategory.DEFAULT_USER_ICON.toString());
                                            }
                                            if (dire.exists()) {
                                                File files[] = dire.listFiles();
                                                for (File file : files) {
                                                    if (file.delete()) {
                                                    } else {
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // デフォルトユーザーアイコン画像URL(add)
                                    Context context = getContext();
                                    String mCdStr = generalListMap.get(i).getOption1();

                                    Context ctxAdd = PassportUtils.getAppContext(context);
                                    if (ctxAdd != null) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctxAdd).edit();
                                        // The new URL is stored whether or not it changed.
                                        editor.putString("defaultUserIconPath", mCdStr);
                                        editor.commit();
                                    }

                                    // デフォルトユーザーアイコン画像URL(アイコン画像保存)
                                    Context ct = getContext();
                                    String hostStr = generalListMap.get(i).getOption1();
                                    ImageLoader loader = new ImageLoader();
                                    // The icon image is requested into the DEFAULT_USER_ICON cache
                                    // on every successful fetch that has this item, even when the
                                    // URL is unchanged.
                                    loader.load(ct, hostStr, new ImageSaveCallback(), -1, -1, CacheCategory.DEFAULT_USER_ICON);
                                }
                            }
                        }
                    }
                }

                // 画面遷移へ
                onGeneralListFinished(SplashFragment.this);
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
            generalListTrace.stop();
        }

        // If this arrives before onSuccess, the launch proceeds without the recommendation dialog;
        // if it arrives after, the initialized guard makes the call do nothing.
        @Override
        public void onFinish() {
            versionUpRequired = false;
            onGeneralListFinished(SplashFragment.this);
            generalListTrace.stop();
        }

        // A failed load proceeds the same way, with resultCode and maintenanceItem left as they
        // were, so the maintenance screen is chosen only if an earlier onSuccess stored 40001.
        @Override
        public void onLoadFailed(PagedListLoader api) {
            versionUpRequired = false;
            onGeneralListFinished(SplashFragment.this);
            generalListTrace.stop();
        }
    };

    /**
     * Completes the pay branch of navigateToNextScreen. Success and failure both open
     * VeldaVelActivity with VeldaVelAgreementFragment and the forced agreement extras; onError2
     * does the same except for code 403, which goes to MainActivity.
     */
    public LoadListener paySettingCallback = new LoadListener() {
        @Override
        public void onSuccess(JSONObject r) {
            new VeldaVelAgreementFragment();

            nextIntent = new Intent(getContext(), VeldaVelActivity.class);

            // The Class object travels as a Serializable extra.
            nextIntent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
            nextIntent.putExtra("forcedAgreement", true);
            nextIntent.putExtra("needsShowForcedAgreementDialog", true);
            nextIntent.putExtra("generalList", generalListHolder.buildTermsList());
            addSchemeExtras(nextIntent);
            launchTargetActivity();
            paySettingTrace.stop();
            MujiApplication.instance.launchTrace.stop();
        }

        @Override
        public void onFailure2(String result) {
            // パスポートPayの同意画面へ誘導する
            new VeldaVelAgreementFragment();

            nextIntent = new Intent(getContext(), VeldaVelActivity.class);

            nextIntent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
            nextIntent.putExtra("forcedAgreement", true);
            nextIntent.putExtra("needsShowForcedAgreementDialog", true);
            nextIntent.putExtra("generalList", generalListHolder.buildTermsList());

            addSchemeExtras(nextIntent);
            launchTargetActivity();
            paySettingTrace.stop();
            MujiApplication.instance.launchTrace.stop();
        }

        @Override
        public void onError2(int code) {
            // A 403 opens MainActivity with only the scheme and push extras and no agreement
            // flags.
            if (code == 403) {
                // 403の場合はメイン画面へ遷移する
                nextIntent = new Intent(getContext(), MainActivity.class);

            } else {
                // それ以外のエラーは規約同意画面へ誘導する
                VeldaVelAgreementFragment veldaVelAgreementFragment = new VeldaVelAgreementFragment();

                nextIntent = new Intent(getContext(), VeldaVelActivity.class);
                nextIntent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
                nextIntent.putExtra("forcedAgreement", true);
                nextIntent.putExtra("needsShowForcedAgreementDialog", true);
                nextIntent.putExtra("generalList", generalListHolder.buildTermsList());
                MujiApplication.instance.launchTrace.stop();
            }
            addSchemeExtras(nextIntent);
            launchTargetActivity();
            paySettingTrace.stop();
        }
    };

    // プッシュ通知からの起動情報を付けて次の画面へ遷移する
    public final void launchTargetActivity() {
        // A target extra on the launching intent takes precedence; its mp value is copied
        // alongside, even when null.
        if (getActivity().getIntent().hasExtra("target")) {

            String t = getActivity().getIntent().getStringExtra("target");

            String m = getActivity().getIntent().getStringExtra("mp");

            nextIntent.putExtra("target", getActivity().getIntent().getStringExtra("target"));
            nextIntent.putExtra("mp", getActivity().getIntent().getStringExtra("mp"));
        } else {
            // Otherwise the stored PushInfo supplies the target, with mp sent only when non-empty
            // and null otherwise; when there is no target, no push extras are added.
            PushInfo push = PassportUtils.getPushInfo(getContext());
            String target = push != null ? push.getTargetId() : null;
            String mpParameter = null;
            if (push != null && !TextUtils.isEmpty(push.getMpParameter())) {
                mpParameter = push.getMpParameter();
            }
            if (!TextUtils.isEmpty(target)) {

                nextIntent.putExtra("target", target);
                nextIntent.putExtra("mp", mpParameter);

                // 通知情報を削除
                Context contextPushInfoRemove = PassportUtils.getAppContext(getContext());
                if (contextPushInfoRemove != null) {
                    PreferenceManager.getDefaultSharedPreferences(contextPushInfoRemove).edit().remove("pushInfo").commit();
                }
            }
        }

        long milliSec = System.currentTimeMillis();
        long diffTime = milliSec - startTimeMillis;

        // 表示開始から1秒未満の場合は1秒経過まで待ってから遷移する
        if (startTimeMillis > 0 && diffTime < 1000) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The delay can outlast the fragment, and startActivity on a fragment
                            // not attached to an activity throws IllegalStateException, so that
                            // case goes to the process kill below instead.
                            if (isAdded()) {
                                startActivity(nextIntent);
                                getActivity().finish();
                            } else {
                                // Fragmentが外れている場合はアプリのプロセスを終了する
                                try {
                                    int pid = android.os.Process.myPid();
                                    if (pid > 0) {
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                } catch (Exception e) {
                                    e.getLocalizedMessage();
                                }
                            }
                        }
                    },
                    1000 - diffTime );
        } else {
            startActivity(nextIntent);
            getActivity().finish();
        }
    }
}
