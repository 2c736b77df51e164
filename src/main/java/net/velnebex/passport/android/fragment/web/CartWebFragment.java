/*
 * Hosts the cart web page in a WebView when the activity is an online AuthenticatedActivity, and
 * hands file-chooser results back to the page. onViewCreated configures the WebView, its chrome
 * and web clients and a JavaScript analytics bridge. It then either loads the cart URL directly or
 * first requests a redirect, when no auto-login date is stored or the login has expired. Any other
 * host only logs an analytics event and shows an alert. File picks flow from launchFileChooser
 * through onActivityResult (request 1) to deliverFileResult, which share filePathCallback and
 * cameraImageUri. The permission results for requests 1002 and 1003 decide whether the chooser
 * opens.
 */
package net.velnebex.passport.android.fragment.web;

import android.Manifest;
import app.veldavel.FileChooserClient;

import app.handler3.PassportUtils;
import app.handler3.StatusListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;

import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

import navigation.FragmentBackHandler;

import request.ListChoiceRequest;

import app.url.UrlBuilder;

import app.auth2.AuthPrefs;

import app.api.ApiRequests;

import app.veldavel.MultiModeWebViewClient;

import app.webview.AnalyticsBridge;

import links.UrlTypeResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import webnav.WebNavClickListener;

import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public class CartWebFragment extends MujiBaseFragment implements FragmentBackHandler, StatusListener {

    public WebView webView;
    public ProgressBar progressBar;
    public boolean loadingEnabled = false;
    public boolean sessionExpiredFlag = false;
    /**
     * Pending page callback for chosen files. Each outcome of a file pick passes it URIs or null.
     */
    public ValueCallback filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * MediaStore entry created before the chooser opens, so a camera capture has a place to land.
     * It is deleted when the user cancels or picks another file.
     */
    public Uri cameraImageUri;

    /**
     * A null view makes this a no-op; otherwise the progress bar inside that view is shown or
     * hidden.
     */
    public static void setProgressVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.findViewById(R.id.header_progress_legacy).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    @Override
    public final boolean onBackPressed() {
        // A non-empty previous URL keeps the activity open; otherwise the activity finishes. Both
        // paths return true, so the back press is always reported as handled.
        if (!TextUtils.isEmpty(UrlTypeResolver.getPreviousUrl(webView))) {
            return true;
        }
        getActivity().finish();
        return true;
    }

    public final String buildStartUrl() {
        // The start URL is built from the cart domain and tag resources, with true passed as the
        // third argument.
        return UrlBuilder.build(getContext().getString(R.string.cartDomain), getContext().getString(R.string.cartTag), true);
    }

    /**
     * Opens a chooser whose main intent picks any openable file, narrowed by the page's accept
     * types. A camera capture is offered as an initial intent. Its output goes to a MediaStore
     * entry created up front and named from the current millis, e.g. 1234567890123.jpg. Mode 1
     * (MODE_OPEN_MULTIPLE) allows multiple picks. Request code 1 is matched in onActivityResult.
     */
    public final void launchFileChooser() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A MediaStore row is created only when some app can handle the capture intent.
        if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
            String fileName = System.currentTimeMillis() + ".jpg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", fileName);
            contentValues.put("mime_type", "image/jpeg");
            cameraImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            cameraIntent.putExtra("output", cameraImageUri);
        }
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("*/*");
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        startActivityForResult(Intent.createChooser(pickIntent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent}), 1);
    }

    /**
     * A returned data URI wins, then any returned clip data URIs; otherwise the pre-created
     * camera URI is used, since the camera
     * writes to the output extra. Passing null tells the WebView nothing was chosen.
     */
    public final void deliverFileResult(Intent intent) {
        Uri[] uris = PassportUtils.clipDataUris(intent);
        if (uris != null) {
            filePathCallback.onReceiveValue(uris);
            return;
        }
        // When the intent carries no data URI, the pre-created camera URI is used. For example,
        // after a photo capture intent.getData() is null, so the MediaStore entry is delivered.
        // The field then holds whichever URI was chosen.
        Uri uri = (intent == null || intent.getData() == null) ? cameraImageUri : intent.getData();
        cameraImageUri = uri;
        if (uri != null) {
            filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
        } else {
            filePathCallback.onReceiveValue(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 1 is the chooser started by launchFileChooser; nothing happens when no callback
        // is pending.
        if (requestCode == 1) {
            ValueCallback valueCallback = filePathCallback;
            if (valueCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // A picked file with its own URI leaves the camera entry unused, so
                            // that entry is deleted before the pick is delivered.
                            if (cameraImageUri != null) {
                                getContext().getContentResolver().delete(cameraImageUri, null, null);
                            }
                            filePathCallback.onReceiveValue(new Uri[]{data});
                        } else {
                            deliverFileResult(intent);
                        }
                    } else {
                        deliverFileResult(intent);
                    }
                    // Clearing the callback after delivery means a later result finds no pending
                    // callback and is ignored.
                    filePathCallback = null;
                } else {
                    // On cancel, the page receives null and the unused camera entry is removed.
                    valueCallback.onReceiveValue(null);
                    if (cameraImageUri != null) {
                        getContext().getContentResolver().delete(cameraImageUri, null, null);
                    }
                }
            }
        } else if (requestCode == 301 && resultCode == 401) {
            // Request 301 ending with result 401 closes the host activity; other request codes
            // have no effect here.
            getActivity().finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here pairs with the removal from MujiApplication.statusListeners in
        // onDestroy.
        MujiApplication.addStatusListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.progressBar = (ProgressBar) getActivity().getLayoutInflater().inflate(R.layout.fragment_web, null).findViewById(R.id.header_progress_legacy);
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public final void onDestroy() {
        MujiApplication.statusListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For 1002, a grant checks write-storage permission and requests it as 1003 if missing,
        // otherwise it opens the chooser. For 1003, a grant opens the chooser. Any denial shows
        // the matching alert and passes null to the page callback so the pending pick ends. Other
        // request codes are ignored.
        if (requestCode != 1002) {
            if (requestCode == 1003) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchFileChooser();
                } else {
                    showAlert(getString(R.string.permission_storage_denied));
                    filePathCallback.onReceiveValue(null);
                }
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
            } else {
                launchFileChooser();
            }
        } else {
            showAlert(getString(R.string.permission_camera_denied));
            filePathCallback.onReceiveValue(null);
        }
    }

    @Override
    public final void onResume() {
        // Each resume clears the application-wide pending callback before super.onResume runs.
        MujiApplication.appState.pendingCallback = null;
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Bails out if the fragment has been detached from its activity or context by the time the
        // view is created.
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // Both conditions must hold: the host is an AuthenticatedActivity and it reports
        // isOnline(). Otherwise the alert branch runs.
        boolean isAuthenticated = getActivity() instanceof AuthenticatedActivity && ((AuthenticatedActivity) getActivity()).isOnline();

        if (isAuthenticated) {
            View view2 = getView();
            if (view2 == null || getActivity() == null || getContext() == null) {
                return;
            }

            // The header map arguments serve as extra request headers for loadUrl and are also
            // given to the redirect callback. getArguments must be non-null here.
            HashMap hashmap = (HashMap) getArguments().getSerializable("header_map");
            WebView webView = (WebView) view2.findViewById(R.id.web_view);
            this.webView = webView;
            // DOM storage, JavaScript and geolocation are enabled. Pages are fitted with a wide
            // viewport and overview mode. Pinch zoom works without the on-screen zoom buttons.
            webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setGeolocationEnabled(true);
            this.webView.setWebChromeClient(new FileChooserClient(this, 3));
            Context context = getContext();
            UrlTypeResolver.appendAppUserAgent(this.webView, context);
            setProgressVisible(view2, true);
            this.webView.setWebViewClient(new MultiModeWebViewClient(this, 2));
            // The page reaches this bridge under the name AnalyticsWebInterface.
            this.webView.addJavascriptInterface(new AnalyticsBridge(getContext()), "AnalyticsWebInterface");
            getActivity().findViewById(R.id.header_close_button).setOnClickListener(new WebNavClickListener(this, 0));
            getActivity().findViewById(R.id.header_back_button).setOnClickListener(new WebNavClickListener(this, 1));
            ApiRequests apiRequests = new ApiRequests(getContext());
            // Today's date in year/month/day form with the app locale, passed to the redirect
            // callback.
            String today = new SimpleDateFormat("yyyy/MM/dd", LocaleConstants.LOCALE).format(new Date());
            // Two cases go through a redirect request with code 22: no stored auto-login date, or
            // an expired login. Only when a date is stored and the login is still valid does the
            // WebView load the start URL directly.
            if (TextUtils.isEmpty(AuthPrefs.getStringPref(getContext(), "auto_login_last_date"))) {
                String startUrl = buildStartUrl();
                ListChoiceRequest redirectCallback = new ListChoiceRequest(this, hashmap, today, 22, false);
                apiRequests.requestRedirect(startUrl, redirectCallback);
            } else if (PassportUtils.isLoginExpired(getContext())) {
                String startUrl = buildStartUrl();
                ListChoiceRequest redirectCallback = new ListChoiceRequest(this, hashmap, today, 22, false);
                apiRequests.requestRedirect(startUrl, redirectCallback);
            } else {
                this.webView.loadUrl(buildStartUrl(), hashmap);
            }
        } else {
            setProgressVisible(getView(), false);
            // The analytics event is sent only when the start URL is non-empty, and it is tagged
            // with a fixed prop9 value.
            if (!TextUtils.isEmpty(buildStartUrl())) {
                ContextData contextData = new ContextData();
                contextData.setProp9("9901：");
                AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), buildStartUrl(), contextData);
            }
            // The alert has no title, only the no-auth message.
            AlertDialogFragment.newInstance(null, getContext().getString(R.string.err_no_auth_activity_message)).showDialog(getActivity().getSupportFragmentManager());
        }
    }
}
