/*
 * Base for screens that show a web page. onCreateView sets up the WebView and its clients, then
 * either loads getStartUrl() directly or sends it through ApiRequests.requestRedirect, depending
 * on the stored auto-login date and login expiry; offline it shows an alert instead. It also
 * drives file input for the page: permission results lead to showImageSourceDialog. The choice in
 * onSelectionChanged starts the camera or the media picker, and both end in
 * handleFileChooserResult, which answers filePathCallback. Performance traces bracket view
 * creation, and the status listener lives from onCreate to onDestroy.
 */
package net.velnebex.passport.android.fragment.common;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.handler3.StatusListener;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;


import app.webview.AnalyticsBridge;

import com.google.firebase.perf.metrics.Trace;

import ui.bankaccount.PrefsUtil;

import dialoglistener.DialogResultListener;
import dialoglistener.SelectionChangedListener;

import scroll.BottomBarScrollListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.concurrent.NetUtilsKt;
import app.veldavel.FileChooserClient;
import app.veldavel.MultiModeWebViewClient;
import app.auth2.AuthPrefs;
import app.api.ApiRequests;
import request.ListChoiceRequest;
import links.UrlTypeResolver;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public abstract class WebFragment extends MujiBaseFragment implements DialogResultListener, StatusListener, SelectionChangedListener {

    /**
     * When null or empty, sendAnalyticsEvent sends nothing.
     */
    public String analyticsPageName;

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started.
     */
    public ActivityResultLauncher fileChooserLauncher;

    public ProgressBar progressBar;

    public WebView webView;

    /**
     * MediaStore entry inserted before the camera starts. It is deleted on cancel or when the
     * result carries another Uri, and reset after a successful result.
     */
    public Uri cameraImageUri;

    /**
     * handleFileChooserResult answers it and then sets it to null, so a second result is ignored.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * smcWebView starts true and is recomputed in onCreateView only when online; it decides
     * whether finishWithResult acts. The two trace flags make each trace stop only once.
     */
    public boolean loadingEnabled = true,
            smcWebView = true,
            createTraceActive = false,
            searchTraceActive = false,
            pageLoadFinished = false,
            loadPending = false;

    /**
     * Traces are created with the fragment. The create trace runs from onCreate to the end of
     * onCreateView, and the search trace is stopped in onDestroy only when searchTraceActive is
     * set.
     */
    public final Trace createWebviewTrace = PrefsUtil.createTrace("common_createWebview");
    public final Trace searchLoadTrace = PrefsUtil.createTrace("search_loadingWebpage_searchResultList");

    @Override
    public final void onDialogResult(int requestCode) {

        // 1005 is the code showAlertDialog passes, so that dialog's result finishes the activity.
        if (requestCode == 1005) {

            getActivity().finish();
        }

        // The two checks are independent. 403 opens ModalActivity hosting RestoreMailFragment,
        // started from the activity so the result goes to the activity.
        if (403 == requestCode) {

            Intent intent = new Intent(getContext(), ModalActivity.class);

            intent.putExtra("fragmentClass", RestoreMailFragment.class);

            getActivity().startActivityForResult(intent, 0);
        }
    }

    @Override
    public final void onSelectionChanged(int requestCode, int selected) {

        // selected is -1 for cancel, 0 for camera and 1 for picker; any other value leaves the
        // callback unanswered.
        if (requestCode == 1) {

            if (selected == -1) {

                this.filePathCallback.onReceiveValue(null);

                this.filePathCallback = null;

            } else if (selected == 0) {

                Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {

                    String fileName = System.currentTimeMillis() + ".jpg";
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(android.provider.MediaStore.Images.Media.TITLE, fileName);
                    contentValues.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                    // The insert makes an empty entry whose Uri is passed as EXTRA_OUTPUT, so the
                    // camera writes the picture there.
                    this.cameraImageUri = getContext().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, this.cameraImageUri);

                    // Request code 2 sends the result to handleFileChooserResult through
                    // onActivityResult.
                    startActivityForResult(takePictureIntent, 2);

                } else {

                    // With no camera app, the page's file input gets null instead of waiting.
                    this.filePathCallback.onReceiveValue(null);

                    this.filePathCallback = null;
                }

            } else if (selected == 1) {

                PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build();

                // The result arrives in the lambda registered in onCreate.
                this.fileChooserLauncher.launch(pickRequest);
            }
        }
    }

    @Override
    public void loadData() {
    }

    public abstract String getStartUrl();

    /**
     * Subclasses may override this; onCreateView installs its result in place of the plain
     * WebViewClient set first.
     */
    public WebViewClient createWebViewClient() {

        return new MultiModeWebViewClient(this, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 2 is the camera result. 301 with 401 finishes the activity, and any other code with
        // result 410 passes 410 up before finishing.
        if (requestCode == 2) {

            handleFileChooserResult(resultCode, data);

        } else if (requestCode == 301 && resultCode == 401) {

            getActivity().finish();

        } else {

            MainActivityState selectedTab = MainActivity.selectedTab;

            if (resultCode == 410 && getActivity() != null) {

                getActivity().setResult(410);

                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.createWebviewTrace.start();
        this.createTraceActive = true;

        MujiApplication.addStatusListener(this);

        // A picked Uri becomes RESULT_OK with an Intent carrying it; null becomes RESULT_CANCELED.
        // That matches the shape of the camera result.
        this.fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> handleFileChooserResult(uri != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, uri != null ? new Intent().setData((android.net.Uri) uri) : null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root gets no layout parameters from container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_web, null);

        PassportUtils.animateBottomBar(getActivity());

        this.progressBar = view.findViewById(R.id.web_progress_bar);

        if (getActivity() != null) {

            AuthenticatedActivity activity = (AuthenticatedActivity) getActivity();

            if (activity != null && getContext() != null) {

                // When offline, no WebView is set up and webView stays null.
                if (activity.isOnline()) {

                    // smcWebView is true only when the arguments contain "requestCodeSMCWebView".
                    this.smcWebView = getArguments() != null && getArguments().containsKey("requestCodeSMCWebView");

                    this.webView = view.findViewById(R.id.web_view);
                    WebView webView = this.webView;

                    webView.setOnScrollChangeListener(new BottomBarScrollListener(this));
                    webView.setWebViewClient(new WebViewClient());

                    final WebSettings webSettings = webView.getSettings();

                    webSettings.setDomStorageEnabled(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setGeolocationEnabled(true);

                    webView.setWebChromeClient(new FileChooserClient(this, 1));

                    Context context = getContext();
                    UrlTypeResolver.appendAppUserAgent(webView, context);

                    String userAgent = webSettings.getUserAgentString();
                    NetUtilsKt.logCallerTrace();

                    setProgressVisible(true);

                    webView.setWebViewClient(createWebViewClient());

                    // JavaScript is enabled above, so page scripts can reach this object under the
                    // name "AnalyticsWebInterface".
                    webView.addJavascriptInterface(new AnalyticsBridge(getContext()), "AnalyticsWebInterface");

                    ApiRequests apiRequests = new ApiRequests(getContext());
                    String today = new SimpleDateFormat("yyyy/MM/dd", LocaleConstants.LOCALE).format(new Date());

                    // The page loads directly only when an auto-login date is stored and the login
                    // has not expired. Otherwise the redirect request carries today's date
                    // formatted as yyyy/MM/dd.
                    if (!TextUtils.isEmpty(AuthPrefs.getStringPref(getContext(), "auto_login_last_date")) && !PassportUtils.isLoginExpired(getContext())) {

                        webView.loadUrl(getStartUrl());

                    } else {

                        apiRequests.requestRedirect(getStartUrl(), new ListChoiceRequest(this, apiRequests, today, 19, false));
                    }

                } else {

                    setProgressVisible(false);

                    if (!TextUtils.isEmpty(getStartUrl())) {

                        ContextData contextData = new ContextData();
                        contextData.setProp9("9901：");

                        // Tracks the start URL with the fixed prop9 value before showing the
                        // login-required alert.
                        AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getStartUrl(), contextData);
                    }

                    AlertDialogFragment dialog = AlertDialogFragment.newInstance(getContext().getString(R.string.login_required_message));

                    dialog.show(getActivity().getSupportFragmentManager());
                }
            }
        }

        // Runs on both paths, so the create trace stops even when offline or detached.
        if (this.createTraceActive) {

            this.createWebviewTrace.stop();
            this.createTraceActive = false;
        }

        return view;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        MujiApplication.statusListeners.remove(this);

        if (this.searchTraceActive) {

            this.searchLoadTrace.stop();
            this.searchTraceActive = false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 1002 leads to the storage check, whose request uses 1003. An empty grantResults counts
        // as a denial, and a denial answers the callback with null after the alert.
        if (requestCode == 1002) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                requestStoragePermission();

            } else {

                showAlert(getString(R.string.A_area24_084));

                this.filePathCallback.onReceiveValue(null);
            }

        } else if (requestCode == 1003) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                showImageSourceDialog();

            } else {

                showAlert(getString(R.string.A_area24_087));

                this.filePathCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onResume() {

        // Clears the shared pending callback before the superclass resume runs.
        MujiApplication.appState.pendingCallback = null;

        super.onResume();
    }

    public final void requestStoragePermission() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // From API 33 the write permission is not requested, and the dialog opens at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                showImageSourceDialog();

            } else {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
            }

        } else {

            showImageSourceDialog();
        }
    }

    public final void handleFileChooserResult(int resultCode, Intent data) {

        // A null callback means nothing is waiting, for example after a result was already
        // delivered.
        if (this.filePathCallback == null) {

            return;
        }

        // On cancel the page gets null, and any camera entry is deleted so no empty image is left.
        if (resultCode != Activity.RESULT_OK) {

            this.filePathCallback.onReceiveValue(null);

            if (this.cameraImageUri != null) {

                getContext().getContentResolver().delete(this.cameraImageUri, null, null);
            }

            return;
        }

        if (data != null) {

            android.net.Uri fileUri = data.getData();

            if (fileUri != null) {

                // A picked Uri makes the inserted camera entry unused, so it is removed before the
                // picked Uri is delivered.
                if (this.cameraImageUri != null) {

                    getContext().getContentResolver().delete(this.cameraImageUri, null, null);
                }

                this.filePathCallback.onReceiveValue(new Uri[]{fileUri});

            } else {

                deliverFileUris(data);
            }

        } else {

            deliverFileUris(data);
        }

        // Reset so that a later result is ignored and the next camera use inserts a fresh entry.
        this.filePathCallback = null;
        this.cameraImageUri = null;
    }

    public final void deliverFileUris(Intent data) {
        Uri[] uris;
        // Prefers the Uri in the Intent and falls back to cameraImageUri. A camera result with no
        // data therefore delivers the inserted entry as a one-element array, and null when both
        // are missing.
        Uri fileUri = (data != null && data.getData() != null) ? data.getData() : null;
        Uri uri = fileUri;

        if (uri == null) {
            uri = this.cameraImageUri;
        }

        this.cameraImageUri = uri;

        if (this.cameraImageUri != null) {

            uris = new Uri[]{this.cameraImageUri};

        } else {

            uris = null;
        }

        this.filePathCallback.onReceiveValue(uris);
    }

    public final void showImageSourceDialog() {

        // Options come from image_pick_options, and the index chosen returns to onSelectionChanged
        // with this fragment as listener.
        ListDialogFragment dialog = ListDialogFragment.create(this, null, getResources().getStringArray(R.array.image_pick_options));

        dialog.show(getParentFragmentManager(), "ListDialogFragment");
    }

    // Chooses the redirect target depending on whether the package named in resources is installed
    public final String resolveRedirectUrl(String redirectUrl) {

        // With no context the URL is returned unchanged.
        if (getContext() != null) {

            PackageManager pm = getContext().getPackageManager();

            boolean appInstalled = false;

            try {

                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves appInstalled false.
                pm.getPackageInfo(getString(R.string.close_app_package), 0);

                appInstalled = true;

            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // close_summer_normal_url becomes close_summer_adbpgj_url only when the package is
            // installed. The two winter URLs also load close_summer_normal_url into webView as a
            // side effect. Any other URL passes through unchanged.
            if (appInstalled && redirectUrl.equals(getString(R.string.close_summer_normal_url))) {

                redirectUrl = getString(R.string.close_summer_adbpgj_url);

            } else if (redirectUrl.equals(getString(R.string.close_winter_normal_url)) ||
                    (!appInstalled && redirectUrl.equals(getString(R.string.close_winter_app_url)))) {

                redirectUrl = getString(R.string.close_summer_ie_url);

                // webView is set only in the online branch of onCreateView.
                this.webView.loadUrl(getString(R.string.close_summer_normal_url));

            } else if (redirectUrl.equals(getString(R.string.close_winter_app_url))) {

                redirectUrl = getString(R.string.close_summer_adbpgj_url);

                this.webView.loadUrl(getString(R.string.close_summer_normal_url));
            }
        }

        return redirectUrl;
    }

    public final void setProgressVisible(boolean visible) {

        // Null before onCreateView, so calls made earlier do nothing.
        if (this.progressBar == null) {

            return;
        }

        this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void sendAnalyticsEvent() {

        if (!TextUtils.isEmpty(this.analyticsPageName)) {

            ContextData contextData = new ContextData();
            contextData.setVariable19(this.analyticsPageName);

            AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.app_action_completed), contextData);
        }
    }

    /**
     * Static helpers let collaborators such as the WebView clients read state and start actions on
     * a fragment.
     */
    public static boolean isSmcWebView(WebFragment fragment) {

        return fragment.smcWebView;
    }

    public static void showAlertDialog(WebFragment fragment) {

        // Request code 1005 makes onDialogResult finish the activity. The dialog cannot be
        // cancelled, so it closes only through its button.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(1005, fragment, fragment.getString(R.string.error_443_message));

        dialog.setCancelable(false);

        dialog.show(fragment.getFragmentManager());
    }

    public static void finishWithResult(WebFragment fragment, int result) {

        // Acts only for SMC web views on an attached fragment: it sends the analytics event, then
        // returns RESULT_OK with the result under "toQuadaVex" and finishes. Otherwise it does
        // nothing.
        if (fragment.smcWebView && fragment.getActivity() != null) {

            fragment.sendAnalyticsEvent();

            Intent intent = new Intent();

            intent.putExtra("toQuadaVex", result);

            fragment.getActivity().setResult(Activity.RESULT_OK, intent);

            fragment.getActivity().finish();
        }
    }

    public static void trackAnalyticsStatic(WebFragment fragment) {

        fragment.sendAnalyticsEvent();
    }
}
