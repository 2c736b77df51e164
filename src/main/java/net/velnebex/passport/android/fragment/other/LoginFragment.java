/*
 * Hosts a WebView that opens the login page, or the mail-change page when login_type is 6, and
 * handles file picking for its pages. onCreateView configures the WebView with LoginWebViewClient,
 * FileChooserClient, a JavaScript analytics bridge and the header buttons. It builds extra request
 * headers (barcode, encoded auth key and timestamp) and either loads the URL directly or first
 * asks the API for a redirect; when offline it shows an alert instead. File picking uses
 * fileChooserParams, cameraImageUri and filePathCallback: openFileChooser starts a chooser with
 * request code 1, and onActivityResult with handleFileResult hands the URIs back to the page. The
 * fragment registers as a status listener in onCreate and unregisters in onDestroy.
 */
package net.velnebex.passport.android.fragment.other;

import app.membership.navigation.BackKeyListener;

import app.veldavel.FileChooserClient;

import app.handler3.PassportUtils;
import app.handler3.StatusListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.url.UrlBuilder;

import dialoglistener.DialogResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import webnav.WebNavClickListener;
import app.login.ui.LoginWebViewClient;

import app.concurrent.NetUtilsKt;

import app.webview.AnalyticsBridge;

import app.api.ApiRequests;

import request.ListChoiceRequest;

import request.RequestFactory;

import links.UrlTypeResolver;

import app.auth2.AuthPrefs;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.AuthenticatedActivity;

public class LoginFragment extends MujiBaseFragment implements StatusListener, DialogResultListener {

    /**
     * Null until onCreateView runs while attached and online.
     */
    public WebView webview = null;
    /**
     * Assigned in onCreateView when login_type is 6.
     */
    public String loginUrl = "";
    /**
     * Receives the chosen URIs, or null on cancel or a denied permission; onActivityResult clears
     * it after an OK result.
     */
    public ValueCallback filePathCallback;
    /**
     * MediaStore row created ahead of time for the camera to write into; deleted when the user
     * cancels or picks an existing file instead.
     */
    public Uri cameraImageUri;
    public ProgressBar progressBar;
    public boolean openCamera = false;
    public boolean pendingPermission = false;
    public WebChromeClient.FileChooserParams fileChooserParams;
    public HashMap requestParams;
    public String snsLinkage;

    @Override
    public final void onDialogResult(int which) {
        // Only button 2 goes back; any other dialog result leaves the page open.
        if (which == 2) {
            getActivity().onBackPressed();
        }
    }

    /*
     * LOAD DATA
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    /*
     * OPEN FILE CHOOSER
     */
    public final void openFileChooser() {

        Intent cam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera intent gets an output URI only when some camera app can handle it.
        if (cam.resolveActivity(getContext().getPackageManager()) != null) {

            // SET CAMERA INTENT
            ContentValues values = new ContentValues();
            // The file name is the current time in milliseconds plus .jpg.
            String filename = System.currentTimeMillis() + ".jpg";
            values.put(MediaStore.Images.Media.TITLE, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert creates an empty image row now, so the camera has a target URI; the cancel
            // and gallery paths in onActivityResult delete it.
            cameraImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // SET INTENT CAM PARAMS
            cam.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        }

        // SET FILE SYSTEM INTENT
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // fileChooserParams must be set before this call, because the accepted MIME types and the
        // selection mode come from it.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
        // Multiple selection is allowed only when the page asked for MODE_OPEN_MULTIPLE.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);

        Intent chooser = Intent.createChooser(intent, null);
        // The camera intent is offered as an extra choice next to the content picker, and request
        // code 1 routes the result to onActivityResult.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cam});
        startActivityForResult(chooser, 1);
    }

    /*
     * HANDLE FILE RESULT
     */
    public final void handleFileResult(Intent intent) {

        // Multi-select results arrive as clip data; when any URIs are found they go straight to
        // the page.
        Uri[] uris = PassportUtils.clipDataUris(intent);
        if (uris != null) {
            filePathCallback.onReceiveValue(uris);
            return;
        }
        // Otherwise the single data URI is used. With no data the camera target is used instead,
        // because a capture written to EXTRA_OUTPUT usually returns no data URI.
        Uri result = ((intent != null) && (intent.getData() != null)) ? intent.getData() : cameraImageUri;
        cameraImageUri = result;
        if (result != null) {
            filePathCallback.onReceiveValue(new Uri[]{result});
        } else {
            // null tells the page that nothing was chosen.
            filePathCallback.onReceiveValue(null);
        }
    }

    /*
     * ON ACTIVITY RESULT
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 1 is the file chooser started by openFileChooser; 301 is handled separately below.
        if (requestCode == 1) {
            if (filePathCallback != null) {

                // On cancel the page gets null, and the unused camera row is removed so no empty
                // image is left behind.
                if (resultCode != Activity.RESULT_OK) {

                    filePathCallback.onReceiveValue(null); // CANCELLED RESULT
                    if (cameraImageUri != null) {
                        getContext().getContentResolver().delete(cameraImageUri, null, null);
                    }
                } else {

                    // REMOVE THE PHOTO WHEN FILE RESULT FOR CAMERA INTENT
                    if (intent != null) {
                        Uri result = intent.getData();
                        if (result != null) {
                            // Photo from gallery
                            if (cameraImageUri != null) {
                                // A file picked from the gallery replaces the camera target, so
                                // the camera's empty row is deleted first.
                                getContext().getContentResolver().delete(cameraImageUri, null, null);
                            }
                            filePathCallback.onReceiveValue(new Uri[]{result});
                        } else {
                            // Photo from camera
                            handleFileResult(intent);
                        }
                    } else {
                        // With no result intent at all, handleFileResult falls back to
                        // cameraImageUri.
                        handleFileResult(intent);
                    }

                    // Cleared so that a later result cannot call the same page callback a second
                    // time.
                    filePathCallback = null;
                }
            }
        } else if (requestCode == 301) {
            // Result 401 on request 301 closes the host activity.
            if (resultCode == 401) {
                getActivity().finish();
            }
        }
    }

    /*
     * ON CREATE
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to a static list held by the application, so the removal in onDestroy must stay
        // paired with this call to avoid keeping a destroyed fragment reachable.
        MujiApplication.addStatusListener(this);
    }

    /*
     * ON CREATE VIEW
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // CREATE LOGIN VIEW AND SHOW PB
        View loginView = View.inflate(getContext(), R.layout.login_webview, null);
        progressBar = loginView.findViewById(R.id.login_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // The host must be an AuthenticatedActivity; the cast throws if it is not.
        if (getActivity() != null && (AuthenticatedActivity) getActivity() != null) {

            if (getContext() != null) {

                // Arguments must be present, because getInt is called on them directly; login_type
                // defaults to 0.
                Bundle arguments = getArguments();
                int loginType = arguments.getInt("login_type", 0);

                if (arguments.containsKey("snsLinkage")) {
                    snsLinkage = arguments.getString("snsLinkage");
                }

                if (loginType == 6) {
                    // LOAD CHANGE MAIL URL
                    loginUrl = UrlBuilder.build(getString(R.string.root_url), getString(R.string.web_mail_chg), true);
                }

                // Only an online host gets a configured WebView; offline, the else branch hides
                // the progress bar and shows an alert.
                if (((AuthenticatedActivity) getActivity()).isOnline()) {

                    webview = loginView.findViewById(R.id.webView2);
                    webview.getSettings().setDomStorageEnabled(true);
                    // Pinch zoom stays available while the on-screen zoom buttons are hidden.
                    webview.getSettings().setBuiltInZoomControls(true);
                    webview.getSettings().setDisplayZoomControls(false);
                    webview.setWebViewClient(new LoginWebViewClient(this));

                    String userAgentInfo = PassportUtils.getAppVersionName(getContext());
                    // The app version name is appended to the WebView's user agent.
                    UrlTypeResolver.setUserAgentSuffix(webview, userAgentInfo);
                    // The back key is handled through BackKeyListener with mode 2.
                    webview.setOnKeyListener(new BackKeyListener(this, 2));

                    requestParams = new HashMap<>();
                    String barcode = AuthPrefs.getStringPref(getActivity(), "barcodeNo");
                    // Seconds since the epoch: integer division drops the milliseconds, so
                    // 1700000000123 becomes 1700000000.
                    long timestamp = System.currentTimeMillis() / 1000L;
                    // STORED APP AUTH KEY
                    String authkey = AuthPrefs.getAppAuthKey(getContext());

                    // CHECK IF IT IS EMPTY FOR THE APP AUTH KEY ,APP AUTH KEY ENCODE
                    authkey = RequestFactory.createAppAuthKey(timestamp, authkey.isEmpty() ? getString(R.string.muji_auth_api_key) : authkey);

                    // The map is sent as extra HTTP headers by loadUrl. The auth key is encoded
                    // with the same seconds value that is sent beside it, and the string resource
                    // key is used when no key is stored.
                    requestParams.put("barcode_no", barcode);
                    requestParams.put("app_auth_key", authkey);
                    // CURRENT EPOCH TIME
                    requestParams.put("app_timestamp", String.valueOf(timestamp));

                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logCallerTrace();
                    String.valueOf(timestamp);
                    NetUtilsKt.logCallerTrace();

                    // JavaScript and geolocation are turned on before any page is loaded.
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setGeolocationEnabled(true);
                    webview.setWebChromeClient(new FileChooserClient(this, 2));
                    // Pages reach the bridge under the name AnalyticsWebInterface.
                    webview.addJavascriptInterface(new AnalyticsBridge(getContext()), "AnalyticsWebInterface");

                    // The header close and back buttons now drive this screen through
                    // WebNavClickListener modes 0 and 1.
                    getActivity().findViewById(R.id.header_close_button).setOnClickListener(new WebNavClickListener(this, 0));
                    getActivity().findViewById(R.id.header_back_button).setOnClickListener(new WebNavClickListener(this, 1));

                    ApiRequests apiClient = new ApiRequests(getContext());

                    // Today's date as yyyy/MM/dd in the app locale, handed to the redirect
                    // callback.
                    String batchTime = new SimpleDateFormat("yyyy/MM/dd", LocaleConstants.LOCALE).format(new Date());
                    // With no recorded auto-login date or an expired login, the URL first goes
                    // through requestRedirect and ListChoiceRequest mode 20 handles the reply.
                    // Otherwise the page loads at once with the headers.
                    if (TextUtils.isEmpty(AuthPrefs.getStringPref(getContext(), "auto_login_last_date")) || PassportUtils.isLoginExpired(getContext())) {
                        ListChoiceRequest callback = new ListChoiceRequest(this, apiClient, batchTime, 20, false);
                        apiClient.requestRedirect(loginUrl, callback);
                    } else {
                        webview.loadUrl(loginUrl, requestParams);
                    }
                } else {

                    // Offline: no WebView is loaded, so the progress bar is hidden right away.
                    progressBar.setVisibility(View.GONE);

                    //adobe analytics
                    if (!TextUtils.isEmpty(loginUrl)) {
                        ContextData contextData = new ContextData();
                        contextData.setProp9("9901：");
                        AdobeAnalyticsTracker adobeAnalyticsTracker = AdobeAnalyticsTracker.create(getContext());
                        adobeAnalyticsTracker.trackWithActivity(getActivity(), loginUrl, contextData);
                    }
                    // The logout notice is shown through the host's support fragment manager.
                    AlertDialogFragment.newInstance(null, getContext().getString(R.string.current_logout_text))
                            .show(getActivity().getSupportFragmentManager());
                }
            }
        }

        return loginView;
    }

    /*
     * ON REQUEST PERMISSIONS RESULT
     */
    @Override
    public final void onDestroy() {
        // Removed directly from the application's static list, undoing the registration made in
        // onCreate.
        MujiApplication.statusListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1002 is the first permission step. Once it is granted, write storage permission
        // is asked for as 1003 if missing, otherwise the chooser opens.
        if (requestCode == 1002) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                } else {
                    openFileChooser();
                }

            } else {

                // SHOW PERMISSION REQUIRED ALERT
                showAlert(getString(R.string.upload_camera_msg));
                // The page gets null on a denial, so it is not left waiting for a file.
                filePathCallback.onReceiveValue(null);
            }

        } else if (requestCode == 1003) {

            // The second step opens the chooser only when the storage permission was granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openFileChooser();
            } else {

                // SHOW PERMISSION REQUIRED ALERT
                showAlert(getString(R.string.upload_storage_msg));
                filePathCallback.onReceiveValue(null);
            }
        }
    }

    /*
     * ON RESUME
     */
    @Override
    public final void onResume() {
        // Drops any callback stored in the app state each time this screen resumes.
        MujiApplication.appState.pendingCallback = null;
        super.onResume();
    }
}
