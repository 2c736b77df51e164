/*
 * Hosts a JavaScript-enabled WebView that loads the JAN code's product page and answers the page's
 * file inputs. onViewCreated configures the WebView, sets the header through loadData and then
 * loads buildStartUrl. For a file request, fileChooserParams and filePathCallback are shared
 * state: a permission result leads to openFileChooser, and onActivityResult hands the chosen URIs
 * to filePathCallback and then clears it. The camera's MediaStore entry in cameraImageUri is
 * deleted again when a picked file or a cancel leaves it unused.
 */
package net.velnebex.passport.android.fragment.web;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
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

import app.handler3.PassportUtils;
import app.url.UrlBuilder;
import app.veldavel.FileChooserClient;
import app.veldavel.MultiModeWebViewClient;
import app.webview.AnalyticsBridge;
import links.UrlTypeResolver;
import navigation.FragmentBackHandler;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

/**
 * Product page for a JAN code (a scanned barcode, a deep link or a delivery list row) in a
 * WebView, shown in WebViewActivity or the main screen. The arguments carry "jan_code",
 * "product_name" and "share_url". The page's links are handled by MultiModeWebViewClient (mode 3)
 * and its file inputs, including camera capture, by FileChooserClient (type 4).
 */
public class MultipleChoiceProductWebFragment extends MujiBaseFragment implements FragmentBackHandler {

    public WebView webView;
    public ProgressBar progressBar;
    /** The first visited-history update belongs to the start page, whose header loadData sets. */
    public boolean skipNextVisit = true;
    public boolean sessionExpiredFlag = false;
    /**
     * The WebView's pending file request; it is set to null after each answer, so onActivityResult
     * and denied answer a request at most once and ignore results when none is pending.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Read by openFileChooser for the accept types and the single or multiple mode, so it must be
     * set before the chooser opens.
     */
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * MediaStore image entry that the camera app writes into; it exists before the capture, which
     * is why it has to be deleted when it ends up unused.
     */
    public Uri cameraImageUri;

    /**
     * Static and null-tolerant so it can be called with a view that is gone; it looks the bar up
     * by id rather than using the progressBar field.
     */
    public static void setProgressVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.findViewById(R.id.web_progress_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        showBackButton();
    }

    /** Goes back in the page history; with none left the hosting activity finishes. */
    @Override
    public final boolean onBackPressed() {
        if (!TextUtils.isEmpty(UrlTypeResolver.getPreviousUrl(webView))) {
            return true;
        }
        getActivity().finish();
        return true;
    }

    /** The product page of the JAN code on the net store. */
    public final String buildStartUrl() {
        // With no arguments or no jan_code, the path is formatted with an empty code rather than
        // the text null.
        String janCode = getArguments() == null ? null : getArguments().getString("jan_code");
        return UrlBuilder.build(getContext().getString(R.string.url_domain),
                getContext().getString(R.string.multiple_choice_product_path, janCode == null ? "" : janCode), true);
    }

    /**
     * Opens a chooser for any openable file narrowed by the page's accept types, with a camera
     * capture into a MediaStore entry created up front as an initial intent (request code 1).
     */
    public final void openFileChooser() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture entry is created only when some app handles the capture; otherwise
        // cameraImageUri is not set here.
        if (captureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        }
        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentIntent.setType("*/*");
        contentIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
        contentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        startActivityForResult(Intent.createChooser(contentIntent, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent}), 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results that arrive with no pending request, are ignored.
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        if (resultCode == android.app.Activity.RESULT_OK) {
            Uri picked = data == null ? null : data.getData();
            if (picked != null && cameraImageUri != null) {
                // A file was picked, so the unused camera entry goes.
                getContext().getContentResolver().delete(cameraImageUri, null, null);
            }
            // A returned data URI wins; with none, as when the camera wrote to EXTRA_OUTPUT and
            // returned no data, the capture entry is the answer.
            Uri result = picked != null ? picked : cameraImageUri;
            // Several picked files come back as clip data and replace the single result, for
            // example three URIs for a multiple-selection input.
            Uri[] uris = PassportUtils.clipDataUris(data);
            if (uris != null) {
                filePathCallback.onReceiveValue(uris);
            } else {
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            }
        } else {
            // A cancelled or failed chooser answers null so the request does not stay pending, and
            // the never-filled camera entry is dropped.
            filePathCallback.onReceiveValue(null);
            if (cameraImageUri != null) {
                getContext().getContentResolver().delete(cameraImageUri, null, null);
            }
        }
        filePathCallback = null;
    }

    /**
     * 1002 is the camera grant and 1003 the storage grant (asked in that order by
     * FileChooserClient); a denial shows an alert and answers the file input with null.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each request here asks for a single permission.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 1002) {
            if (!granted) {
                denied(R.string.permission_camera_denied);
            } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
            } else {
                openFileChooser();
            }
        } else if (requestCode == 1003) {
            if (granted) {
                openFileChooser();
            } else {
                denied(R.string.permission_storage_denied);
            }
        }
    }

    private void denied(int messageId) {
        // The alert tells the member why, and the null answer closes the page's file request.
        AlertDialogFragment.newInstance(getString(messageId)).showDialog(getFragmentManager());
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // A detached fragment stops here and leaves webView null; onPause and onResume check for
        // that.
        if (context == null) {
            return;
        }
        progressBar = (ProgressBar) view.findViewById(R.id.web_progress_bar);
        webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new FileChooserClient(this, 4));
        UrlTypeResolver.appendAppUserAgent(webView, context);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 3));
        // Page scripts reach AnalyticsBridge under the name AnalyticsWebInterface.
        webView.addJavascriptInterface(new AnalyticsBridge(context), "AnalyticsWebInterface");
        setProgressVisible(view, true);
        // loadData runs before the first load so the header is already set when the start page
        // appears.
        loadData();
        webView.loadUrl(buildStartUrl());
    }

    @Override
    public final void onPause() {
        if (webView != null) {
            // Suspends the WebView's extra processing, such as animations and geolocation, while
            // the fragment is paused; onResume restores it after the fragment resumes.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
