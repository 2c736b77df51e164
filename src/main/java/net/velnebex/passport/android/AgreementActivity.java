/*
 * Shows the terms of use in a WebView and lets the user agree, then finishes setup on the server
 * and moves on to the next screen. Agreeing follows one of three paths. A forced re-agreement,
 * driven by a list passed in the Intent, stores the shown item's version and date, then goes to
 * the next agreement screen or to the main flow. When a barcode number is already stored, a
 * re-agreement loads the master config and opens MainActivity. A first registration runs master
 * config, then account registration, then account info, and ends at OnBoardingActivity. A
 * timed-out registration stores a timestamp and an error count in default SharedPreferences, and
 * onCreate uses these to keep the agree button locked for one or three minutes. The activity also
 * serves the WebView's file chooser through a picker or camera Intent and the result and
 * permission callbacks.
 */
package net.velnebex.passport.android;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.veldavel.FileChooserClient;
import app.veldavel.MultiModeWebViewClient;
import app.webview.AnalyticsBridge;
import app.handler3.LocaleConstants;
import app.url.UrlBuilder;
import links.UrlTypeResolver;
import dialoglistener.DialogResultListener;
import http.DeviceHelper;
import app.api.ApiRequests;
import app.api.LoadListener;
import app.api.ItemListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import request.RequestFactory;
import app.passport.GiftRepository;
import app.auth2.AuthPrefs;
import app.common.core.base.util.crypto.Encryptor;

import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;

import org.json.JSONObject;

/**
 * The callbacks below are anonymous listener fields that run in a fixed chain. Several of them
 * read state that an earlier step left in the fields, such as requestLoader, accountHelper,
 * generalList and selectedItem.
 */
@Instrumented
public class AgreementActivity extends FragmentActivity implements DialogResultListener, TraceFieldInterface {
    public WebView webView;
    public AppCompatButton agreeButton;
    /**
     * Pending WebView file request. It is answered with the chosen URIs or with null, and it is
     * cleared once a request-code-1 result has been handled.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * MediaStore row created in openFileChooser as the camera's output target. onActivityResult
     * deletes it when the user cancels or picks some other file, and handleFileResult delivers it
     * after a capture.
     */
    public Uri cameraImageUri;
    /**
     * Kept as a field because termsAgreeCallback and accountInfoCallback read the master config
     * from it through getConfig after the load started in onAgreeClicked.
     */
    public ServerListRequest requestLoader;
    /**
     * Read by openFileChooser for the accept types and the multiple-selection mode, so it must be
     * set before that method runs.
     */
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * Created in accountRegisterCallback. barcodeCallback calls getAccountInfo on it later, so
     * registration must succeed before account info is requested.
     */
    public ApiRequests accountHelper;

    /**
     * Copied from the Intent by processForcedAgreement. forcedAgreementCallback removes the
     * current item from it before it is passed on.
     */
    public GeneralList generalList;
    public GeneralItem selectedItem;
    /**
     * Holds only the most recently started lock timer, and onDestroy cancels that one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate では null のトレースで計測する
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets the whole of onCreate. The exitMethod call at the end closes the method
        // entered here.
        TraceMachine.startTracing("AgreementActivity");
        TraceMachine.enterMethod(null, "AgreementActivity#onCreate", null );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);


        // Scrollbars and fading edges are off, but nested scrolling is on, so the page scrolls
        // together with its parent layout.
        webView = (WebView) findViewById(R.id.web_view);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalFadingEdgeEnabled(false);
        webView.setNestedScrollingEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Pages get JavaScript and DOM storage. Pinch zoom is enabled while the on-screen zoom
        // buttons stay hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Adds the app's own token to the WebView user agent so that pages can detect they run
        // inside the app.
        UrlTypeResolver.appendAppUserAgent(webView, DeviceHelper.instance.context);
        webView.getSettings().setJavaScriptEnabled(true);
        // The chrome client handles file inputs on the page. Its requests come back through
        // filePathCallback, openFileChooser, onActivityResult and the permission results.
        webView.setWebChromeClient(new FileChooserClient(this, 5));
        webView.setWebViewClient(new MultiModeWebViewClient(this, 4));
        // Page scripts can call the AnalyticsBridge methods through the global object named
        // AnalyticsWebInterface.
        webView.addJavascriptInterface(new AnalyticsBridge(this), "AnalyticsWebInterface");
        // The terms page URL is built from the non-dev corporate domain and the terms path, with
        // false as the builder's last flag.
        webView.loadUrl(UrlBuilder.buildWebUrl(this.getString(R.string.url_corporate_domain_non_dev), this.getString(R.string.web_url_terms_and_conditions), false));

        agreeButton = (AppCompatButton) findViewById(R.id.button_agree);
        // onAgreeClicked disables this button at once, so a double tap cannot start two request
        // chains.
        agreeButton.setOnClickListener((v) -> onAgreeClicked(v));

        // The timestamp of the last registration timeout. It becomes "" when there is no app
        // context or no stored value, and "" means no lock is pending.
        Context lastDateContext = PassportUtils.getAppContext(this);
        String lastDateRegistAccountApp;
        if (lastDateContext == null || (lastDateRegistAccountApp = PreferenceManager.getDefaultSharedPreferences(lastDateContext)
                .getString("lastDateRegistAccountApp", "")) == null || lastDateRegistAccountApp.equals("")) {
            lastDateRegistAccountApp = "";
        }

        // Every branch below sets the button height, text and enabled state. The only exception is
        // the lock branch, which hands these to startCountdown.
        ViewGroup.LayoutParams layoutParams = agreeButton.getLayoutParams();

        // A re-agreement launched with restoreAgreement=true skips the timeout lock and enables
        // the button straight away.
        if (getIntent() != null && !getIntent().getBooleanExtra("restoreAgreement", false)){
            //再同意フラグ判定
            if (!TextUtils.isEmpty(lastDateRegistAccountApp)) {
                //再同意ではなくregistAccountAppこけて再度同意の場合
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                try {
                    //最終時間
                    Context savedDateContext = PassportUtils.getAppContext(this);
                    String savedDate;
                    if (savedDateContext == null || (savedDate = PreferenceManager.getDefaultSharedPreferences(savedDateContext)
                            .getString("lastDateRegistAccountApp", "")) == null || savedDate.equals("")) {
                        savedDate = "";
                    }
                    // The timestamp uses the pattern yyyyMMddHHmmss, which is the same pattern
                    // barcodeCallback.onFailure2 writes. A value that does not parse drops into
                    // the ParseException branch.
                    Date date_last = dateFormat.parse(savedDate);
                    //現在時刻
                    Date date_now = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date_last); // 時刻セット
                    // The error count is read as a string from default preferences. An empty or
                    // missing value leaves it at 0.
                    int count = 0;
                    Context countContext = PassportUtils.getAppContext(this.getApplicationContext());
                    if (countContext != null) {
                        String errorCount = PreferenceManager.getDefaultSharedPreferences(countContext)
                                .getString("registAccountAppErrorCount", "");
                        if (!errorCount.isEmpty()) {
                            count = Integer.parseInt(errorCount);
                        }
                    }
                    // The lock lasts 3 minutes after the last timeout once more than one error has
                    // been counted, and 1 minute otherwise.
                    if (count > 1) {
                        cal.add(Calendar.MINUTE, 3); // 3分プラス
                    } else {
                        cal.add(Calendar.MINUTE, 1); // 1分プラス
                    }
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(date_now); // 時刻セット

                    String date_last_log="";
                    String date_now_log ="";
                    // Example: the count is 2 and now is 90 s after the saved stamp. The unlock
                    // time is stamp + 180000 ms, so compare is negative and the countdown runs for
                    // 180000 - 90000 = 90000 ms.
                    int compare = cal2.compareTo(cal);
                    date_last_log = "registAccountAppタイムアウトエラー最終日時："+date_last;
                    date_now_log="現在時刻："+date_now;
                    // The button is enabled only when now is strictly after the unlock time. An
                    // equal time still goes to startCountdown, with a remaining time of 0.
                    if (compare>0){
                        //ロック時間経過済み
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.intro_button_height);
                        agreeButton.setText(R.string.button_agree);
                        agreeButton.setEnabled(true);
                        agreeButton.setLayoutParams(layoutParams);
                    }else{
                        startCountdown(cal.getTimeInMillis()-cal2.getTimeInMillis());
                    }

                } catch (ParseException e) {
                    e.getLocalizedMessage();
                    // A stamp that cannot be parsed is treated as no lock, so the button is
                    // enabled as it normally is.
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.intro_button_height);
                    agreeButton.setText(R.string.button_agree);
                    agreeButton.setEnabled(true);
                    agreeButton.setLayoutParams(layoutParams);
                }
            } else{
                //前回のエラー記録がないので通常動作
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.intro_button_height);
                agreeButton.setText(R.string.button_agree);
                agreeButton.setEnabled(true);
                agreeButton.setLayoutParams(layoutParams);
            }
        } else {
            //再同意フラグ有り
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.intro_button_height);
            agreeButton.setText(R.string.button_agree);
            agreeButton.setEnabled(true);
            agreeButton.setLayoutParams(layoutParams);
        }
        TraceMachine.exitMethod();
    }

    /**
     * Locks the button for millisec and then restores it. While locked it shows the lock text at
     * wrap-content height, and onFinish puts back the fixed intro height and the agree text.
     */
    public final void startCountdown(long millisec) {
        ViewGroup.LayoutParams layoutParams = agreeButton.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        agreeButton.setText(R.string.button_agree_lock);
        agreeButton.setEnabled(false);
        agreeButton.setLayoutParams(layoutParams);
        // The tick interval is one second, but onTick does nothing, so only onFinish changes the
        // UI.
        countDownTimer = new CountDownTimer(millisec, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                ViewGroup.LayoutParams layoutParams = agreeButton.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.intro_button_height);
                agreeButton.setText(R.string.button_agree);
                agreeButton.setEnabled(true);
                agreeButton.setLayoutParams(layoutParams);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from touching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onDialogResult(int dialogId) {
        // Every dialog this activity shows uses id 200, so those dialogs never trigger navigation.
        // Any other id sends the user back to IntroductionActivity and closes this screen.
        if (dialogId != 200) {
            // 画面に戻す
            startActivity(new Intent(this, IntroductionActivity.class));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 is the chooser started by openFileChooser.
        if (requestCode == 1) {
            // With no pending WebView request there is nobody to answer, so the result is ignored.
            if (null == this.filePathCallback)
                return;

            // On cancel the page gets null, which ends its file request, and the empty camera row
            // created for the capture is deleted.
            if (resultCode != RESULT_OK) {
                this.filePathCallback.onReceiveValue(null);
                if (this.cameraImageUri != null)
                    DeviceHelper.instance.context.getContentResolver()
                       .delete(this.cameraImageUri, null, null);
                return;
            }

            // A single picked file comes back in getData. The camera row is then unused and is
            // deleted before the picked URI is delivered. All other results go to
            // handleFileResult.
            if (intent != null) {
                Uri resultUri = intent.getData();
                if ( resultUri != null) {
                    if (this.cameraImageUri != null)
                        DeviceHelper.instance.context.getContentResolver()
                           .delete(this.cameraImageUri, null, null);
                    this.filePathCallback.onReceiveValue(new Uri[] { resultUri });
                } else {
                    handleFileResult(intent);
                }
            } else {
                handleFileResult(intent);
            }

            // Clearing the callback lets a later result without a pending request hit the early
            // return above.
            this.filePathCallback = null;
        }
    }

    /**
     * Answers filePathCallback exactly once and returns whether a URI was delivered. The order is:
     * the URIs from clip data (a multiple selection), then the Intent's data URI, then the camera
     * URI created for a capture. If none of these exists, null is delivered.
     */
    public final boolean handleFileResult(Intent intent) {
        Uri[] uris = PassportUtils.clipDataUris(intent);
        if (uris != null) {
            this.filePathCallback.onReceiveValue(uris);
            return true;
        }
        // For a camera capture that returns no data, the cameraImageUri set in openFileChooser is
        // kept and delivered as the captured image.
        this.cameraImageUri = (intent == null || intent.getData() == null) ? this.cameraImageUri : intent.getData();
        if (this.cameraImageUri != null) {
            this.filePathCallback.onReceiveValue(new Uri[] { this.cameraImageUri });
            return true;
        }
        this.filePathCallback.onReceiveValue(null);
        return false;
    }

    @Override
    public void onBackPressed() {
        // WebView 側が戻り先を返した場合は画面を閉じない
        if (!TextUtils.isEmpty(UrlTypeResolver.getPreviousUrl(this.webView)))
            return;

        // 強制同意の場合は画面に戻らない
        if (this.isForcedAgreement())
            return;

        // Reached only when the WebView has no previous page and the agreement is not forced.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen tracking runs only when the shared device context has been set. It records the
        // agreement page with prop8 set to the introduction page name, and logs a screen-view
        // event.
        if (DeviceHelper.instance.context != null) {
            // 画面遷移計測
            ContextData data = new ContextData();
            data.setProp8(getString(R.string.page_name_introduction));

            AdobeAnalyticsTracker.create(DeviceHelper.instance.context)
                    .trackWithActivity(this, getString(R.string.page_name_agreement), data);

            PassportUtils.logScreenViewRes(
                    DeviceHelper.instance.context,
                    R.string.page_name_agreement,
                    R.string.trigger_event_pram_firebase_screen_class_terms_agreement_screen);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String permissions[], @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both denial branches show an error dialog with id 200 and answer the pending file
        // request with null, so the page is not left waiting.
        switch (requestCode) {
            // When code 1002 is granted, the flow goes on to the storage check, which may ask for
            // the next permission.
            case 1002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.checkStoragePermission();
                } else {
                    AlertDialogFragment.newInstance(null, 200, getString(R.string.error_camera_permission)).showDialog(getSupportFragmentManager());
                    this.filePathCallback.onReceiveValue(null);
                }
                break;

            // Code 1003 is requested by checkStoragePermission. When it is granted, the chooser
            // opens.
            case 1003:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.openFileChooser();
                } else {
                    AlertDialogFragment.newInstance(null, 200, getString(R.string.error_storage_permission)).showDialog(getSupportFragmentManager());
                    this.filePathCallback.onReceiveValue(null);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // The app-state monitor is told about the start before super.onStart, and onStop reports
        // the stop after super.onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        // A forced agreement opened with needsShowForcedAgreementDialog=true shows a dialog. Its
        // title includes the number of items in the list, and its message is the current item's
        // option3.
        if (this.isForcedAgreement() && getIntent() != null && getIntent().getBooleanExtra("needsShowForcedAgreementDialog", false)) {
            GeneralList generalList = getIntent().getParcelableExtra("generalList");
            GeneralItem selectedItem = generalList.getMujiPassportItem();
            if (selectedItem != null) {
                AlertDialogFragment.newInstance(
                        null,
                        200,
                        getString(R.string.forced_agreement_dialog_title, generalList.getList().size()),
                        selectedItem.getOption3()).showDialog(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Chooses the agreement path. A forced agreement is checked first. Otherwise a stored barcode
     * number means the user registered before, so only re-agreement is needed. With no barcode
     * number, the full registration chain runs.
     */
    public void onAgreeClicked(View v) {
        // ボタンを無効化してローディングを表示
        agreeButton.setEnabled(false);
        setLoadingVisible(true);


        // The barcode number is stored by barcodeCallback after a successful registration. An
        // empty string here means no registration has completed yet.
        Context barcodeContext = PassportUtils.getAppContext(this);
        String barcodeNo = "";
        if (barcodeContext != null) {
            String storedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(barcodeContext).getString("barcodeNo", "");
            if (storedBarcodeNo != null && !storedBarcodeNo.equals("")) {
                barcodeNo = storedBarcodeNo;
            }
        }

        if (this.isForcedAgreement()) {
            // The forced path hides the loading view again at once, because its own request does
            // not go through the callbacks that hide it.
            this.setLoadingVisible(false);
            this.processForcedAgreement();
        } else if (!TextUtils.isEmpty(barcodeNo)){
            //再同意処理
            requestLoader = new ServerListRequest(this.getApplicationContext(), ServerListRequest.TYPE_MASTER);
            requestLoader.listener = termsAgreeCallback;
            requestLoader.loadCached(false);
        }  else {
            //通常の処理
            requestLoader = new ServerListRequest(this.getApplicationContext(), ServerListRequest.TYPE_MASTER);
            // Registration step 1: once the master config has loaded, accountRegisterCallback
            // sends the account registration request.
            requestLoader.listener = this.accountRegisterCallback;
            requestLoader.loadCached(false);
        }
    }

    /**
     * Handles a forced agreement. It stores the terms version (option1) and apply date (option2)
     * of the list's current item. If the list holds a VeldaVel item, it fetches user info with
     * forcedAgreementCallback; otherwise it goes to onboarding or to the main screen. It expects
     * the Intent to carry generalList, which isForcedAgreement checks.
     */
    public final void processForcedAgreement() {
        // generalList and selectedItem are kept in fields because forcedAgreementCallback later
        // removes selectedItem from the list.
        this.generalList = getIntent().getParcelableExtra("generalList");
        this.selectedItem = generalList.getMujiPassportItem();

        String mujiPassportTermOfUseVersion = this.selectedItem.getOption1();
        Context versionContext = PassportUtils.getAppContext(this);
        if (versionContext != null) {
            // commit writes synchronously, so the values are on disk before the next screen
            // starts.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(versionContext).edit();
            editor.putString("mujiPassportTermOfUseVersion", mujiPassportTermOfUseVersion);
            editor.commit();
        }
        String mujiPassportTermOfUseApplyDate = this.selectedItem.getOption2();
        Context applyDateContext = PassportUtils.getAppContext(this);
        if (applyDateContext != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applyDateContext).edit();
            editor.putString("mujiPassportTermOfUseApplyDate", mujiPassportTermOfUseApplyDate);
            editor.commit();
        }

        Context savedVersionContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
        if (savedVersionContext != null) {
            String mujiPassportTermOfUseVersions = PreferenceManager.getDefaultSharedPreferences(savedVersionContext)
                    .getString("mujiPassportTermOfUseVersion", "");
            if (mujiPassportTermOfUseVersions != null && !mujiPassportTermOfUseVersions.equals("")) {

            }
        }

        Context savedApplyDateContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
        if (savedApplyDateContext != null) {
            String mujiPassportTermOfUseApplyDates = PreferenceManager.getDefaultSharedPreferences(savedApplyDateContext)
                    .getString("mujiPassportTermOfUseApplyDate", "");
            if (mujiPassportTermOfUseApplyDates != null && !mujiPassportTermOfUseApplyDates.equals("")) {

            }
        }


        // The stored pay UUID is encrypted before the user-info request. It is empty when no value
        // is stored.
        if(this.generalList.getMujiVeldaVelItem() != null) {
            Encryptor encryptor = Encryptor.INSTANCE;
            Context payUUIDContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
            String payUUID = "";
            if (payUUIDContext != null) {
                String storedPayUUID = PreferenceManager.getDefaultSharedPreferences(payUUIDContext).getString("payUUID", "");
                if (storedPayUUID != null && !storedPayUUID.equals("")) {
                    payUUID = storedPayUUID;
                }
            }
            String encryptedPayUUID = encryptor.encrypt(payUUID);
            new GiftRepository(DeviceHelper.instance.context, encryptedPayUUID).fetchUserInfo(this.forcedAgreementCallback);
        } else {
            // onBoardingFlg defaults to true when missing. Only an explicit false sends the user
            // to OnBoardingActivity; otherwise the user goes to MainActivity.
            if(!PreferenceManager.getDefaultSharedPreferences(DeviceHelper.instance.context).getBoolean("onBoardingFlg", true)) {
                this.startNextActivity(new Intent(this, OnBoardingActivity.class));
            } else {
                this.startNextActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    /**
     * On success and on non-403 errors or failures, opens VeldaVelActivity with the agreement
     * fragment in forced mode without the dialog flag. It passes the list minus the item just
     * agreed to, so the next screen works through the remaining items. A 403 skips that screen and
     * goes to onboarding or the main screen.
     */
    public final LoadListener forcedAgreementCallback = new LoadListener() {
        @Override
        public void onSuccess(JSONObject response) {

            new VeldaVelAgreementFragment();

            Intent intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
            intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
            intent.putExtra("forcedAgreement", true);
            intent.putExtra("needsShowForcedAgreementDialog", false);

            // generalList から表示中のデータを削除
            int currentIndex = generalList.getList().indexOf(selectedItem);
            // indexOf uses equals. The -1 check keeps remove(int) from being called with an index
            // that is out of range.
            if (currentIndex != -1) {
                generalList.getList().remove(currentIndex);
            }
            intent.putExtra("generalList", generalList);

            // startNextActivity forwards any deep-link extra and finishes this activity.
            startNextActivity(intent);
        }

        @Override
        public void onError2(int errorCode) {

            Intent intent;
            // For 403 the same onboarding flag rule as in processForcedAgreement picks the
            // destination.
            if (errorCode == 403) {
                if(!PreferenceManager.getDefaultSharedPreferences(DeviceHelper.instance.context).getBoolean("onBoardingFlg", true)) {
                    intent = new Intent(AgreementActivity.this, OnBoardingActivity.class);
                } else {
                    intent = new Intent(AgreementActivity.this, MainActivity.class);
                }
            } else {
                new VeldaVelAgreementFragment();

                intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
                intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
                intent.putExtra("forcedAgreement", true);
                intent.putExtra("needsShowForcedAgreementDialog", false);

                // generalList から表示中のデータを削除
                int currentIndex = generalList.getList().indexOf(selectedItem);
                if (currentIndex != -1) {
                    generalList.getList().remove(currentIndex);
                }
                intent.putExtra("generalList", generalList);
            }

            launchActivity(AgreementActivity.this, intent);
        }

        @Override
        public void onFailure2(String response) {

            new VeldaVelAgreementFragment();

            Intent intent = new Intent(DeviceHelper.instance.context, VeldaVelActivity.class);
            intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
            intent.putExtra("forcedAgreement", true);
            intent.putExtra("needsShowForcedAgreementDialog", false);


            // generalList から表示中のデータを削除
            int currentIndex = generalList.getList().indexOf(selectedItem);
            if (currentIndex != -1) {
                generalList.getList().remove(currentIndex);
            }
            intent.putExtra("generalList", generalList);

            startNextActivity(intent);
        }
    };

    /**
     * A static helper so the anonymous listener can call startNextActivity on a named activity
     * instance.
     */
    public static void launchActivity(AgreementActivity activity, final Intent intent) {
        activity.startNextActivity(intent);
    }

    //1.規約同意通信処理callback
    public ItemListener accountRegisterCallback = new ItemListener() {
        @Override
        public void onSuccess(JSONObject object) {
            //2. registAccountApp 呼び出し


            accountHelper = new ApiRequests(AgreementActivity.this);
            // Registration step 2: posts the registration request to the corporate domain joined
            // with the registration API path. Its parameters come from RequestFactory, and
            // barcodeCallback handles the reply.
            accountHelper.request(
                    UrlBuilder.join(
                            accountHelper.context.getString(R.string.url_corporate_domain),
                            accountHelper.context.getString(R.string.api_regist_account_app)
                    ),
                    barcodeCallback,
                    RequestFactory.createParams(accountHelper.context),
                    false
            );
        }

        @Override
        public void onLoadFailed(PagedListLoader req) {
            // A failed config load hides the loading view, re-enables agree so the user can retry,
            // and shows the generic error with id 200.
            setLoadingState(AgreementActivity.this, false);
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }

        @Override
        public void onFinish() {
            // onFinish here has the same effect as a failed load: loading is hidden, agree is
            // re-enabled and the error dialog appears.
            setLoadingState(AgreementActivity.this, false);
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }
    };


    //2.registAccountApp のcallback処理
    public final LoadListener barcodeCallback = new LoadListener() {
        @Override
        public void onSuccess(final JSONObject object) {

            try {
                // getString throws JSONException when a field is missing. The catch below then
                // stops the chain before account info is requested.
                String barcodeNo = object.getString("barcodeNo");
                Context barcodeContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (barcodeContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(barcodeContext).edit();
                    editor.putString("barcodeNo", barcodeNo);
                    editor.commit();
                }
                // The server's app_auth_salt is stored under the key app_auth_key.
                String app_auth_key = object.getString("app_auth_salt");
                Context authKeyContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (authKeyContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(authKeyContext).edit();
                    editor.putString("app_auth_key", app_auth_key);
                    editor.commit();
                }

                // isAgree is set only after the barcode and auth values have been saved.
                Context agreeContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (agreeContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(agreeContext).edit();
                    editor.putBoolean("isAgree", true);
                    editor.commit();
                }

                // The Firebase user property mpid is set to the stored barcode number, or "" when
                // none is stored.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(DeviceHelper.instance.context);
                Context mpidContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                String mpid;
                if (mpidContext == null || (mpid = PreferenceManager.getDefaultSharedPreferences(mpidContext)
                        .getString("barcodeNo", "")) == null || mpid.equals("")) {
                    mpid = "";
                }
                firebaseAnalytics.setUserProperty("mpid", mpid);

                Context savedBarcodeContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (savedBarcodeContext != null) {
                    String savedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(savedBarcodeContext).getString("barcodeNo", "");
                    if (savedBarcodeNo != null && !savedBarcodeNo.equals("")) {
                    }
                }

                // A successful registration clears the timeout stamp and the error count, so
                // onCreate no longer locks the button.
                Context lastDateContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (lastDateContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lastDateContext).edit();
                    editor.remove("lastDateRegistAccountApp");
                    editor.commit();
                }

                Context errorCountContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (errorCountContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(errorCountContext).edit();
                    editor.remove("registAccountAppErrorCount");
                    editor.commit();
                }


                // Registration step 3: requests account info with the same ApiRequests instance.
                // accountInfoCallback finishes the flow.
                accountHelper.getAccountInfo(accountInfoCallback, false);

            } catch (Exception e) {
                // Any exception in this handler is caught and the handler returns without going on
                // to the next step.
                e.getLocalizedMessage();
            }
        }

        @Override
        public void onFailure2(String errorCode) {

            // Only the error string "timeout" starts the lock. Any other failure re-enables the
            // button at once.
            setLoadingState(AgreementActivity.this, false);
            if (errorCode.equals("timeout")) {

                // The stamp is written as yyyyMMddHHmmss, the same pattern onCreate parses to work
                // out the remaining lock time.
                String lastDateRegistAccountApp = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
                Context lastDateContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (lastDateContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lastDateContext).edit();
                    editor.putString("lastDateRegistAccountApp", lastDateRegistAccountApp);
                    editor.commit();
                }
                // The error count is read with AuthPrefs.getIntPref, raised by one and stored
                // again as a string through putEncryptedPref.
                AuthPrefs.putEncryptedPref(AgreementActivity.this, "registAccountAppErrorCount",
                        String.valueOf(AuthPrefs.getIntPref(AgreementActivity.this, "registAccountAppErrorCount") + 1));

                // タイムアウトエラー
                AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                        null,
                        200,
                        getString(R.string.api_error_message_failed));
                dialog.showDialog(getSupportFragmentManager());

                // The count is read back as a string from default preferences to choose the lock
                // length. This uses the same threshold as onCreate, so the two agree.
                int registAccountAppErrorCount=0;
                Context errorCountContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (errorCountContext != null) {
                    String  errorCounts = PreferenceManager.getDefaultSharedPreferences(errorCountContext)
                            .getString("registAccountAppErrorCount", "");
                    if (!errorCounts.isEmpty()){
                        registAccountAppErrorCount=Integer.parseInt(errorCounts);
                    }
                }

                // Example: a stored count of "2" gives a lock of 3 * 60 * 1000 = 180000 ms. A
                // count of 0 or 1 gives 60000 ms.
                if ( registAccountAppErrorCount>1 ) {
                    startCountdown(3 * 60 * 1000); // 3 分のカウントダウン
                }else{
                    startCountdown(1 * 60 * 1000); // 1 分のカウントダウン
                }
            } else{
                                // エラー
                                agreeButton.setEnabled(true);
                                // Non-timeout failures show the generic error with id 200 and
                                // leave the button usable.
                                final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                                        null,
                                        200,
                                        AgreementActivity.this.getString(R.string.api_error_message_failed));
                                dialog.showDialog(getSupportFragmentManager());
                        }
       }

        @Override
        public void onError2(int errorCode) {
            // An error status from the registration request hides loading, re-enables agree and
            // shows the generic error.
            setLoadingState(AgreementActivity.this, false);

            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }
    };

    //4.同意通信処理のcallback.
    public ItemListener termsAgreeCallback = new ItemListener() {
        @Override
        public void onSuccess(JSONObject object) {
            // Re-agreement succeeded: loading is hidden before the stored values are updated.
            setLoadingState(AgreementActivity.this, false);

            //規約同意フラグの保存
            Context agreeContext = PassportUtils.getAppContext(AgreementActivity.this);
            if (agreeContext != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(agreeContext).edit();
                editor.putBoolean("isAgree", true);
                editor.commit();
            }

            // The new terms version and apply date are stored only when the config holds the item
            // and both option1 and option2 are non-empty. Otherwise the older stored values stay.
            final GeneralList list = requestLoader.getConfig();
            final GeneralItem item = (list != null) ? list.getMujiPassportItem() : null;
            if (item != null
                    && !TextUtils.isEmpty(item.getOption1())
                    && !TextUtils.isEmpty(item.getOption2())) {
                Context versionContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (versionContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(versionContext).edit();
                    editor.putString("mujiPassportTermOfUseVersion", item.getOption1());
                    editor.commit();
                }
                Context applyDateContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (applyDateContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applyDateContext).edit();
                    editor.putString("mujiPassportTermOfUseApplyDate", item.getOption2());
                    editor.commit();
                }


                Context savedVersionContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (savedVersionContext != null) {
                    String mujiPassportTermOfUseVersions = PreferenceManager.getDefaultSharedPreferences(savedVersionContext)
                            .getString("mujiPassportTermOfUseVersion", "");
                    if (mujiPassportTermOfUseVersions != null && !mujiPassportTermOfUseVersions.equals("")) {
                    }
                }

                Context savedApplyDateContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (savedApplyDateContext != null) {
                    String mujiPassportTermOfUseApplyDates = PreferenceManager.getDefaultSharedPreferences(savedApplyDateContext)
                            .getString("mujiPassportTermOfUseApplyDate", "");
                    if (mujiPassportTermOfUseApplyDates != null && !mujiPassportTermOfUseApplyDates.equals("")) {
                    }
                }

            }

            //初期設定
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(DeviceHelper.instance.context);
            Context mpidContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
            String mpid;
            if (mpidContext == null || (mpid = PreferenceManager.getDefaultSharedPreferences(mpidContext)
                    .getString("barcodeNo", "")) == null || mpid.equals("")) {
                mpid = "";
            }
            firebaseAnalytics.setUserProperty("mpid", mpid);

            Context savedBarcodeContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
            if (savedBarcodeContext != null) {
                String savedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(savedBarcodeContext).getString("barcodeNo", "");
                if (savedBarcodeNo != null && !savedBarcodeNo.equals("")) {
                }
            }

            // onBoardingFlg is set to true. processForcedAgreement reads this flag, and true sends
            // a later forced agreement to MainActivity.
            Context onBoardingContext = PassportUtils.getAppContext(AgreementActivity.this);
            if (onBoardingContext != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(onBoardingContext).edit();
                editor.putBoolean("onBoardingFlg", true);
                editor.commit();
            }

            // As after registration, the timeout stamp and the error count are cleared.
            Context lastDateContext = PassportUtils.getAppContext(AgreementActivity.this);
            if (lastDateContext != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lastDateContext).edit();
                editor.remove("lastDateRegistAccountApp");
                editor.commit();
            }
            Context errorCountContext = PassportUtils.getAppContext(AgreementActivity.this);
            if (errorCountContext != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(errorCountContext).edit();
                editor.remove("registAccountAppErrorCount");
                editor.commit();
            }

            //再同意の場合はスキップして本画面へ遷移させる
            Intent intent = new Intent(AgreementActivity.this, MainActivity.class);
            // Opens MainActivity directly rather than through startNextActivity, so deep-link
            // extras are not passed on in this path.
            startActivity(intent);
            finish();
        }

        @Override
        public void onFinish() {
            // onFinish has the same effect as a failed load: loading is hidden, agree is
            // re-enabled and the generic error appears.
            setLoadingState(AgreementActivity.this, false);
            //再同意の場合のエラー処理
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }

        @Override
        public void onLoadFailed(PagedListLoader req) {
            setLoadingState(AgreementActivity.this, false);
            //再同意の場合のエラー処理
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }
    };

    //3.アカウント情報取得のcallback.
    public final LoadListener accountInfoCallback = new LoadListener() {

        @Override
        public void onSuccess(final JSONObject response) {
            // The Firebase user properties are set only for a non-null response. Navigation below
            // goes ahead either way.
            if (response != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

                Account account = new Account(response);

                // link_net_store is set to "1" when the account reports the linked state, and to
                // "0" otherwise.
                boolean isHtbj = account.isVelvaZaLinked();
                String value = isHtbj ? "1" : "0";
                firebaseAnalytics.setUserProperty("link_net_store", value);



                //累積マイル
                String total_mile = String.valueOf(account.totalMile);
                // total_mile is set to the account's cumulative miles as a string.
                firebaseAnalytics.setUserProperty("total_mile", total_mile);

                String memberStagePlus = account.isVelvaZaLinked() ? "1" : "0";
            }

            // The analytics user is identified by the stored barcode number, or by "" when none is
            // stored.
            AdobeAnalyticsTracker tracker = AdobeAnalyticsTracker.create(AgreementActivity.this.getApplicationContext());
            Context barcodeContext = PassportUtils.getAppContext(AgreementActivity.this.getApplicationContext());
            String barcodeNo;
            if (barcodeContext == null || (barcodeNo = PreferenceManager.getDefaultSharedPreferences(barcodeContext)
                    .getString("barcodeNo", "")) == null || barcodeNo.equals("")) {
                barcodeNo = "";
            }
            AdobeAnalyticsTracker.identifyUser(barcodeNo);

            // requestLoader still holds the master config loaded in onAgreeClicked. Its item is
            // stored under the same non-empty rule as in termsAgreeCallback.
            GeneralList list = requestLoader.getConfig();
            final GeneralItem item = (list != null) ? list.getMujiPassportItem() : null;
            if (item != null
                    && !TextUtils.isEmpty(item.getOption1())
                    && !TextUtils.isEmpty(item.getOption2())) {
                Context versionContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (versionContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(versionContext).edit();
                    editor.putString("mujiPassportTermOfUseVersion", item.getOption1());
                    editor.commit();
                }
                Context applyDateContext = PassportUtils.getAppContext(AgreementActivity.this);
                if (applyDateContext != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applyDateContext).edit();
                    editor.putString("mujiPassportTermOfUseApplyDate", item.getOption2());
                    editor.commit();
                }


                Context savedVersionContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (savedVersionContext != null) {
                    String mujiPassportTermOfUseVersionInfos = PreferenceManager.getDefaultSharedPreferences(savedVersionContext)
                            .getString("mujiPassportTermOfUseVersion", "");
                    if (mujiPassportTermOfUseVersionInfos != null && !mujiPassportTermOfUseVersionInfos.equals("")) {
                    }
                }

                Context savedApplyDateContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (savedApplyDateContext != null) {
                    String mujiPassportTermOfUseApplyDateInfos = PreferenceManager.getDefaultSharedPreferences(savedApplyDateContext)
                            .getString("mujiPassportTermOfUseApplyDate", "");
                    if (mujiPassportTermOfUseApplyDateInfos != null && !mujiPassportTermOfUseApplyDateInfos.equals("")) {
                    }
                }

            }

            // A new registration always ends at OnBoardingActivity, and this activity is finished.
            final Intent intent = new Intent(AgreementActivity.this, OnBoardingActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError2(int statusCode) {
            // An error in either account-info callback hides loading, re-enables agree and shows
            // the generic error with id 200.
            setLoadingState(AgreementActivity.this, false);
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }

        @Override
        public void onFailure2(String response) {
            setLoadingState(AgreementActivity.this, false);
            // エラー
            agreeButton.setEnabled(true);
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    200,
                    AgreementActivity.this.getString(R.string.api_error_message_failed));
            dialog.showDialog(getSupportFragmentManager());
        }
    };

    /**
     * Returns true only when the forcedAgreement extra is true and a generalList extra is present.
     * processForcedAgreement and onStart rely on this before they read the list.
     */
    public final boolean isForcedAgreement() {
        return this.getIntent() != null && this.getIntent().getBooleanExtra("forcedAgreement", false) && this.getIntent().hasExtra("generalList");
    }

    /**
     * Shows or hides the loading view. GONE removes it from the layout, not just from sight.
     */
    public final void setLoadingVisible(boolean isLoading) {
        this.findViewById(R.id.loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Static wrapper that lets the anonymous callbacks toggle loading on a given activity.
     */
    public static void setLoadingState(AgreementActivity ref, boolean isLoading) {
        ref.setLoadingVisible(isLoading);
    }

    /**
     * Opens a chooser that offers file picking plus, when a camera app exists, a photo capture.
     * The result comes back to onActivityResult under request code 1.
     */
    public void openFileChooser() {
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, this.fileChooserParams.getAcceptTypes());
        // Multiple selection is allowed only when the page asked for MODE_OPEN_MULTIPLE. That
        // result then arrives as clip data in handleFileResult.
        contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture target is created only when some activity can handle ACTION_IMAGE_CAPTURE.
        if (captureIntent.resolveActivity(DeviceHelper.instance.context.getPackageManager()) != null) {
            // The camera target is an empty MediaStore image row titled with the current time in
            // milliseconds plus .jpg. Its URI is kept so that onActivityResult can deliver it or
            // delete it.
            String fileName = System.currentTimeMillis() + ".jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            this.cameraImageUri = DeviceHelper.instance.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        }

        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, null);
        // The capture Intent is added as an extra initial choice next to the file picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});

        startActivityForResult(chooserIntent, 1);
    }

    /**
     * Opens the chooser when storage write permission is already granted. Otherwise it asks for
     * the permission, and the result arrives in onRequestPermissionsResult under 1003, which then
     * opens the chooser.
     */
    public final void checkStoragePermission() {
        // Ask for permission to write external storage at runtime if not granted.
        if (ContextCompat.checkSelfPermission(DeviceHelper.instance.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
        } else {
            openFileChooser();
        }
    }

    public final void startNextActivity(final Intent intent) {
        // Forwards at most one deep-link extra, taking the first key present in this fixed order.
        // The target key also brings mp along when mp is present.
        if (getIntent().hasExtra("scheme_shop_code")) {
            intent.putExtra("scheme_shop_code", this.getIntent().getStringExtra("scheme_shop_code"));
        } else if (getIntent().hasExtra("scheme_jan_code")) {
            intent.putExtra("scheme_jan_code", this.getIntent().getStringExtra("scheme_jan_code"));
        } else if (getIntent().hasExtra("scheme_room_no")) {
            intent.putExtra("scheme_room_no", this.getIntent().getStringExtra("scheme_room_no"));
        } else if (getIntent().hasExtra("scheme_from_muji")) {
            intent.putExtra("scheme_from_muji", this.getIntent().getStringExtra("scheme_from_muji"));
        }else if (getIntent().hasExtra("app_link_web")) {
            intent.putExtra("app_link_web", this.getIntent().getStringExtra("app_link_web"));
        }else if (getIntent().hasExtra("app_link_top")) {
            intent.putExtra("app_link_top", this.getIntent().getStringExtra("app_link_top"));
        }else if (getIntent().hasExtra("app_link_shop")) {
            intent.putExtra("app_link_shop", this.getIntent().getStringExtra("app_link_shop"));
        }else if (getIntent().hasExtra("target")) {
            intent.putExtra("target", this.getIntent().getStringExtra("target"));
            if (getIntent().hasExtra("mp")) {
                intent.putExtra("mp", this.getIntent().getStringExtra("mp"));
            }
        } else {
            // With no deep link to pass on, CLEAR_TOP with SINGLE_TOP reuses an existing instance
            // of the target and clears the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // This activity is always finished after the launch, so Back does not return to the
        // agreement screen.
        startActivity(intent);
        finish();
    }
}
