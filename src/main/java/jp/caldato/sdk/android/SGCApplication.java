/*
 * Process-wide singleton that holds the host application's context, registers itself and an
 * activity counter for lifecycle callbacks, and sets up SDK-wide settings on first initialization;
 * initApplicationContext must precede getApplicationContext. It counts started activities: the
 * first start loads encrypted tokens in a coroutine when the repository holds a token, and the
 * last stop outside a configuration change finishes the repository.
 */
package jp.caldato.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import app.callback.ClientCallbackHolder;

import app.caldato.ActivityCreationCounter;
import app.caldato.ClientInfoDataReference;

import app.security.KeyStoreHelper;

import core.CoreSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import logging.ErrorReporter;
import logging.AndroidLogger;

import app.storage.SecurePreferences;

import analytics.AnalyticsTracker;

import app.payment.LoadEncryptedTokensTask;
import app.payment.NotificationViewModel;
import app.payment.RepositoryHolder;


/**
 * 本クラスは jp.caldato.sdk.android.SGCApplication です。<br>
 * <br>
 * 本クラスはホストアプリの ApplicationContext を保持し、アクティビティのライフサイクルを監視するクラスです。<br>
 */
@Keep
public final class SGCApplication implements Application.ActivityLifecycleCallbacks {

    public static final SGCApplication INSTANCE = new SGCApplication();

    /**
     * Null until initApplicationContext runs; isInit checks it, so the setup happens only once.
     */
    private static Context ownerApplicationContext;

    /**
     * The same host context under the static name the SDK screens read
     * (SGCApplication.applicationContext); set together with ownerApplicationContext.
     */
    public static Context applicationContext;

    // Host Application Context が設定済みかを判定する
    public boolean isInit() {
        return ownerApplicationContext != null;
    }

    /**
     * Host Applicatio ContextをSGCSDK内部にセットします。
     *
     * @param context Application Context
     */
    public void initApplicationContext(Context context) {
        // Later calls are ignored, so a second context never replaces the first and the callbacks
        // are not registered twice.
        if (!isInit()) {
            ownerApplicationContext = context;
            applicationContext = context;
            // The cast throws ClassCastException unless the passed context is an Application
            // instance, e.g. an Activity context fails here.
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(SGCApplication.INSTANCE);
            // アクティビティのカウンターを登録
            application.registerActivityLifecycleCallbacks(activityCounter);

            AndroidLogger logger = ErrorReporter.logger;
            KeyStoreHelper keyStore = new KeyStoreHelper(4);
            // The core settings come first: the client settings loader below reads coin_plus.json
            // through CoreSettings.ownerApplicationContext. CoreSettings holds
            // context.getApplicationContext(), whereas ownerApplicationContext keeps the context
            // as passed.
            CoreSettings.INSTANCE.setOwnerApplicationContext(context.getApplicationContext());
            CoreSettings.INSTANCE.setConfig(logger);
            ErrorReporter.keyStoreHelper = keyStore;
            // Client info is loaded through SecurePreferences named coin_plus_preferences with a
            // KeyStoreHelper for the coin_plus_sdk_alias alias, then handed to CoreSettings as its
            // client info getter.
            ClientCallbackHolder clientCallbackHolder = new ClientCallbackHolder(
                      new SecurePreferences(context,
                              "coin_plus_preferences",
                              new KeyStoreHelper(
                                      context,
                                      "coin_plus_sdk_alias")),
                      2
            );
            ClientInfoDataReference settings = new ClientInfoDataReference(clientCallbackHolder.loadClientInfo());
            CoreSettings.INSTANCE.setFunClientInfoGetter(settings);
            AnalyticsTracker.instance = new AnalyticsTracker(false);
        }
    }

    private SGCApplication() { }

    /**
     * アプリ共通のApplicationContextが初期化されているかを確認後にリターンします
     * @return ApplicationContext
     */
    public Context getApplicationContext() {
        if (ownerApplicationContext == null) {
            throw new IllegalStateException("lateinit property ownerApplicationContext has not been initialized");
        }
        return ownerApplicationContext;
    }

    /**
     * Started minus stopped activities across the app, shared by all lifecycle callbacks because
     * it is static.
     */
    private static int activityReferences;
    /**
     * Recorded at each stop so the next start can tell a configuration change, such as rotation,
     * from a real return to the foreground.
     */
    private static boolean isActivityChangingConfigurations;

    // アクティビティの数を数えるカウンター
    private static final ActivityCreationCounter activityCounter = new ActivityCreationCounter();

    // 指定された名前で数えられているアクティビティの数を返す
    public int getActivityCount(String layerName) {
        // A null or never-counted layer name yields 0 rather than an error.
        int result = 0;
        if (layerName != null) {
            Integer count = (Integer) activityCounter.activityCounts.get(layerName);
            // カウンタに登録されている数を格納
            result = (count == null) ? result : count;
        }
        return result;
    }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // The pre-increment means only the 0-to-1 transition triggers the load, and the flag from the
    // preceding stop suppresses it after a rotation; without a token no coroutine starts.
    if (++activityReferences == 1 && !isActivityChangingConfigurations) {
      NotificationViewModel chargeSessionManager = RepositoryHolder.repository;
      String token = chargeSessionManager.token;
      if (token != null) {
        // トークンの読み込みを開始
        BuildersKt.launch(GlobalScope.INSTANCE, chargeSessionManager.getCoroutineContext(), CoroutineStart.DEFAULT,
                new LoadEncryptedTokensTask(chargeSessionManager, token));
      }
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Read before the decrement check so that a stop caused by a configuration change does not
    // finish the repository.
    isActivityChangingConfigurations = activity.isChangingConfigurations();
    // E.g. one activity stopping for rotation brings the count to 0 but skips finish, and its
    // recreated start brings it back to 1 without reloading.
    if (--activityReferences == 0 && !isActivityChangingConfigurations) {
      RepositoryHolder.repository.finish();
    }
  }

}
