/*
 * Shows a web page for restoring an account through an SNS login, then finishes the restore with
 * an API call once the page hands back its result. onCreateView loads the restore page with
 * barcode, auth key and timestamp headers. RestoreWebViewClient intercepts custom-scheme links,
 * and a result link carrying restoreType, restoreId, restoreKey and result_code 0 leads to
 * submitRestore. The answer to that call arrives in RestoreCallback and ends in a dialog whose
 * button context comes back through onDialogResult or onErrorDialogButton. File uploads from the
 * page go through onShowFileChooser, the camera and storage permission requests, launchFileChooser
 * and onActivityResult, which share mFileCallback, myFileChooserParams and mImageUri.
 */
package net.velnebex.passport.android.fragment.other;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.concurrent.NetUtilsKt;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.handler3.CaldaToHelper;
import app.handler3.PassportUtils;
import app.url.UrlBuilder;
import app.net2.RequestParams;
import dialoglistener.DialogResultListener;
import links.UrlTypeResolver;
import request.RequestFactory;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

/**
 * Dialogs are created here with this fragment and a button context number, 1 or 2. onDialogResult
 * and onErrorDialogButton branch on that number.
 */
public class RestoreSNSFragment extends MujiBaseFragment implements DialogResultListener {
    /**
     * Null until onCreateView runs, which is why the key listener, onPause and onResume check it
     * first.
     */
    public WebView myWebView = null;
    /**
     * The page's pending upload callback, held from onShowFileChooser until a permission denial,
     * the chooser result or deliverFileResult answers it.
     */
    public ValueCallback<Uri[]> mFileCallback;
    /**
     * MediaStore entry created as the camera's output target. It is deleted when the chooser is
     * cancelled or when a picked file replaces it.
     */
    public Uri mImageUri;
    /**
     * Parameters the page gave with its upload request. launchFileChooser reads their accept types
     * and mode, so they must be stored before it runs.
     */
    public WebChromeClient.FileChooserParams myFileChooserParams;
    /**
     * Made visible in onCreateView, and hidden when a page starts loading or when the restore
     * request answers.
     */
    public ProgressBar progressBar;

    /**
     * True when neither a barcode nor an app auth key is stored. The header buttons then finish
     * the activity instead of popping the fragment back stack.
     */
    public boolean doClose = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.webview, null);
        progressBar = view.findViewById(R.id.progress_web_setting);
        progressBar.setVisibility(View.VISIBLE);

        myWebView = view.findViewById(R.id.webView);

        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.setWebViewClient(new RestoreWebViewClient());
        UrlTypeResolver.appendAppUserAgent(myWebView, this.getContext());
        // Consumes only the key-up of BACK, and only while the WebView has history to go back to.
        // Returning false for every other event leaves the key to the activity.
        myWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (myWebView != null) {
                    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        if (myWebView.canGoBack()) {
                            myWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Extra HTTP headers sent with the page request
        HashMap<String, String> postParams = new HashMap<>();

        // Stays empty when no app context is available or the stored preference is empty.
        String barcodeNo = "";
        Context context = PassportUtils.getAppContext(this.getActivity());
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String bar = prefs.getString("barcodeNo", "");
            if (bar != null && !bar.equals("")) {
                barcodeNo = bar;
            }
        }
        // Whole seconds since the epoch; for example 5250 ms divided by 1000L gives 5.
        long unixTime = System.currentTimeMillis() / 1000L;
        // The stored app auth key, used as the salt. isEmpty is called on it below, so it must not
        // be null.
        String salt = AuthPrefs.getAppAuthKey(getContext());

        // Computed before salt is replaced below, so it reflects what was stored, not the
        // fallback.
        this.doClose = barcodeNo.isEmpty() && salt.isEmpty();

        // With nothing stored, the built-in first_salt string is used, so a key can still be
        // produced.
        if (barcodeNo.isEmpty() && salt.isEmpty()) {
            salt = getString(R.string.first_salt);
        }
        // The challenge is derived from this same unixTime, which is also sent as app_timestamp,
        // so the two values belong together.
        String challenge = RequestFactory.createAppAuthKey(unixTime, salt);

        // These header names use snake_case barcode_no, while submitRestore sends barcodeNo to the
        // API.
        postParams.put("barcode_no", barcodeNo);
        postParams.put("app_auth_key", challenge);
        postParams.put("app_timestamp", String.valueOf(unixTime));

        String restorePath = getString(R.string.web_url_restore_sns);
        String url = UrlBuilder.buildWebUrl(
            getString(R.string.url_corporate_domain),
            restorePath,
            true);

        String.valueOf(unixTime);

        myWebView.loadUrl(url, postParams);


        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setGeolocationEnabled(true);

        // The chrome client decides geolocation prompts and file chooser requests from the page.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin has the same host as the
                // restore page, compared by isSameHost. The final false means the decision is not
                // retained.
                callback.invoke(origin, isSameHost(origin, url), false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept so onActivityResult or onRequestPermissionsResult can answer the page
                // later.
                mFileCallback = filePathCallback; // save the callback
                myFileChooserParams = fileChooserParams;

                // Permissions are requested one at a time: camera (1002) first, then storage
                // (1003), then the chooser opens. Returning true tells the WebView this fragment
                // will answer the callback itself.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1002);
                } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                } else {
                    launchFileChooser();
                }
                return true;
            }
        });


        // The header buttons belong to the activity's layout, not to this fragment's view, so they
        // are looked up through getActivity.
        View btnBack = getActivity().findViewById(R.id.header_back_button);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty result from getPreviousUrl leaves the screen. That means finish
                // when doClose is set, otherwise popping the back stack. A non-empty result leads
                // to nothing more here.
                String js = UrlTypeResolver.getPreviousUrl(myWebView);
                if (TextUtils.isEmpty(js)) {
                    if (doClose == true) {
                        getActivity().finish();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                }
            }
        });

        // Unlike the back button, closing ignores the WebView history and always leaves the
        // screen.
        View btnClose = getActivity().findViewById(R.id.header_close_button);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClose == true) {
                    getActivity().finish();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });

        return view;
    }


    /**
     * Context 1 comes from the restore success dialog: the activity ends with result code 410 and
     * an empty intent. Any other context acts as a back press.
     */
    @Override
    public void onDialogResult(int mainButtonContext) {
        if (mainButtonContext == 1) {
            getActivity().setResult(410, new Intent());
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Only context 2 is acted on; error dialogs built here all pass 2, so their button acts as a
     * back press.
     */
    public void onErrorDialogButton(int mainButtonContext) {
        if (mainButtonContext == 2) {
            getActivity().onBackPressed();
        }
    }




    /**
     * Static, so RestoreWebViewClient can call it with the outer fragment. Order matters:
     * ApiRequests is built first, RequestFactory.init then sets the shared context and timestamp,
     * and only after that are the preferences and auth key read.
     */
    public static void submitRestore(RestoreSNSFragment fragment, String restoreType, String restoreId, String restoreKey) {
        final ApiRequests request = new ApiRequests(fragment.getActivity());
        final RestoreCallback callback = new RestoreCallback(fragment);

        // Initializes the shared auth context and timestamp
        RequestFactory.init(request.context);
        RequestParams parameters = new RequestParams();

        String barcodeNo = "";
        // This reads RequestFactory.context, which the constructor above has just set, so that
        // constructor must run first.
        Context context = PassportUtils.getAppContext(RequestFactory.context);
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String bar = prefs.getString("barcodeNo", "");
            if (bar != null && !bar.equals("")) {
                barcodeNo = bar;
            }
        }

        // When a barcode was found, the preference is read again through the same context.
        if (!barcodeNo.isEmpty()) {
            barcodeNo = "";
            context = PassportUtils.getAppContext(RequestFactory.context);
            if (context != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String pref = prefs.getString("barcodeNo", "");
                if (pref != null && !pref.equals("")) {
                    barcodeNo = pref;
                }
            }
        }


        // Same rule as in onCreateView: the stored app auth key is the salt when present,
        // otherwise first_salt. Here the timestamp comes from RequestFactory instead of the clock.
        String authKey;

        if (!TextUtils.isEmpty(AuthPrefs.getAppAuthKey(RequestFactory.context))) {
            authKey = RequestFactory.createAppAuthKey(
                RequestFactory.timestamp, AuthPrefs.getAppAuthKey(RequestFactory.context));
        } else {
            authKey = RequestFactory.createAppAuthKey(
                RequestFactory.timestamp, RequestFactory.context.getString(R.string.first_salt));
        }

        parameters.params.put("barcodeNo", barcodeNo);
        parameters.params.put("app_auth_key", authKey);
        // This must be the same RequestFactory.timestamp that went into authKey, or the key will not
        // match.
        parameters.params.put("app_timestamp", String.valueOf(RequestFactory.timestamp));
        // restoreType, restoreId and restoreKey are passed through as parsed from the page's
        // result link.
        parameters.params.put("restoreType", restoreType);
        parameters.params.put("restoreId", restoreId);
        parameters.params.put("restoreKey", restoreKey);


        // The answer to this request arrives in RestoreCallback: onSuccess, onError2 or
        // onFailure2.
        String url = UrlBuilder.buildApiUrl(
            MujiApplication.instance.getString(R.string.url_corporate_domain),
            MujiApplication.instance.getString(R.string.api_restore_account));
        request.request(url, callback, parameters, false);
    }

    /**
     * Compares only host names, ignoring case, scheme and port. For example, the same host with
     * different letter case in origin and page URL gives true. A null origin host, a null page
     * host or an unparsable string gives false.
     */
    private static boolean isSameHost(String origin, String pageUrl) {
        try {
            String originHost = new URI(origin).getHost();
            String pageHost = new URI(pageUrl).getHost();
            return originHost != null && originHost.equalsIgnoreCase(pageHost);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * The mainButtonContext passed here is the number the button handlers later branch on.
     */
    public static void showErrorDialog(RestoreSNSFragment fragment, String title, String message, int mainButtonContext) {
        ErrorDialogNeutralButtonFragment.newInstance(fragment, mainButtonContext, title, message).showDialog(fragment.getFragmentManager());
    }

    /**
     * Static bridge so the static RestoreCallback can hide the spinner on its fragment.
     */
    public static void requestCompleted(RestoreSNSFragment fragment) {
        fragment.onRequestCompleted();
    }

    /** Hides the spinner once the restore request has answered. */
    public void onRequestCompleted() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Answer of the restore request: on success the returned barcode and salt are stored and the
     * success dialog (context 1) closes the screen with result 410; any failure shows the restore
     * error (context 2, goes back).
     */
    public static final class RestoreCallback implements LoadListener {
        /**
         * The fragment the answer is delivered to: its context stores the values and its fragment
         * manager shows the dialogs.
         */
        public final RestoreSNSFragment fragment;

        public RestoreCallback(RestoreSNSFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The spinner is hidden before anything else, so it is gone even if storing the values
            // fails.
            requestCompleted(fragment);
            // A null response is treated like one with missing fields. optString falls back to an
            // empty string.
            String barcodeNo = response == null ? "" : response.optString("barcodeNo", "");
            if (!barcodeNo.isEmpty()) {
                // Empty values are not stored, so a previously stored barcode or key stays in
                // place.
                AuthPrefs.putEncryptedPref(fragment.getContext(), "barcodeNo", barcodeNo);
            }
            String salt = response == null ? "" : response.optString("app_auth_salt", "");
            if (!salt.isEmpty()) {
                AuthPrefs.setAppAuthKey(fragment.getContext(), salt);
            }
            // Not cancelable, so the user must press the button, which reaches onDialogResult with
            // context 1 and closes the screen with result 410.
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment, 1, fragment.getString(R.string.restore_success));
            dialog.setCancelable(false);
            dialog.showDialog(fragment.getFragmentManager());
        }

        @Override
        public void onError2(int code) {
            // The error code is dropped; an error takes the same path as a failure with no
            // message.
            onFailure2(null);
        }

        @Override
        public void onFailure2(String message) {
            // The message argument is not shown; the dialog always uses the fixed restore error
            // texts.
            requestCompleted(fragment);
            showErrorDialog(fragment, fragment.getString(R.string.restore_failed_error),
                fragment.getString(R.string.restore_failed_error_description), 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one launchFileChooser starts the chooser with.
        if (requestCode == 1) {
            if (null == mFileCallback) return;

            // On cancel the page receives null and the empty camera entry is removed.
            // mFileCallback is not cleared on this path.
            if (resultCode != Activity.RESULT_OK) {
                mFileCallback.onReceiveValue(null);
                if (mImageUri != null) {
                    getContext().getContentResolver().delete(mImageUri, null, null);
                }
            } else {
                if (null != data) {
                    Uri result_uri = data.getData();
                    if (null != result_uri) {
                        // A picked file wins over the camera, so the unused camera entry is
                        // deleted before the page gets the file's URI.
                        if (mImageUri != null) {
                            getContext().getContentResolver().delete(mImageUri, null, null);
                        }
                        mFileCallback.onReceiveValue(new Uri[]{result_uri});
                    } else {
                        // Without a data URI, deliverFileResult tries clip data first and then
                        // falls back to the camera output in mImageUri.
                        deliverFileResult(data);
                    }
                } else {
                    deliverFileResult(data);
                }
                mFileCallback = null;
            }
        } else if (requestCode == 301 && resultCode == 401) {
            getActivity().finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for 1002 leads to the storage check, which may itself request 1003; the chooser
        // opens after that. A denial, or a cancelled request, answers the page with null.
        if ((requestCode != 1002 && requestCode != 1003) || null == mFileCallback) return;
        // An empty grantResults means the request was cancelled, which is handled like a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            mFileCallback.onReceiveValue(null);
            mFileCallback = null;
        } else if (requestCode == 1002 && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
        } else {
            launchFileChooser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a chooser that offers the camera alongside a file picker. The camera gets a fresh
     * MediaStore entry, named from the current millis such as 1234.jpg, as its output only when
     * some app can handle capture. The camera intent is added to the initial intents either way.
     */
    public void launchFileChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            String imageFileName = System.currentTimeMillis() + ".jpg";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imageFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, myFileChooserParams.getAcceptTypes());
        // Multiple selection is allowed only when the page asked for MODE_OPEN_MULTIPLE.
        contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, myFileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);

        Intent intentArray[] = new Intent[1];
        intentArray[0] = takePictureIntent;

        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // The result returns to onActivityResult under request code 1.
        startActivityForResult(chooserIntent, 1);
    }

    /**
     * Picks what to hand the page, in this order: URIs from clip data (multiple picks), then the
     * intent's data URI, then the camera output in mImageUri. It returns true when the page got at
     * least one URI and false when it got null. For example, a camera capture with no data URI
     * delivers mImageUri. It calls mFileCallback without a null check, so callers must have
     * checked it.
     */
    public final boolean deliverFileResult(Intent intent) {
        Uri[] uris = PassportUtils.clipDataUris(intent);
        if (uris != null) {
            mFileCallback.onReceiveValue(uris);
            return true;
        }
        Uri result_uri;
        result_uri = (null == intent || null == intent.getData()) ? mImageUri : intent.getData();
        mImageUri = result_uri;
        if (null != result_uri) {
            mFileCallback.onReceiveValue(new Uri[]{result_uri});
            return true;
        } else {
            mFileCallback.onReceiveValue(null);
            return false;
        }
    }


    /**
     * Inner class, so it reads the fragment's WebView, progress bar and activity directly.
     */
    public class RestoreWebViewClient extends WebViewClient {
        /**
         * While handler is null, onPageFinished moves focus into the page.
         */
        public Handler handler = null;

        @Override
        public void onPageFinished(WebView view, String url) {
            handleSessionError(getContext(), url);
            if (handler == null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Hides the spinner shown by onCreateView as soon as the first page starts loading.
            progressBar.setVisibility(View.GONE);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            // 空のHTMLを読み込ませてWEBのエラーが表示されないようにする
            myWebView.loadDataWithBaseURL(null, "<html><head></head><body></body></html>", "text/html", "UTF-8", null);
            // The dialog is skipped once the fragment is no longer added (removed or detached),
            // because getString and the dialog need an attached fragment.
            if (isAdded()) {
                showErrorDialog(RestoreSNSFragment.this, getString(R.string.network_error), getString(R.string.network_error_description), 2);
            }
        }

        /**
         * Custom-scheme links are matched by authority first. Then come tel links, links matching
         * the filter pattern and links matching the block pattern. A remaining custom-scheme link
         * is read as the SNS restore result. Anything else is left to the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            try {
                URI uri = new URI(url);
                // In MainActivity the navigation host pops back; in any other activity the
                // activity finishes. Both are skipped when the fragment has no activity, but the
                // link is still consumed.
                if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("windowclose")) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof MainActivity) {
                            CustomNavHostFragment hostFragment = (CustomNavHostFragment) getActivity()
                                    .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                            hostFragment.getNavController().popBackStack();
                        } else {
                            getActivity().finish();
                        }
                    }
                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("prepaidcharge")) {
                    // Opens the prepaid charge screen in ModalActivity, which receives the
                    // fragment class as an extra.
                    Intent intent = new Intent(getContext(), ModalActivity.class);
                    intent.putExtra("fragmentClass", PrepaidChargeFragment.class);
                    startActivity(intent);

                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("print")) {
                    String fileName = getString(R.string.pdf_file_name);
                    // Prints the page currently shown in the WebView, using the pdf_file_name
                    // string as the job's document name.
                    PrintDocumentAdapter printAdapter = myWebView.createPrintDocumentAdapter(fileName);
                    PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
                    printManager.print("MujiPassportPrintJob", printAdapter, null);
                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("caldato")) {
                    // Hands the context, this fragment and the progress bar to
                    // CaldaToHelper.start.
                    CaldaToHelper.start(getContext(), RestoreSNSFragment.this, progressBar);

                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cart_countupdate")) {
                    // Asks ApiRequests to refresh the cart count, passing false.
                    new ApiRequests(getContext()).refreshCartCount(false);
                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("app_review")) {
                    /*
                        null
                        type=complete_product_purchase
                        type=favorite_product
                        type=favorite_article
                    */
                    if (uri.getQuery() != null) {
                        // Each type pair is checked on its own. For example, type=favorite_product
                        // splits into type and favorite_product, and a review is requested only if
                        // favoriteProductReview is on. Pairs without a value are skipped, and
                        // unknown types do nothing.
                        String[] params = uri.getQuery().split("&");
                        for (String p : params) {
                            String[] kv = p.split("=");
                            if (kv.length < 2) continue;
                            if (kv[0].equals("type")) {
                                if (kv[1].equals("complete_product_purchase")) {
                                    if (MujiApplication.config.completePurchaseReview) {
                                        PassportUtils.requestReview(getContext(), getActivity());
                                    }
                                } else {
                                    if (kv[1].equals("favorite_product")) {
                                        if (MujiApplication.config.favoriteProductReview) {
                                            PassportUtils.requestReview(getContext(), getActivity());
                                        }
                                    } else {
                                        if (kv[1].equals("favorite_article")) {
                                            if (MujiApplication.config.favoriteArticleReview) {
                                                PassportUtils.requestReview(getContext(), getActivity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cartclose")) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof MainActivity) {
                            CustomNavHostFragment hostFragment = (CustomNavHostFragment) getActivity()
                                    .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                            hostFragment.getNavController().popBackStack();
                        } else {
                            getActivity().finish();
                        }
                    }
                    return true;
                } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("open_net_store")
                        && getActivity() != null) {
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        CustomNavHostFragment hostFragment = (CustomNavHostFragment) getActivity()
                                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                        hostFragment.getNavController().popBackStack();
                        // After popping the current destination, MainActivity is asked to show its
                        // showVelvaZa screen.
                        mainActivity.showVelvaZa();
                    } else {
                        // Outside MainActivity, the launcher is told through toVelvaZa=true and
                        // RESULT_OK, then this activity closes.
                        Intent intent = new Intent();
                        intent.putExtra("toVelvaZa", true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                // An unparsable URL skips the custom-scheme actions and goes on to the checks
                // below.
                e.getLocalizedMessage();
            }

            // The tel link is consumed even on a device with no dialer, so the WebView never tries
            // to load it.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                // 電話が利用できる端末かをチェック
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            } else if (NetUtilsKt.matchesFilterPattern(url)) {
                // 既知のアプリが開けるリンクの場合、アプリを起動する
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    String message = getString(R.string.processing_failed);
                    AlertDialogFragment.newInstance(message).showDialog(getFragmentManager());
                }

                return true;
            } else if (NetUtilsKt.matchesBlockPattern(url)) {
                // ブラウザで開くかを確認するダイアログを表示する
                OpenBrowserDialogFragment.newInstance(RestoreSNSFragment.this, url).showDialog(getFragmentManager());
                return true;
            } else if (url.startsWith("mujipassport")) {
                // アプリ(SNS認証結果)に戻る
                String barcodeNo = null;
                String barcodePin = null;
                String restoreType = null;
                String restoreId = null;
                String restoreKey = null;
                String result = null;

                try {
                    URI uri = new URI(url);
                    if (uri.getQuery() != null) {
                        // Values are taken raw, without URL decoding. A repeated key keeps its
                        // last value, and a pair with no value is skipped.
                        for (String kv : uri.getQuery().split("&")) {
                            String[] params = kv.split("=");
                            if (params.length < 2) continue;
                            if (params[0].equals("barcodeNo")) {
                                barcodeNo = params[1];
                            } else {
                                if (params[0].equals("barcodePin")) {
                                    barcodePin = params[1];
                                } else {
                                    if (params[0].equals("restoreType")) {
                                        restoreType = params[1];
                                    } else {
                                        if (params[0].equals("restoreId")) {
                                            restoreId = params[1];
                                        } else {
                                            if (params[0].equals("restoreKey")) {
                                                restoreKey = params[1];
                                            } else {
                                                if (params[0].equals("result_code")) {
                                                    result = params[1];
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                    e.getLocalizedMessage();
                }

                // SNS連携APIのリクエストへ
                if (restoreType != null && restoreId != null && restoreKey != null && result != null) {
                    if (result.equals("0")) {
                        submitRestore(RestoreSNSFragment.this, restoreType, restoreId, restoreKey);
                    } else {
                        showErrorDialog(RestoreSNSFragment.this, getString(R.string.restore_failed_error),
                            getString(R.string.restore_failed_error_description),
                            2);
                    }
                } else {
                    if (result != null) {
                        // 201 and 205 share one alert text and 203 has its own. These alerts use
                        // context 2, which reaches onDialogResult and acts as a back press.
                        if (result.equals("201") || result.equals("205")) {
                            String error = getString(R.string.restore_failed_error);
                            String description = getString(R.string.settings_no_connect_twitter);
                            AlertDialogFragment.newInstance(RestoreSNSFragment.this, 2,
                                error, description).showDialog(getFragmentManager());
                        } else {
                            if (result.equals("203")) {
                                String error = getString(R.string.restore_failed_restoring_error);
                                String description = getString(R.string.restore_failed_restoring_error_description);
                                AlertDialogFragment.newInstance(RestoreSNSFragment.this, 2,
                                    error, description).showDialog(getFragmentManager());
                            } else {
                                showErrorDialog(RestoreSNSFragment.this, getString(R.string.restore_failed_error),
                                    getString(R.string.restore_failed_error_description),
                                    2);
                            }
                        }
                    } else {
                        // With no result_code at all, the general restore error is shown.
                        showErrorDialog(RestoreSNSFragment.this, getString(R.string.restore_failed_error),
                            getString(R.string.restore_failed_error_description),
                            2);
                    }
                }
                 // Every result link is consumed, so the WebView never tries to load the custom
                 // scheme.
                 return true;
            }

            // Defers to WebViewClient's own handling for any URL none of the cases above matched.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    @Override
    public void onPause() {
        // Pauses the WebView together with the fragment, before the base class pauses.
        if (myWebView != null) {
            myWebView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myWebView != null) {
            // Resumed only after the base class has resumed.
            myWebView.onResume();
        }
    }

}
