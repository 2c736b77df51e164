/*
 * Receives deep-link intents, routes them to a screen and finishes; every branch of onCreate calls
 * finish. A stored barcodeNo is required first. Without one, it opens SplashActivity only if it is
 * the sole activity in its task. A link relaunched from recent history restarts the app from
 * SplashActivity in a fresh task. For the mujipassport scheme, while the main activity is visible,
 * known hosts open a web view, a ModalActivity fragment or MainActivity with a deepLink extra.
 * Every other link goes to MainActivity or SplashActivity, with extras chosen by host suffix and
 * query parameters.
 */
package net.velnebex.passport.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.background.ApplicationStateMonitor;


import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import app.common.core.base.api.RequestLoader;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;

public class SchemeActivity extends Activity {

    /**
     * Data URI of the launching intent; when it is null, onCreate simply finishes.
     */
    public Uri deepLinkUri = null;
    /**
     * Host of deepLinkUri, compared against the route names in onCreate; it may be null or empty.
     */
    public String deepLinkHost = null;
    /**
     * Generic destination: MainActivity brought to the top when it is visible, otherwise
     * SplashActivity in a cleared new task.
     */
    public Intent targetIntent;

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

        // Reads the first entry of getRunningTasks(1); its numActivities is used below to tell
        // whether this activity is alone in its task.
        @SuppressWarnings("deprecation")
        final ActivityManager.RunningTaskInfo runningTask = activityManager.getRunningTasks(1).get(0);


        // バーコード番号があるかチェックをする処理
        // 何もない場合はスプラッシュ画面を起動する処理
        String barcoeNo = "";
        // A missing, null or empty barcodeNo normalizes to an empty string. A null app context
        // also leaves it empty, so the next check treats both cases as having no barcode.
        Context context = PassportUtils.getAppContext(this);
        if (context != null) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            barcoeNo = preferences.getString("barcodeNo", "");
            if (barcoeNo == null || barcoeNo.equals("")) {
                barcoeNo = "";
            }
        }
        if (barcoeNo.length() == 0) {
            // タスクに自分しかいない場合はスプラッシュ画面を起動する
            if (runningTask.numActivities == 1) {
                Intent splash = new Intent(this, SplashActivity.class);
                startActivity(splash);
            }
            finish();


            return;
        }

        // The intent data is read only once the barcode check has passed.
        deepLinkUri = getIntent().getData();
        if (deepLinkUri != null) {
            deepLinkHost = deepLinkUri.getHost();

            // Tested bitwise because getFlags combines many flags in one int.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                // 履歴から起動された場合はスプラッシュ画面から起動し直す
                startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                // Host routing for the mujipassport scheme requires the main activity to be
                // visible. Otherwise, and for any other scheme, control drops to the generic
                // routing after this block.
                if (deepLinkUri.getScheme().equals("mujipassport")) {
                    if (MujiApplication.instance.mainActivityVisible) {
                        // アナリティクスのタグを送る
                        if (!TextUtils.isEmpty(deepLinkUri.getQueryParameter("tag"))) {
                            ContextData contextData = new ContextData();
                            contextData.setVariable19(deepLinkUri.getQueryParameter("tag"));
                            AdobeAnalyticsTracker.create(MujiApplication.appContext).trackAction(getString(R.string.action_menu_tap), contextData);
                        }

                        // webviewパターン
                        if ("webview".equals(deepLinkHost)) {
                            // The url parameter is passed through as read and is null when the
                            // link has none.
                            String url = deepLinkUri.getQueryParameter("url");
                            startActivity(WebViewActivity.createWebViewIntent(this, url, null, null));
                            finish();
                            return;
                        }

                        if ("coupon".equals(deepLinkHost)) {
                            // ModalActivity is told which fragment to host through the
                            // fragmentClass extra; the coupon, net store restore and my page
                            // routes all use it.
                            Intent coupon = new Intent(this, ModalActivity.class);
                            coupon.putExtra("fragmentClass", CouponFragment.class);
                            startActivity(coupon);
                            finish();

                            return;
                        }

                        // ネットストア復元のパターン
                        if ("link_net_store".equals(deepLinkHost)) {
                            // The restore modal opens only if getAccount returns an account that
                            // isVelvaZaLinked reports as unlinked. Otherwise the activity finishes
                            // without opening anything.
                            final RequestLoader loader = new RequestLoader(this);
                            final Account account = loader.getAccount();
                            if (account != null && !account.isVelvaZaLinked()) {
                                Intent restoreNet = new Intent(this, ModalActivity.class);
                                restoreNet.putExtra("fragmentClass", RestoreSettingVelvaZaFragment.class);
                                startActivity(restoreNet);
                            }
                            finish();

                            return;
                        }

                        // マイページパターン
                        if ("mypage".equals(deepLinkHost)) {
                            Intent myPage = new Intent(this, ModalActivity.class);
                            myPage.putExtra("fragmentClass", MyPageFragment.class);
                            startActivity(myPage);
                            finish();

                            return;
                        }

                        if ("quadavex_all".equals(deepLinkHost)) {
                            // This and the following hosts reuse the existing MainActivity through
                            // CLEAR_TOP plus SINGLE_TOP, so it receives the intent in onNewIntent
                            // rather than being recreated. The host name is copied unchanged into
                            // the deepLink extra.
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_all");

                            startActivity(intent);
                            finish();

                            return;
                        }
                        // 商品パターン
                        if ("quadavex_product".equals(deepLinkHost)) {
                            // Same flags and pattern as quadavex_all; only the deepLink value
                            // differs.
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_product");

                            startActivity(intent);
                            finish();

                            return;
                        }
                        // 役立つ記事パターン
                        if ("quadavex_useful".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_useful");

                            startActivity(intent);
                            finish();

                            return;
                        }
                        // イベントパターン
                        if ("quadavex_event".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_event");

                            startActivity(intent);
                            finish();

                            return;
                        }
                        if ("quadavex_news".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_news");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // 店舗からのパターン
                        if ("quadavex_store".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_store");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // フォローパターン
                        if ("quadavex_follow".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_follow");

                            startActivity(intent);
                            finish();

                            return;
                        }
                        // 近くの店舗のページパターン
                        if ("quadavex_nearby".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "quadavex_nearby");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // open_net_store, search and the favorite_* hosts follow the same pattern.
                        // A new host needs another block here with the same two flags and a
                        // matching deepLink value.
                        if ("open_net_store".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "open_net_store");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        if ("search".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "search");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // お気に入り商品へ遷移
                        if ("favorite_product".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "favorite_product");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // お気に入り記事へ遷移
                        if ("favorite_article".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "favorite_article");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // お気に入りイベントへ遷移
                        if ("favorite_event".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "favorite_event");

                            startActivity(intent);
                            finish();

                            return;
                        }

                        // passport is the last explicit host. An unmatched mujipassport host
                        // leaves this block and reaches the generic routing below.
                        if ("passport".equals(deepLinkHost)) {
                            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("deepLink", "passport");

                            startActivity(intent);
                            finish();

                            return;
                        }
                    }
                }

                // Reached for other schemes, unmatched hosts, or when the main activity is not
                // visible.
                if (MujiApplication.instance.mainActivityVisible) {
                    targetIntent = new Intent(this, MainActivity.class);

                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    targetIntent = new Intent(this, SplashActivity.class);

                    // Without a visible main activity, the app restarts from the splash in a
                    // cleared task.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                // The suffix checks run in order, and hostCheck stops later ones once one has
                // started targetIntent, so exactly one startActivity happens. For example, host
                // a.productDetail with janCode=123 sets scheme_jan_code to 123. The same host
                // without janCode matches no check and is started plain at the end.
                if (!TextUtils.isEmpty(deepLinkHost)) {
                    boolean hostCheck = false;
                    if (!hostCheck && deepLinkHost.endsWith("shopFollow") && !TextUtils.isEmpty(deepLinkUri.getQueryParameter("shopCode"))) {
                        String shopCode = deepLinkUri.getQueryParameter("shopCode");

                        targetIntent.putExtra("scheme_shop_code", shopCode);

                        startActivity(targetIntent);
                        hostCheck = true;
                    }

                    if (!hostCheck && deepLinkHost.endsWith("productDetail") && !TextUtils.isEmpty(deepLinkUri.getQueryParameter("janCode"))) {
                        String janCode = deepLinkUri.getQueryParameter("janCode");

                        targetIntent.putExtra("scheme_jan_code", janCode);

                        startActivity(targetIntent);
                        hostCheck = true;
                    }

                    // A quadavex suffix needs no query parameter; it only adds a fixed marker
                    // extra.
                    if (!hostCheck && deepLinkHost.endsWith("quadavex")) {
                        targetIntent.putExtra("scheme_from_muji", "scheme_from_muji");
                        startActivity(targetIntent);
                        hostCheck = true;
                    }

                    if (!hostCheck) {
                        startActivity(targetIntent);
                    }

                } else {

                    // A null or empty host still launches targetIntent, just without extras.
                    startActivity(targetIntent);
                }

                finish();
            }
        } else {
            // With no data URI there is nothing to route, so the activity closes at once.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop to report this activity's visibility to
        // ApplicationStateMonitor.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
