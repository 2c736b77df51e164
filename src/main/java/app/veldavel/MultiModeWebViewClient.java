/*
 * One WebViewClient serves several hosts. The mode field chooses the behaviour, and target holds
 * the host object, which each callback casts to the type that mode expects. Fragment modes 1 to 3
 * set the header layout from each visited URL's page type. On main-frame errors they blank the
 * page, report to analytics and show an alert dialog. They also consume mujipassport scheme links
 * and route tel, filtered, blocked and PDF URLs to other apps. Modes 0 and 4 only route external
 * URLs and blank their own webView on legacy errors, while view-model modes 5 and 6 hand URL
 * decisions to the model and publish title, navigation, address and error state through its
 * LiveData fields. The class keeps no mutable state of its own; every flag it reads or writes
 * lives in the host.
 */
package app.veldavel;

import android.util.Log;
import app.log.DebugLog;

import app.handler3.BuildFlavor;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.CaldaToHelper;
import app.handler3.PassportUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.preference.PreferenceManager;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;
import java.nio.charset.StandardCharsets;
import kotlin.text.StringsKt;

import ui.bankaccount.PrefsUtil;

import okhttp3.HttpUrl;

import app.callback2.MultiCallback;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.velnebex.passport.android.AgreementActivity;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.fragment.web.CartWebFragment;
import net.velnebex.passport.android.fragment.web.MultipleChoiceProductWebFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.hamburger.ReviewListFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

import app.viewmodel.TransferViewModel;
import app.viewmodel.WebViewModel;

import app.api.ApiRequests;
import app.event.ValueBox;
import app.concurrent.NetUtilsKt;
import app.url.UrlBuilder;
import web.PageType;
import links.UrlTypeResolver;
import analytics.AnalyticsLogger;
import http.DeviceHelper;

/**
 * To add a mode, add a case to each overridden callback that should react to it. A mode missing
 * from a switch takes that switch's default branch. onPageFinished and onPageStarted have no
 * default, so there an unknown mode does nothing at all, not even the super call.
 */
public class MultiModeWebViewClient extends WebViewClient {
    /**
     * Set once by a constructor and cast without a type check in every callback. If mode and
     * target do not match, the first callback that handles that mode throws ClassCastException.
     */
    public final Object target; // インスタンスフィールド
    /**
     * Host per mode, as the casts require: 0 VeldaVelAgreementFragment, 1 WebFragment, 2
     * CartWebFragment, 3 MultipleChoiceProductWebFragment, 4 AgreementActivity, 5 WebViewModel, 6
     * TransferViewModel. Any other value gets only the default WebViewClient behaviour.
     */
    public final int mode;
    /**
     * Binds the client to a TransferViewModel under mode 6. From then on, request interception,
     * URL overriding, error reporting and page-finished address updates all go through this model.
     */
    public MultiModeWebViewClient(TransferViewModel viewModel) {
        this.mode = 6;
        this.target = viewModel;
    }

    /**
     * Binds the client to a WebViewModel under mode 5. The model then decides which URLs are
     * overridden and receives title, back/forward and error state from the page callbacks.
     */
    public MultiModeWebViewClient(WebViewModel viewModel) {
        this.mode = 5;
        this.target = viewModel;
    }

    /**
     * Constructor for modes 0 to 4, whose hosts are fragments or an activity. Neither argument is
     * checked, so the caller must pass a host of the type the mode table above names for i.
     */
    public MultiModeWebViewClient(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }


    /**
     * WebView calls this whenever a URL enters its history, reloads included. Modes 1 to 3 call
     * super first and then choose a header layout from UrlTypeResolver's page type. Every other
     * mode only calls super.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (mode) {
            case 1:
                super.doUpdateVisitedHistory(view, url, isReload);
                WebFragment webFragment = (WebFragment) target;
                // This runs in mode 1 before the context check, so it runs on every history
                // update, even when the fragment is detached.
                PassportUtils.animateBottomBar(webFragment.getActivity());

                // resolveType and the header methods need a context. A fragment without one gets
                // neither the analytics event nor any header change for this visit.
                if (webFragment.getContext() != null) {
                    // This event is logged on its own, separate from the header choice. A URL
                    // matching the filter pattern logs view_item_detail even when the header
                    // update below is skipped.
                    if (NetUtilsKt.matchesFilterPattern(url)) {
                        AnalyticsLogger.getInstance().logEvent("view_item_detail");
                        NetUtilsKt.logCallerTrace();
                    }
                    // Determine page type based on URL
                    int pageInfo = UrlTypeResolver.resolveType(webFragment.getContext(), url);
                    // loadingEnabled acts as a one-shot skip. When it is set, this visit leaves
                    // the header untouched and clears the flag, so only the next visit changes the
                    // header. The page type is resolved before this test either way.
                    if (webFragment.loadingEnabled) {
                        webFragment.loadingEnabled = false;
                    } else {
                        // Page type to header: ProductDetail gets the full header and OtherDetail
                        // the share header, each given an empty first argument and the URL.
                        // ProductList gets the basic header. Any other type hides the header
                        // views, shows the back button and resets the header.
                        if (PageType.ProductDetail.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            webFragment.showFullHeader("", url);
                        } else if (PageType.OtherDetail.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            webFragment.showShareHeader("", url);
                        } else if (PageType.ProductList.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            webFragment.showBasicHeader();
                        } else {
                            NetUtilsKt.logCallerTrace();
                            webFragment.hideHeaderViews();
                            webFragment.showBackButton();
                            webFragment.resetHeader();
                        }
                    }
                }
                break;
            // The cart mode has no skip flag, so every visit with a context updates the header.
            // Its detail branches also require the URL to parse as java.net.URL first.
            case 2:
                super.doUpdateVisitedHistory(view, url, isReload);
                CartWebFragment cartFragment = (CartWebFragment) target;
                if (cartFragment.getContext() != null) {
                    if (NetUtilsKt.matchesFilterPattern(url)) {
                        AnalyticsLogger.getInstance().logEvent("view_item_detail");
                        NetUtilsKt.logCallerTrace();
                    }
                    // Determine page type based on URL
                    int pageInfo = UrlTypeResolver.resolveType(cartFragment.getContext(), url);
                    if (PageType.ProductDetail.getType() == pageInfo) {
                        NetUtilsKt.logCallerTrace();
                        try {
                            // The parsed URL is only a gate. A string java.net.URL rejects, such
                            // as one with a protocol it has no handler for, is logged, and the
                            // header stays as it was.
                            URL validUrl = new URL(url);
                            cartFragment.showFullHeader("", url);
                        } catch (MalformedURLException e) {
                            NetUtilsKt.logException(e);
                            DebugLog.error(e);
                        }
                    } else if (PageType.OtherDetail.getType() == pageInfo) {
                        NetUtilsKt.logCallerTrace();
                        try {
                            URL validUrl = new URL(url);
                            cartFragment.showShareHeader("", url);
                        } catch (MalformedURLException e) {
                            NetUtilsKt.logException(e);
                            DebugLog.error(e);
                        }
                    } else if (PageType.ProductList.getType() == pageInfo) {
                        NetUtilsKt.logCallerTrace();
                        cartFragment.showBasicHeader();
                    } else {
                        NetUtilsKt.logCallerTrace();
                        cartFragment.hideHeaderViews();
                        cartFragment.showBackButton();
                        cartFragment.resetHeader();
                    }
                }
                break;
            // Same flow as mode 1, except that the one-shot skip flag on this fragment is named
            // skipNextVisit.
            case 3:
                super.doUpdateVisitedHistory(view, url, isReload);
                MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                if (productFragment.getContext() != null) {
                    if (NetUtilsKt.matchesFilterPattern(url)) {
                        AnalyticsLogger.getInstance().logEvent("view_item_detail");
                        NetUtilsKt.logCallerTrace();
                    }
                    // Determine page type based on URL
                    int pageInfo = UrlTypeResolver.resolveType(productFragment.getContext(), url);
                    // When skipNextVisit is set, this history entry is ignored for header purposes
                    // and the flag is cleared. The following visit then sets the header normally.
                    if (productFragment.skipNextVisit) {
                        productFragment.skipNextVisit = false;
                    } else {
                        if (PageType.ProductDetail.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            productFragment.showFullHeader("", url);
                        } else if (PageType.OtherDetail.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            productFragment.showShareHeader("", url);
                        } else if (PageType.ProductList.getType() == pageInfo) {
                            NetUtilsKt.logCallerTrace();
                            productFragment.showBasicHeader();
                        } else {
                            NetUtilsKt.logCallerTrace();
                            productFragment.hideHeaderViews();
                            productFragment.showBackButton();
                            productFragment.resetHeader();
                        }
                    }
                }
                break;
            // Modes 0, 4, 5, 6 and any unknown mode only record history through the default
            // implementation.
            default:
                super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * Modes 1 to 3 call super and then act only on main-frame failures, so a failed image or
     * script just reaches super. Modes 5 and 6 skip super and flag the model for every failure,
     * subframe or not.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 1:
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    WebFragment webFragment = (WebFragment) target;
                    webFragment.setProgressVisible(false);
                    // The failed page is replaced with about:blank before anything is reported.
                    // The failing URL is taken from the request rather than the WebView, so this
                    // load does not change it.
                    view.loadUrl("about:blank");
                    Uri failingUrl = request.getUrl();
                    NetUtilsKt.logCallerTrace();
                    // Host and URL start as empty strings. A null request URL leaves both empty,
                    // which skips the analytics call. getHost can still yield null for a URL
                    // without a host, which is why host is null-checked again below.
                    String host = "";
                    String url = "";
                    if (failingUrl != null) {
                        host = failingUrl.getHost();
                        url = failingUrl.toString();
                    }
                    // Showing a dialog needs both a context and an activity. A detached fragment
                    // gets no analytics, no preference change and no dialog, although the page was
                    // still blanked above.
                    if (webFragment.getContext() != null && webFragment.getActivity() != null) {
                        String description = error.getDescription() != null ? error.getDescription().toString() : "";

                        if (!TextUtils.isEmpty(url)) {
                            // prop9 joins the error code and description with a full-width colon.
                            // For example, code -2 with description "lookup failed" gives
                            // "-2：lookup failed". A null description leaves only the code and
                            // colon, as in "-2：".
                            ContextData data = new ContextData();
                            data.setProp9(String.valueOf(error.getErrorCode()) + "：" + description);
                            AdobeAnalyticsTracker.create(webFragment.getContext()).trackWithActivity(webFragment.getActivity(), url, data);
                        }

                        // The saved auto_login_last_date is cleared when the error code is -9 or
                        // when the failing host exactly equals the url_domain_host string. Either
                        // condition alone is enough.
                        if (-9 == error.getErrorCode() || (host != null && host.equals(webFragment.getContext().getString(R.string.url_domain_host)))) {
                            Context applicationContext = PassportUtils.getAppContext(webFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }
                            Context applicationContext2 = PassportUtils.getAppContext(webFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }
                            NetUtilsKt.logCallerTrace();
                        }

                        // Exactly one dialog is shown. Code -2 selects web_error_host and -8
                        // selects web_error_connect. Code -9 selects web_error_timeout only while
                        // loadPending is set. Every other code, including -9 without loadPending,
                        // gets web_error_ssl.
                        if (-2 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_host)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                        } else if (-8 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_connect)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                        } else if (webFragment.loadPending && -9 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_timeout)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                        } else {
                            AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_ssl)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                        }
                        // Only mode 1 re-animates the bottom bar after an error dialog. Modes 2
                        // and 3 end at the dialog.
                        PassportUtils.animateBottomBar(webFragment.getActivity());
                    }
                }
                break;
            // Cart mode repeats mode 1's main-frame handling, with two differences: it does not
            // hide a progress indicator here, and it does not animate the bottom bar.
            case 2:
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    Uri failingUrl = request.getUrl();
                    NetUtilsKt.logCallerTrace();
                    String host = "";
                    String url = "";
                    if (failingUrl != null) {
                        host = failingUrl.getHost();
                        url = failingUrl.toString();
                    }
                    CartWebFragment cartFragment = (CartWebFragment) target;
                    if (cartFragment.getContext() != null && cartFragment.getActivity() != null) {
                        String description = error.getDescription() != null ? error.getDescription().toString() : "";

                        if (!TextUtils.isEmpty(url)) {
                            ContextData data = new ContextData();
                            data.setProp9(String.valueOf(error.getErrorCode()) + "：" + description);
                            AdobeAnalyticsTracker.create(cartFragment.getContext()).trackWithActivity(cartFragment.getActivity(), url, data);
                        }

                        if (-9 == error.getErrorCode() || (host != null && host.equals(cartFragment.getContext().getString(R.string.url_domain_host)))) {
                            Context applicationContext = PassportUtils.getAppContext(cartFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }
                            Context applicationContext2 = PassportUtils.getAppContext(cartFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }
                            NetUtilsKt.logCallerTrace();
                        }

                        if (-2 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_host)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                        } else if (-8 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_connect)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                        } else if (cartFragment.sessionExpiredFlag && -9 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_timeout)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                        } else {
                            AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_ssl)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                        }
                    }
                }
                break;
            // Product-choice mode matches the cart mode step for step, including its use of
            // sessionExpiredFlag to gate the timeout dialog.
            case 3:
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    Uri failingUrl = request.getUrl();
                    NetUtilsKt.logCallerTrace();
                    String host = "";
                    String url = "";
                    if (failingUrl != null) {
                        host = failingUrl.getHost();
                        url = failingUrl.toString();
                    }
                    MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                    if (productFragment.getContext() != null && productFragment.getActivity() != null) {
                        String description = error.getDescription() != null ? error.getDescription().toString() : "";

                        if (!TextUtils.isEmpty(url)) {
                            ContextData data = new ContextData();
                            data.setProp9(String.valueOf(error.getErrorCode()) + "：" + description);
                            AdobeAnalyticsTracker.create(productFragment.getContext()).trackWithActivity(productFragment.getActivity(), url, data);
                        }

                        if (-9 == error.getErrorCode() || (host != null && host.equals(productFragment.getContext().getString(R.string.url_domain_host)))) {
                            Context applicationContext = PassportUtils.getAppContext(productFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }
                            Context applicationContext2 = PassportUtils.getAppContext(productFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }
                            NetUtilsKt.logCallerTrace();
                        }

                        if (-2 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_host)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                        } else if (-8 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_connect)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                        } else if (productFragment.sessionExpiredFlag && -9 == error.getErrorCode()) {
                            AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_timeout)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                        } else {
                            AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_ssl)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                        }
                    }
                }
                break;
            // Mode 5 does not call super and does not check the frame. Every resource failure sets
            // canGoBackState to a fresh ValueBox holding true.
            case 5:
                WebViewModel vm = (WebViewModel) this.target;
                vm.canGoBackState.setValue(new ValueBox<>(true));
                break;
            // Mode 6 reports every failure, main frame or not, by setting errorState to a fresh
            // ValueBox holding true, and it skips super.
            case 6:
                TransferViewModel vm1 = (TransferViewModel) this.target;
                vm1.errorState.setValue(new ValueBox<>(true));
                break;
                default:
                    // Handle the error using the default WebViewClient implementation
                    super.onReceivedError(view, request, error);
                    break;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 0:
                // The legacy overload matters only for modes 0 and 4. They log the failing URL and
                // blank the host's own webView field rather than the view argument, without
                // calling super.
                Log.d("MultiModeWebViewClient", "[WebFragment]Start onReceivedError");
                Log.d("MultiModeWebViewClient", "[WebFragment]failingUrl:" + failingUrl);
                ((VeldaVelAgreementFragment) this.target).webView.loadUrl("about:blank");
                break;
            case 4:
                Log.d("MultiModeWebViewClient", "[WebFragment]Start onReceivedError");
                Log.d("MultiModeWebViewClient", "[WebFragment]failingUrl:" + failingUrl);
                ((AgreementActivity) this.target).webView.loadUrl("about:blank");
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (this.mode) {
            // Modes 0 and 4 only call super and log a caller trace. They neither blank the page
            // nor show anything for HTTP status errors.
            case 0:
                super.onReceivedHttpError(view, request, errorResponse);
                errorResponse.getStatusCode();
                NetUtilsKt.logCallerTrace();
                break;
            case 1:
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    WebFragment webFragment = (WebFragment) target;
                    webFragment.setProgressVisible(false);
                    view.loadUrl("about:blank");
                    Uri errorUrl = request.getUrl();
                    errorUrl.toString();
                    errorResponse.getStatusCode();
                    NetUtilsKt.logCallerTrace();
                    // In modes 1 to 3, auto_login_last_date is cleared only when the host matches
                    // url_domain_host. Unlike onReceivedError, this test involves no status code.
                    String host = errorUrl.getHost();
                    if (webFragment.getContext() != null && webFragment.getActivity() != null) {
                        if (host != null && host.equals(webFragment.getContext().getString(R.string.url_domain_host))) {
                            Context applicationContext = PassportUtils.getAppContext(webFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }

                            Context applicationContext2 = PassportUtils.getAppContext(webFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }

                            NetUtilsKt.logCallerTrace();
                        }

                        // A null reason phrase leaves descriptionErr empty. A 404 with phrase "Not
                        // Found" then records "404：Not Found", and one without a phrase records
                        // "404：".
                        String descriptionErr = "";
                        if (errorResponse.getReasonPhrase() != null) {
                            descriptionErr = errorResponse.getReasonPhrase();
                        }

                        if (!TextUtils.isEmpty(errorUrl.toString())) {
                            ContextData data = new ContextData();
                            data.setProp9(errorResponse.getStatusCode() + "：" + descriptionErr);
                            AdobeAnalyticsTracker.create(webFragment.getContext()).trackWithActivity(webFragment.getActivity(), errorUrl.toString(), data);
                        }

                        // Whatever the HTTP status is, the dialog shown is web_error_ssl. No
                        // status is mapped to another message here.
                        AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_ssl)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                    }
                }
                break;
            // Cart mode handles HTTP errors like mode 1, except that it does not hide a progress
            // indicator before blanking the page.
            case 2:
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    Uri errorUrl = request.getUrl();
                    errorUrl.toString();
                    errorResponse.getStatusCode();
                    NetUtilsKt.logCallerTrace();
                    String host = errorUrl.getHost();
                    CartWebFragment cartFragment = (CartWebFragment) target;
                    if (cartFragment.getContext() != null && cartFragment.getActivity() != null) {
                        if (host != null && host.equals(cartFragment.getContext().getString(R.string.url_domain_host))) {
                            Context applicationContext = PassportUtils.getAppContext(cartFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }

                            Context applicationContext2 = PassportUtils.getAppContext(cartFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }

                            NetUtilsKt.logCallerTrace();
                        }

                        String descriptionErr = "";
                        if (errorResponse.getReasonPhrase() != null) {
                            descriptionErr = errorResponse.getReasonPhrase();
                        }

                        if (!TextUtils.isEmpty(errorUrl.toString())) {
                            ContextData data = new ContextData();
                            data.setProp9(errorResponse.getStatusCode() + "：" + descriptionErr);
                            AdobeAnalyticsTracker.create(cartFragment.getContext()).trackWithActivity(cartFragment.getActivity(), errorUrl.toString(), data);
                        }

                        AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_ssl)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                    }
                }
                break;
            case 3:
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    Uri errorUrl = request.getUrl();
                    errorUrl.toString();
                    errorResponse.getStatusCode();
                    NetUtilsKt.logCallerTrace();
                    String host = errorUrl.getHost();
                    MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                    if (productFragment.getContext() != null && productFragment.getActivity() != null) {
                        if (host != null && host.equals(productFragment.getContext().getString(R.string.url_domain_host))) {
                            Context applicationContext = PassportUtils.getAppContext(productFragment.getContext());
                            if (applicationContext != null) {
                                PrefsUtil.putString(applicationContext, "auto_login_last_date", null);
                            }

                            Context applicationContext2 = PassportUtils.getAppContext(productFragment.getContext());
                            if (applicationContext2 != null) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString("auto_login_last_date", "");
                            }

                            NetUtilsKt.logCallerTrace();
                        }

                        String descriptionErr = "";
                        if (errorResponse.getReasonPhrase() != null) {
                            descriptionErr = errorResponse.getReasonPhrase();
                        }

                        if (!TextUtils.isEmpty(errorUrl.toString())) {
                            ContextData data = new ContextData();
                            data.setProp9(errorResponse.getStatusCode() + "：" + descriptionErr);
                            AdobeAnalyticsTracker.create(productFragment.getContext()).trackWithActivity(productFragment.getActivity(), errorUrl.toString(), data);
                        }

                        AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_ssl)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                    }
                }
                break;
            // The agreement activity mode mirrors mode 0: super plus a trace, with no page
            // blanking or dialog.
            case 4:
                super.onReceivedHttpError(view, request, errorResponse);
                errorResponse.getStatusCode();
                NetUtilsKt.logCallerTrace();
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
        }
    }
    /**
     * WebView calls this on a background thread, so the model's shouldOverrideUrl and isValidInput
     * also run off the main thread when reached from here. Returning null from super lets the
     * request load normally.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 5:
                if (request != null) {
                    WebViewModel vm = (WebViewModel) this.target;
                    // メインフレームへの対象 POST は空のレスポンスで置き換える
                    if (request.isForMainFrame() && "POST".equals(request.getMethod())
                            && vm.shouldOverrideUrl(request.getUrl())) {
                        // Answering with a zero-byte text/html UTF-8 body keeps the POST from
                        // reaching the network. The WebView shows an empty page instead. This
                        // check exists because WebView does not pass POST navigations to
                        // shouldOverrideUrlLoading.
                        byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
                        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                        return new WebResourceResponse("text/html", "UTF-8", stream);
                    }
                }
                // A null request, a GET, a subframe request or a URL the model declines all reach
                // the default, which loads the resource normally.
                return super.shouldInterceptRequest(view, request);
            case 6:
                if (request != null) {
                    TransferViewModel vm1 = (TransferViewModel) this.target;
                    // Mode 6 uses isValidInput for the decision mode 5 makes with
                    // shouldOverrideUrl; the same method also decides URL overriding below.
                    if (request.isForMainFrame() && "POST".equals(request.getMethod())
                            && vm1.isValidInput(request.getUrl().toString())) {
                        // This is the same empty-body replacement as mode 5. The URL goes to
                        // isValidInput as a string rather than as a Uri.
                        byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
                        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                        return new WebResourceResponse("text/html", "UTF-8", stream);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }
    /**
     * Modes 1 to 3 skip super, modes 0 and 4 do nothing, and modes 5 and 6 call super before
     * updating their model.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1:
                WebFragment webFragment = (WebFragment) target;
                // handleSessionError runs for every finished page in mode 1, before any activity
                // or view check. It receives getContext's current value, which is null once the
                // fragment is detached.
                webFragment.handleSessionError(webFragment.getContext(), url);

                if (webFragment.getActivity() != null) {
                    if (webFragment.getView() != null) {
                        // This pairs with onPageStarted, which starts searchLoadTrace for search
                        // URLs. The trace stops on the next finished page that has an activity and
                        // a view, and the cleared flag keeps a later page from stopping it twice.
                        if (webFragment.searchTraceActive) {
                            // サーチのパフォーマンス計測を終了
                            webFragment.searchLoadTrace.stop();
                            webFragment.searchTraceActive = false;
                        }
                        PassportUtils.animateBottomBar(webFragment.getActivity());
                        // The coupon list can trigger a refresh. Account info is refetched only
                        // when the stored account has at least one coupon or gift and the finished
                        // URL exactly equals the coupon list URL built from url_domain and
                        // web_path_coupon_list. An extra query or fragment on the URL therefore
                        // skips the refresh.
                        ApiRequests apiRequests = new ApiRequests(webFragment.getContext());
                        Account account = apiRequests.getAccount();
                        if (account != null && (account.getCouponCount() >= 1 || account.getGiftCount() >= 1) && url.equals(UrlBuilder.buildUrl(webFragment.getContext().getString(R.string.url_domain), webFragment.getContext().getString(R.string.web_path_coupon_list), true))) {
                            ApiRequests apiRequests2 = new ApiRequests(webFragment.getActivity());
                            MultiCallback multiCallback = new MultiCallback(this, 13);
                            apiRequests2.getAccountInfo(multiCallback, false);
                        }
                    }
                }
                break;
            // Cart and product-choice modes only run their session-error check when a page
            // finishes. Nothing here touches progress or headers.
            case 2:
                CartWebFragment cartFragment = (CartWebFragment) target;
                cartFragment.handleSessionError(cartFragment.getContext(), url);
                break;
            case 3:
                MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                productFragment.handleSessionError(productFragment.getContext(), url);
                break;
            case 0:
                break;

            case 4:
                break;
            // Mode 5 picks the page title shown by the model. This method then refreshes
            // navigation state whatever happened with the title.
            case 5:
                super.onPageFinished(view, url);
                WebViewModel vm = (WebViewModel) this.target;

                if (url != null && view != null) {
                    String title = view.getTitle();
                    // A null WebView title skips the title update entirely, but
                    // updateNavigationState below still runs.
                    if (title != null) {
                        // 最初のページでは初期タイトルを表示する
                        boolean firstUrlBlank = StringsKt.isBlank(vm.currentUrl);
                        // Worked example: with currentUrl blank and receiveTitle "Terms", the
                        // first page stores its URL and shows "Terms". A later finish of that same
                        // URL shows "Terms" again, and any other URL shows the WebView's title. A
                        // blank receiveTitle keeps currentUrl blank, so the page's own title is
                        // used.
                        MutableLiveData<Object> pageTitle = vm.pageTitleState;
                        String initialTitle = vm.receiveTitle;
                        if (firstUrlBlank && !StringsKt.isBlank(initialTitle)) {
                            vm.currentUrl = url;
                            pageTitle.setValue(initialTitle);
                        } else if (url.equals(vm.currentUrl)) {
                            pageTitle.setValue(initialTitle);
                        } else {
                            pageTitle.setValue(title);
                        }
                    }
                }
                // This runs for every finished page in mode 5, even when url or view is null, and
                // receives view exactly as passed.
                vm.updateNavigationState(view);
                break;
            case 6:
                super.onPageFinished(view, url);
                TransferViewModel vm1 = (TransferViewModel) this.target;
                // The address is skipped only when view is null. Each finished page otherwise
                // publishes view.getUrl() in a fresh ValueBox.
                if (view != null) {
                    // The transfer view model keeps no back/forward state; it takes the WebView's
                    // current URL (rather than the url argument) as its address.
                    vm1.addressState.setValue(new ValueBox<>(view.getUrl()));
                }
                break;
        }
    }

    /**
     * Modes 1 to 3 hide their progress indicator when a page starts, without calling super. Modes
     * 0 and 4 do nothing, and modes 5 and 6 call super.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (mode) {
            case 1:
                WebFragment webfragment = (WebFragment) target;
                webfragment.setProgressVisible(false);
                if (url.matches(".+/store/search/cmdty/.+")) {
                    // サーチでのパフォーマンス計測を開始
                    webfragment.searchLoadTrace.start();
                    webfragment.searchTraceActive = true;
                }
                break;
            case 2:
                CartWebFragment cartFragment = (CartWebFragment) target;
                // The cart and product-choice fragments hide progress through a static helper that
                // takes the fragment's view. That view can be null if the fragment has not created
                // one.
                CartWebFragment.setProgressVisible(cartFragment.getView(), false);

                break;
            case 3:
                MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                MultipleChoiceProductWebFragment.setProgressVisible(productFragment.getView(), false);

                break;
            case 0:
                break;

            case 4:
                break;
            // Back and forward availability is pushed as the page starts. onPageFinished later
            // calls updateNavigationState with the same view once loading ends.
            case 5:
                super.onPageStarted(view, url, bitmap);
                WebViewModel vm = (WebViewModel) this.target;
                if (view != null) {
                    vm.canGoBackLive.setValue(view.canGoBack());
                    vm.canGoForwardLive.setValue(view.canGoForward());
                }
                break;
            case 6:
                super.onPageStarted(view, url, bitmap);
                // The transfer view model keeps no back/forward state.
                break;
        }
    }

    /**
     * Returning true consumes the navigation, and false lets the WebView load it. Mode 1 goes to
     * handleAppUrl, modes 0 and 4 to handleExternalUrl, and modes 5 and 6 ask the model. Modes 2
     * and 3 handle links inline and pass unmatched ones to the string overload. The method is
     * final, so subclasses cannot alter this dispatch.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
                                            final WebResourceRequest request) {

        switch (mode) {
            case 1:
                return handleAppUrl(request.getUrl().toString());
            case 2:
                CartWebFragment cartFragment = (CartWebFragment) target;

                String urlString = request.getUrl().toString();
                try {
                    URI uri = new URI(urlString);

                    // With a MainActivity host, closing pops the back stack of the
                    // nav_host_fragment's controller. Any other activity is finished. Without an
                    // activity nothing closes, but the link is still consumed.
                    if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("windowclose"))) {
                        if (cartFragment.getActivity() != null) {
                            if (cartFragment.getActivity() instanceof MainActivity) {
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) ((MainActivity) cartFragment.getActivity())
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                            } else {
                                cartFragment.getActivity().finish();
                            }
                        }

                        return true;
                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("prepaidcharge"))) {

                        // The prepaid charge screen opens as PrepaidChargeFragment inside
                        // ModalActivity, named by the fragmentClass extra. The current page stays
                        // loaded underneath.
                        Intent intent = new Intent(cartFragment.getContext(), ModalActivity.class);
                        intent.putExtra("fragmentClass", PrepaidChargeFragment.class);
                        cartFragment.startActivity(intent);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("print"))) {
                        // Printing uses the fragment's own webView field, not the view argument.
                        // The job is named AppPrintJob and the document is named by the
                        // print_document_name string, and null attributes leave the print
                        // framework's defaults in place.
                        PrintManager printManager = (PrintManager) cartFragment.getContext()
                                .getSystemService(Context.PRINT_SERVICE);
                        String jobName = "AppPrintJob";
                        PrintDocumentAdapter printAdapter =
                                cartFragment.webView.createPrintDocumentAdapter(cartFragment.getString(R.string.print_document_name));
                        printManager.print(jobName, printAdapter,null);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("caldato"))) {

                        // CaldaToHelper is given the fragment's progress bar along with the
                        // context and fragment. The link is consumed right after start returns.
                        CaldaToHelper.start(cartFragment.getContext(), cartFragment, cartFragment.progressBar);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("cart_countupdate"))) {

                        // Only the cart count is refreshed, with argument false. The page is
                        // neither reloaded nor navigated.
                        final ApiRequests apiRequests = new ApiRequests(cartFragment.getContext());
                        apiRequests.refreshCartCount(false);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("app_review"))) {

                        // A missing query still consumes the link without requesting a review.
                        String query = uri.getQuery();

                        if (query != null) {
                            String[] params = query.split("&");

                            for (String param : params) {
                                NetUtilsKt.logCallerTrace();
                                // Splitting on "=" keeps only the first two parts in use.
                                // "type=a=b" yields value "a", and a bare "type" has one part and
                                // is skipped by the length check.
                                String[] paramms = param.split("=");
                                if (paramms.length < 2) continue;

                                if (paramms[0].equals("type")) {
                                    if (paramms[1].equals("complete_product_purchase")) {
                                        if (MujiApplication.config.completePurchaseReview) {
                                            PassportUtils.requestReview(cartFragment.getContext(), cartFragment.getActivity());
                                        }
                                    } else if (paramms[1].equals("favorite_product")) {
                                        if (MujiApplication.config.favoriteProductReview) {
                                            PassportUtils.requestReview(cartFragment.getContext(), cartFragment.getActivity());
                                        }
                                    } else if (paramms[1].equals("favorite_article")) {
                                        if (MujiApplication.config.favoriteArticleReview) {
                                            PassportUtils.requestReview(cartFragment.getContext(), cartFragment.getActivity());
                                        }
                                    }
                                }
                            }
                        }

                        return true;

                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cartclose")) {

                        // cartclose closes exactly as windowclose does: pop the nav stack under
                        // MainActivity, finish any other activity, and consume the link even when
                        // no activity exists.
                        if (cartFragment.getActivity() != null) {
                            if (cartFragment.getActivity() instanceof MainActivity) {
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) ((MainActivity) cartFragment.getActivity())
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                            } else {
                                cartFragment.getActivity().finish();
                            }
                        }

                        return true;

                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("open_net_store")) {
                        // Without an activity, this branch does not return. The link then
                        // continues to the tel, filter, block and PDF checks after the try block,
                        // with its mujipassport string unchanged.
                        if (cartFragment.getActivity() != null) {
                            if (cartFragment.getActivity() instanceof MainActivity) {
                                MainActivity mainActivity = (MainActivity) cartFragment.getActivity();
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) mainActivity
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                                mainActivity.restoreSelectedTab();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("toVelvaZa", true);
                                cartFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                                cartFragment.getActivity().finish();
                            }
                            return true;
                        }
                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("back_pay_setting")) {
                        // The caller receives RESULT_OK with backPaySetting set to true. As with
                        // open_net_store, a missing activity lets the link fall through to the
                        // generic routing below.
                        if (cartFragment.getActivity() != null) {

                            Intent intent = new Intent();
                            intent.putExtra("backPaySetting", true);
                            cartFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            cartFragment.getActivity().finish();
                            return true;
                        }
                    }
                } catch (URISyntaxException e) {
                    NetUtilsKt.logException(e);
                }

                // This point is reached by any URL not consumed above, including one whose URI
                // failed to parse. A tel: URL opens the dialer only if some activity resolves
                // ACTION_DIAL, and it is consumed either way.
                if (urlString.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));

                    if (intent.resolveActivity(cartFragment.getContext().getPackageManager()) != null) {
                        cartFragment.startActivity(intent);
                    }

                } else if (NetUtilsKt.matchesFilterPattern(urlString)) {

                    // Filtered URLs open in whatever app resolves ACTION_VIEW for them. When none
                    // does, the error_no_application dialog appears instead, and the URL is
                    // consumed in both cases.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));

                    if (intent.resolveActivity(cartFragment.getActivity().getPackageManager()) != null) {
                        cartFragment.startActivity(intent);
                    } else {
                        AlertDialogFragment.newInstance(cartFragment.getString(R.string.error_no_application)).showDialog(cartFragment.getFragmentManager());
                    }

                } else if (NetUtilsKt.matchesBlockPattern(urlString)) {

                    // Blocked-pattern URLs are not loaded here. The dialog is given the URL, and
                    // the navigation is consumed.
                    OpenBrowserDialogFragment.newInstance(null, urlString).showDialog(cartFragment.getFragmentManager());

                } else if (urlString.endsWith(".pdf")) {

                    // endsWith is case-sensitive and looks at the whole string, so "a.pdf" matches
                    // while "a.PDF" and "a.pdf?x=1" do not.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(urlString), "application/pdf");

                    if (intent.resolveActivity(cartFragment.getContext().getPackageManager()) != null) {
                        cartFragment.startActivity(intent);
                    } else {
                        // With no PDF viewer installed, the pdf_viewer_url string is formatted
                        // with the PDF's URL, passed through buildViewerUrl, and opened as
                        // text/html in another app.
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(Uri.parse(UrlBuilder.buildViewerUrl(null, cartFragment.getString(R.string.pdf_viewer_url, urlString))), "text/html");
                        cartFragment.startActivity(intent2);
                    }

                } else {
                    // The string overload has no case for modes 2 and 3, so it returns the
                    // WebViewClient default of false and the WebView loads the URL itself.
                    return shouldOverrideUrlLoading(view, urlString);
                }
                return true;

            case 3:
                // Product-choice mode handles links the same way as the cart mode above, branch
                // for branch, using MultipleChoiceProductWebFragment's webView, progress bar and
                // activity.
                MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;

                String mUrlString = request.getUrl().toString();

                try {
                    URI uri = new URI(mUrlString);
                    if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("windowclose"))) {
                        if (productFragment.getActivity() != null) {
                            if (productFragment.getActivity() instanceof MainActivity) {
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) ((MainActivity) productFragment.getActivity())
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                            } else {
                                productFragment.getActivity().finish();
                            }
                        }

                        return true;

                    } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("prepaidcharge"))) {

                        Intent intent = new Intent(productFragment.getContext(), ModalActivity.class);
                        intent.putExtra("fragmentClass", PrepaidChargeFragment.class);
                        productFragment.startActivity(intent);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("print"))) {
                        PrintManager printManager = (PrintManager) productFragment.getContext()
                                .getSystemService(Context.PRINT_SERVICE);
                        String jobName = "AppPrintJob";
                        PrintDocumentAdapter printAdapter =
                                productFragment.webView.createPrintDocumentAdapter(productFragment.getString(R.string.print_document_name));
                        printManager.print(jobName, printAdapter,null);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("caldato"))) {

                        CaldaToHelper.start(productFragment.getContext(), productFragment, productFragment.progressBar);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("cart_countupdate"))) {

                        final ApiRequests apiRequests = new ApiRequests(productFragment.getContext());
                        apiRequests.refreshCartCount(false);
                        return true;

                    } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("app_review"))) {

                        String query = uri.getQuery();

                        if (query != null) {
                            // Parsed the same way as the app_review query in handleAppUrl, with
                            // the same per-type review flags (MujiApplication.config).
                            String[] params = query.split("&");

                            for (String param : params) {
                                NetUtilsKt.logCallerTrace();
                                String[] paramms = param.split("=");
                                if (paramms.length < 2) continue;

                                if (paramms[0].equals("type")) {
                                    if (paramms[1].equals("complete_product_purchase")) {
                                        if (MujiApplication.config.completePurchaseReview) {
                                            PassportUtils.requestReview(productFragment.getContext(), productFragment.getActivity());
                                        }
                                    } else if (paramms[1].equals("favorite_product")) {
                                        if (MujiApplication.config.favoriteProductReview) {
                                            PassportUtils.requestReview(productFragment.getContext(), productFragment.getActivity());
                                        }
                                    } else if (paramms[1].equals("favorite_article")) {
                                        if (MujiApplication.config.favoriteArticleReview) {
                                            PassportUtils.requestReview(productFragment.getContext(), productFragment.getActivity());
                                        }
                                    }
                                }
                            }
                        }

                        return true;

                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cartclose")) {
                        if (productFragment.getActivity() != null) {
                            if (productFragment.getActivity() instanceof MainActivity) {
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) ((MainActivity) productFragment.getActivity())
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                            } else {
                                productFragment.getActivity().finish();
                            }
                        }

                        return true;

                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("open_net_store")) {
                        if (productFragment.getActivity() != null) {
                            if (productFragment.getActivity() instanceof MainActivity) {
                                MainActivity mainActivity = (MainActivity) productFragment.getActivity();
                                final CustomNavHostFragment navHostFragment =
                                        (CustomNavHostFragment) mainActivity
                                                .getSupportFragmentManager()
                                                .findFragmentById(R.id.nav_host_fragment);
                                navHostFragment.getNavController().popBackStack();
                                mainActivity.restoreSelectedTab();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("toVelvaZa", true);
                                productFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                                productFragment.getActivity().finish();
                            }
                            return true;

                        }

                    } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("back_pay_setting")) {
                        if (productFragment.getActivity() != null) {

                            Intent intent = new Intent();
                            intent.putExtra("backPaySetting", true);
                            productFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            productFragment.getActivity().finish();
                            return true;
                        }
                    }

                } catch (URISyntaxException e) {
                    NetUtilsKt.logException(e);
                }

                if (mUrlString.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(mUrlString));

                    if (intent.resolveActivity(productFragment.getContext().getPackageManager()) != null) {
                        productFragment.startActivity(intent);
                    }

                } else if (NetUtilsKt.matchesFilterPattern(mUrlString)) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrlString));

                    if (intent.resolveActivity(productFragment.getActivity().getPackageManager()) != null) {
                        productFragment.startActivity(intent);
                    } else {
                        AlertDialogFragment.newInstance(productFragment.getString(R.string.error_no_application)).showDialog(productFragment.getFragmentManager());
                    }

                } else if (NetUtilsKt.matchesBlockPattern(mUrlString)) {

                    OpenBrowserDialogFragment.newInstance(null, mUrlString).showDialog(productFragment.getFragmentManager());

                } else if (mUrlString.endsWith(".pdf")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(mUrlString), "application/pdf");

                    if (intent.resolveActivity(productFragment.getContext().getPackageManager()) != null) {
                        productFragment.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(Uri.parse(UrlBuilder.buildViewerUrl(null, productFragment.getString(R.string.pdf_viewer_url, mUrlString))), "text/html");
                        productFragment.startActivity(intent2);
                    }

                } else {
                    return shouldOverrideUrlLoading(view, mUrlString);
                }
                return true;

            // Modes 0 and 4 have no mujipassport handling; every URL goes straight to the tel,
            // filter, block and PDF checks in handleExternalUrl.
            case 0:
                return handleExternalUrl(request.getUrl().toString());

            case 4:
                return handleExternalUrl(request.getUrl().toString());
            // A null request passes a null Uri to shouldOverrideUrl. Whatever the model returns
            // becomes this method's result.
            case 5:
                Uri uri = request != null ? request.getUrl() : null;
                WebViewModel vm = (WebViewModel) this.target;

                return vm.shouldOverrideUrl(uri);
            case 6:
                // String.valueOf turns a null request into the text "null", so isValidInput always
                // receives a string, never a null reference.
                String url = String.valueOf(request != null ? request.getUrl() : null);
                TransferViewModel vm1 = (TransferViewModel) this.target;

                return vm1.isValidInput(url);
                // Unknown modes never consume a navigation; the WebView loads everything itself.
                default:
                    return false;
        }
    }

    /**
     * This is the string overload. Modes 0, 1 and 4 route here, and mode 1 reaches handleAppUrl by
     * way of handleExternalUrl. Modes 2 and 3 land here from the request overload and fall to the
     * default.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0:
                return handleExternalUrl(url);
            case 1:
                return handleExternalUrl(url);
            case 4:
                return handleExternalUrl(url);
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * This routes mode 1 URLs in order: mujipassport links by authority, then tel:, then the
     * redirect-resolved URL against the filter, block, PDF and signInWithApple cases. It returns
     * true when the URL has been consumed and false to let the WebView load it.
     */
    private boolean handleAppUrl(String urlString) {
        WebFragment webFragment = (WebFragment) target;

        Log.d("MultiModeWebViewClient", "[WebFragment]Start tryShouldOverrideUrlLoading");

        try {
            URI uri = new URI(urlString);
            Log.d("MultiModeWebViewClient", "[WebFragment]url:" + urlString);
            Log.d("MultiModeWebViewClient", "[WebFragment]uri.getScheme():" + uri.getScheme());
            Log.d("MultiModeWebViewClient", "[WebFragment]url.getHost():" + uri.getHost());

            // This step runs before any branch, so every URL overwrites analyticsPageName. For
            // example, "...?mp=top" stores "top". A tel: URL, or a missing or empty mp, stores
            // null.
            Uri analysisUri = Uri.parse(urlString);
            // tel:以外でmpパラメータが存在する場合は格納
            webFragment.analyticsPageName = String.valueOf(analysisUri).startsWith("tel:") || TextUtils.isEmpty(analysisUri.getQueryParameter("mp")) ? null : analysisUri.getQueryParameter("mp");

            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("windowclose")) {
                if (webFragment.getActivity() != null) {
                    if (webFragment.getActivity() instanceof MainActivity) {
                        final CustomNavHostFragment navHostFragment =
                                (CustomNavHostFragment) ((MainActivity) webFragment.getActivity())
                                        .getSupportFragmentManager()
                                        .findFragmentById(R.id.nav_host_fragment);
                        navHostFragment.getNavController().popBackStack();
                    } else {
                        webFragment.getActivity().finish();
                    }
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("prepaidcharge"))) {

                Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                intent.putExtra("fragmentClass", PrepaidChargeFragment.class);
                webFragment.startActivity(intent);
                return true;

            } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("print"))) {
                PrintManager printManager = (PrintManager) webFragment.getContext()
                        .getSystemService(Context.PRINT_SERVICE);
                String jobName = "AppPrintJob";
                PrintDocumentAdapter printAdapter =
                        webFragment.webView.createPrintDocumentAdapter(webFragment.getString(R.string.print_document_name));
                printManager.print(jobName, printAdapter,null);
                return true;

            } else if (uri.getScheme().equals("mujipassport") &&(uri.getAuthority().equals("caldato"))) {

                CaldaToHelper.start(webFragment.getContext(), webFragment, webFragment.progressBar);
                return true;

            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("favorite"))) {
                // The analytics event is sent before the result. The caller then gets RESULT_OK
                // with toFavorite set to true, and the activity is finished.
                webFragment.sendAnalyticsEvent();
                Intent intent = new Intent();
                intent.putExtra("toFavorite", true);
                webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                webFragment.getActivity().finish();

                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("cart_countupdate"))) {
                final ApiRequests apiRequests = new ApiRequests(webFragment.getActivity());
                apiRequests.refreshCartCount(false);
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("open_net_store"))) {
                // Inside the smc web view the result always goes back to the calling activity with
                // toVelvaZa. Elsewhere, a MainActivity host pops its nav stack and restores its
                // selected tab, and any other activity is finished with the same toVelvaZa
                // result.
                if (webFragment.smcWebView) {
                    webFragment.sendAnalyticsEvent();

                    Intent intent = new Intent();
                    intent.putExtra("toVelvaZa", true);
                    webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    webFragment.getActivity().finish();
                    return true;

                } else {
                    if (webFragment.getActivity() != null) {
                        if (webFragment.getActivity() instanceof MainActivity) {
                            webFragment.sendAnalyticsEvent();

                            MainActivity mainActivity = (MainActivity) webFragment.getActivity();
                            final CustomNavHostFragment navHostFragment =
                                    (CustomNavHostFragment) ((MainActivity) webFragment.getActivity())
                                            .getSupportFragmentManager()
                                            .findFragmentById(R.id.nav_host_fragment);
                            navHostFragment.getNavController().popBackStack();
                            mainActivity.restoreSelectedTab();
                        } else {
                            // A non-MainActivity host reports through the static
                            // trackAnalyticsStatic instead of sendAnalyticsEvent before returning
                            // the toVelvaZa result.
                            WebFragment.trackAnalyticsStatic(webFragment);

                            Intent intent = new Intent();
                            intent.putExtra("toVelvaZa", true);
                            webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            webFragment.getActivity().finish();
                        }
                        return true;
                    } else {
                        // With no activity to close, the link is not consumed, and the WebView
                        // loads it as an ordinary URL.
                        return false;
                    }
                }
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("link_account")) {
                // Outside the smc web view this link does nothing and is still consumed. Inside
                // it, tracking runs and then SignUpSettingsFragment opens in ModalActivity. The
                // passport, coupon, user_setting, review_list and link_net_store links below
                // follow the same gate.
                if (WebFragment.isSmcWebView(webFragment)) {
                    WebFragment.trackAnalyticsStatic(webFragment);

                    Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                    intent.putExtra("fragmentClass", SignUpSettingsFragment.class);
                    webFragment.startActivity(intent);
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_all")) {
                // Each quadavex_* host maps to one QuadaVexArticleType value handed to
                // finishWithResult. A new host needs its own branch here, or it falls through to
                // the generic routing.
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.ALL.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_product")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.PRODUCT.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_useful")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.USEFUL_LIST.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_event")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.EVENT.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_news")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.INFORMATION.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_store")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.STORE.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_follow")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.FOLLOW_STORE.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("quadavex_nearby")) {
                WebFragment.finishWithResult(webFragment, net.velnebex.passport.android.view.adapter.quadaVex.QuadaVexArticleType.NEARBY_STORE.getArticleType());
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("passport"))) {
                // The caller receives RESULT_OK with toMemberShipCard set to true, and the
                // activity is finished, but only inside the smc web view.
                if (WebFragment.isSmcWebView(webFragment)) {
                    WebFragment.trackAnalyticsStatic(webFragment);

                    Intent intent = new Intent();
                    intent.putExtra("toMemberShipCard", true);
                    webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    webFragment.getActivity().finish();
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("coupon"))) {
                // The coupon screen opens as CouponFragment inside ModalActivity, after tracking,
                // and only inside the smc web view.
                if (WebFragment.isSmcWebView(webFragment)) {
                    WebFragment.trackAnalyticsStatic(webFragment);

                    Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                    intent.putExtra("fragmentClass", CouponFragment.class);
                    webFragment.startActivity(intent);
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("user_setting"))) {
                // The account is read before tracking. A linked account loads the member settings
                // URL, built from url_domain and web_path_member_settings, into this fragment's
                // webView. An unlinked or missing account opens UserSettingsFragment in
                // ModalActivity instead.
                if (WebFragment.isSmcWebView(webFragment)) {
                    final ApiRequests apiRequests = new ApiRequests(webFragment.getContext());
                    Account account = apiRequests.getAccount();

                    WebFragment.trackAnalyticsStatic(webFragment);

                    if (account != null && account.isLinked()) {
                        String url = UrlBuilder.buildUrl(webFragment.getContext().getString(R.string.url_domain), webFragment.getContext().getString(R.string.web_path_member_settings), true);
                        webFragment.webView.loadUrl(url);
                    } else {
                        // ModalActivity経由でfragmentを表示する
                        Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                        intent.putExtra("fragmentClass", UserSettingsFragment.class);
                        webFragment.startActivity(intent);
                    }
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("review_list"))) {
                if (WebFragment.isSmcWebView(webFragment)) {
                    WebFragment.trackAnalyticsStatic(webFragment);

                    // ModalActivity経由でfragmentを表示する
                    Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                    intent.putExtra("fragmentClass", ReviewListFragment.class);
                    webFragment.startActivity(intent);
                }
                return true;

            } else if (uri.getScheme().equals("mujipassport") && (uri.getAuthority().equals("link_net_store"))) {
                // For link_net_store, tracking runs before the account lookup, so it is recorded
                // whether or not the account turns out to be linked.
                if (WebFragment.isSmcWebView(webFragment)) {
                    WebFragment.trackAnalyticsStatic(webFragment);

                    final ApiRequests apiRequests = new ApiRequests(webFragment.getContext());
                    Account account = apiRequests.getAccount();

                    // A linked account just closes this screen; an unlinked one is shown
                    // RestoreSettingVelvaZaFragment.
                    if (account != null && account.isLinked()) {
                        // 呼び元の画面に戻る
                        webFragment.getActivity().finish();
                    } else {
                        // ModalActivity経由でfragmentを表示する
                        Intent intent = new Intent(webFragment.getContext(), ModalActivity.class);
                        intent.putExtra("fragmentClass", RestoreSettingVelvaZaFragment.class);
                        webFragment.startActivity(intent);
                    }
                }
                return true;

            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("app_review")) {
                String query = uri.getQuery();

                if (query != null) {
                    String[] params = query.split("&");

                    // The query is split on "&" and then "=", so "type=favorite_product&x=1"
                    // yields ["type", "favorite_product"] and ["x", "1"]. Each type entry requests
                    // a review only if that type's config review flag is on, so a query with two
                    // type entries can request twice. The link is consumed even with no query.
                    for (String param : params) {
                        NetUtilsKt.logCallerTrace();
                        String[] paramms = param.split("=");
                        if (paramms.length < 2) continue;

                        if (paramms[0].equals("type")) {
                            if (paramms[1].equals("complete_product_purchase")) {
                                if (MujiApplication.config.completePurchaseReview) {
                                    PassportUtils.requestReview(webFragment.getContext(), webFragment.getActivity());
                                }
                            } else if (paramms[1].equals("favorite_product")) {
                                if (MujiApplication.config.favoriteProductReview) {
                                    PassportUtils.requestReview(webFragment.getContext(), webFragment.getActivity());
                                }
                            } else if (paramms[1].equals("favorite_article")) {
                                if (MujiApplication.config.favoriteArticleReview) {
                                    PassportUtils.requestReview(webFragment.getContext(), webFragment.getActivity());
                                }
                            }
                        }
                    }
                }

                return true;

            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cartclose")) {
                // cartclose and windowclose share the same closing logic in this router: pop the
                // nav stack under MainActivity, finish any other activity, and consume the link.
                if (webFragment.getActivity() != null) {
                    if (webFragment.getActivity() instanceof MainActivity) {
                        final CustomNavHostFragment navHostFragment =
                                (CustomNavHostFragment) ((MainActivity) webFragment.getActivity())
                                        .getSupportFragmentManager()
                                        .findFragmentById(R.id.nav_host_fragment);
                        navHostFragment.getNavController().popBackStack();
                    } else {
                        webFragment.getActivity().finish();
                    }
                }
                return true;
            } else if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("back_pay_setting")) {
                // Without an activity, back_pay_setting does not return. It continues to the tel
                // and redirect checks below and is tested against them like any other URL.
                if (webFragment.getActivity() != null) {

                    Intent intent = new Intent();
                    intent.putExtra("backPaySetting", true);
                    webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    webFragment.getActivity().finish();
                    return true;
                }
            }
        } catch (URISyntaxException e) {
            // A string java.net.URI cannot parse is logged twice and then routed as raw text.
            // Since its analyticsPageName step is skipped, that field keeps its previous value.
            NetUtilsKt.logException(e);
            DebugLog.error(e);
        }


        // tel: is tested on the original string before any redirect resolution. It is consumed
        // whether or not a dialer app exists.
        if (urlString.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));

            if (intent.resolveActivity(webFragment.getContext().getPackageManager()) != null) {
                webFragment.startActivity(intent);
            }
            return true;

        } else {
            // Every check from here on, and every intent or dialog it creates, uses the URL
            // returned by resolveRedirectUrl rather than the string the WebView reported.
            String redirectUrl = webFragment.resolveRedirectUrl(urlString);

            // The filter, block and PDF cases behave as in the cart mode, but they act on the
            // resolved redirect URL.
            if (NetUtilsKt.matchesFilterPattern(redirectUrl)) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));

                if (intent.resolveActivity(webFragment.getActivity().getPackageManager()) != null) {
                    webFragment.startActivity(intent);
                } else {
                    AlertDialogFragment.newInstance(webFragment.getString(R.string.error_no_application)).showDialog(webFragment.getFragmentManager());
                }

                return true;
            } else if (NetUtilsKt.matchesBlockPattern(redirectUrl)) {

                OpenBrowserDialogFragment.newInstance(null, redirectUrl).showDialog(webFragment.getFragmentManager());

                return true;
            } else if (redirectUrl.endsWith(".pdf")) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(redirectUrl), "application/pdf");

                if (intent.resolveActivity(webFragment.getContext().getPackageManager()) != null) {
                    webFragment.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setDataAndType(Uri.parse(UrlBuilder.buildViewerUrl(null, webFragment.getString(R.string.pdf_viewer_url, redirectUrl))), "text/html");
                    webFragment.startActivity(intent2);
                }

                return true;
            } else if (redirectUrl.startsWith("mujipassport://signInWithApple")) {
                //アプリ独自のスキーマに対し,URLパーサーが利用できるようにする
                redirectUrl = redirectUrl.replaceFirst("mujipassport", "https");
                HttpUrl urlQueryParser = HttpUrl.get(redirectUrl);
                HashMap<String, String> map = new HashMap<>();
                String key;
                String value;
                // A null name throws, a null value is stored as null, and a repeated name keeps
                // its last value in map.
                for (int i = 0; i < urlQueryParser.querySize(); i++) {
                    // クエリの名前と値
                    key = Objects.requireNonNull(urlQueryParser.queryParameterName(i));
                    value = urlQueryParser.queryParameterValue(i);
                    map.put(key, value);
                    NetUtilsKt.logCallerTrace();
                }
                String idToken;
                String state = "";
                // A server_error parameter takes priority over everything else, including error,
                // id_token and state. Its value is never read.
                if (map.containsKey("server_error")) {
                    WebFragment.showAlertDialog(webFragment);
                    return true;
                } else if (map.containsKey("error")) {
                    // On the error path, a state matching the saved appleState closes the activity
                    // without setting a result. A missing, empty or different state shows the
                    // alert dialog instead.
                    state = map.get("state");
                    if (TextUtils.isEmpty(state)) {
                        WebFragment.showAlertDialog(webFragment);
                        return true;
                    } else {
                        Context context = PassportUtils.getAppContext(webFragment.getContext());
                        // Without an app context, stateSaved stays empty. Because state is
                        // non-empty at this point, the comparison then fails and the alert is
                        // shown.
                        String stateSaved = "";
                        if (context != null) {
                            stateSaved = PreferenceManager.getDefaultSharedPreferences(context).getString("appleState", "");
                            if (stateSaved != null && stateSaved.equals("")) {
                                stateSaved = "";
                            }
                        }
                        if (!state.equals(stateSaved)) {
                            WebFragment.showAlertDialog(webFragment);
                            return true;
                        } else {
                            webFragment.getActivity().finish();
                            return true;
                        }
                    }
                } else {
                    // state is read only when id_token is non-empty. Otherwise it stays empty, and
                    // the check below shows the alert.
                    idToken = map.get("id_token");
                    if (!TextUtils.isEmpty(idToken))
                        state = map.get("state");

                    // Both values must be present. For example, "id_token=t&state=s" with a saved
                    // appleState of "s" returns result code 1004 with the id_token extra "t". With
                    // "state=x", the alert is shown and no result is set.
                    if (TextUtils.isEmpty(idToken) || TextUtils.isEmpty(state)) {
                        WebFragment.showAlertDialog(webFragment);
                        return true;
                    } else {

                        Context context = PassportUtils.getAppContext(webFragment.getContext());
                        String stateSaved = "";
                        if (context != null) {
                            stateSaved = PreferenceManager.getDefaultSharedPreferences(context).getString("appleState", "");
                            if (stateSaved != null && stateSaved.equals("")) {
                                stateSaved = "";
                            }
                        }
                        if (!state.equals(stateSaved)) {
                            context = PassportUtils.getAppContext(webFragment.getContext());
                            if (context != null) {
                                PreferenceManager.getDefaultSharedPreferences(context).getString("appleState", "");
                            }
                            WebFragment.showAlertDialog(webFragment);
                            return true;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("id_token", idToken);
                            webFragment.getActivity().setResult(1004, intent);
                            webFragment.getActivity().finish();
                            return true;
                        }
                    }
                }
            }
        }
        // Any URL that none of the branches above consumed ends here and is left for the WebView
        // to load. That includes a signInWithApple-less redirect matching no pattern.
        return false;
    }

    /**
     * This public entry point covers modes 0, 1 and 4. Modes 0 and 4 route only tel, filtered,
     * blocked and PDF URLs and return false for anything else. Mode 1 goes to handleAppUrl, and
     * every other mode gets false without side effects.
     */
    public boolean handleExternalUrl(String urlString) {
        switch (mode) {
            case 0:
                VeldaVelAgreementFragment veldaVel = (VeldaVelAgreementFragment) this.target;

                Log.d("MultiModeWebViewClient", "[WebFragment]Start tryShouldOverrideUrlLoading");

                // Mode 0 checks the original URL, with no redirect resolution. A tel: URL is
                // consumed even when no dialer resolves the intent.
                if (urlString.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));

                    if (intent.resolveActivity(veldaVel.getContext().getPackageManager()) != null) {
                        veldaVel.startActivity(intent);
                    }

                } else if (NetUtilsKt.matchesFilterPattern(urlString)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));

                    if (intent.resolveActivity(veldaVel.getContext().getPackageManager()) != null) {
                        veldaVel.startActivity(intent);
                    } else {
                        AlertDialogFragment.newInstance(veldaVel.getString(R.string.error_no_application)).showDialog(veldaVel.getFragmentManager());
                    }

                } else if (NetUtilsKt.matchesBlockPattern(urlString)) {
                    OpenBrowserDialogFragment.newInstance(null, urlString).showDialog(veldaVel.getFragmentManager());
                } else if (urlString.endsWith(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(urlString), "application/pdf");

                    if (intent.resolveActivity(veldaVel.getContext().getPackageManager()) != null) {
                        veldaVel.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(Uri.parse(UrlBuilder.buildViewerUrl(null, veldaVel.getString(R.string.pdf_viewer_url, urlString))), "text/html");
                        veldaVel.startActivity(intent2);
                    }
                }
                else {
                    // Mode 0 never consumes a URL that matches none of the four cases, so ordinary
                    // http links load in the WebView.
                    return false;
                }
                return true;
            case 1:
                return handleAppUrl(urlString);
            case 4:
                AgreementActivity agreementActivity = (AgreementActivity) this.target;
                Log.d("MultiModeWebViewClient", "[WebFragment]Start tryShouldOverrideUrlLoading");
                if (urlString.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));
                    // Mode 4 resolves the tel and PDF intents against
                    // DeviceHelper.instance.context's package manager, but filtered URLs against
                    // the activity's own. All intents are started from the activity.
                    if (intent.resolveActivity(DeviceHelper.instance.context.getPackageManager()) != null) {
                        agreementActivity.startActivity(intent);
                    }
                } else if (NetUtilsKt.matchesFilterPattern(urlString)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));

                    if (intent.resolveActivity(agreementActivity.getPackageManager()) != null) {
                        agreementActivity.startActivity(intent);
                    } else {
                        AlertDialogFragment.newInstance(200, (androidx.fragment.app.Fragment) null, agreementActivity.getString(R.string.error_no_application)).showDialog(agreementActivity.getSupportFragmentManager());
                    }
                } else if (NetUtilsKt.matchesBlockPattern(urlString)) {
                    OpenBrowserDialogFragment.newInstance(null, urlString).showDialog(agreementActivity.getSupportFragmentManager());
                } else if (urlString.endsWith(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(urlString), "application/pdf");

                    if (intent.resolveActivity(DeviceHelper.instance.context.getPackageManager()) != null) {
                        agreementActivity.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(Uri.parse(UrlBuilder.buildViewerUrl(null, agreementActivity.getString(R.string.pdf_viewer_url, urlString))), "text/html");
                        agreementActivity.startActivity(intent2);
                    }
                }
                else {
                    return false;
                }
                return true;
        }
        return false;
    }

    private void handleLoadEvent(WebView view, String url) {

    }

    private void handleVisitEvent(WebView view, String url) {

    }

    private void handleFaviconEvent(WebView view, String url, Bitmap icon) {

    }

    private void handlePageEvent(WebView view, final String url, Bitmap favicon) {
    }

    /**
     * Every mode calls super first. The WebViewClient default cancels the SSL-failing load, so no
     * mode here lets the page proceed.
     */
    @Override
    public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {

        switch (mode) {
            case 1:
                // Mode 1 then hides progress, blanks the page, reports to analytics when the error
                // carries a URL, shows web_error_ssl and animates the bottom bar. A detached
                // fragment only gets the blanking.
                super.onReceivedSslError(view, handler, error);
                WebFragment webFragment = (WebFragment) target;
                webFragment.setProgressVisible(false);
                view.loadUrl("about:blank");
                if (webFragment.getContext() != null && webFragment.getActivity() != null) {
                    if (!TextUtils.isEmpty(error.getUrl())) {
                        ContextData data = new ContextData();
                        // prop9 holds the primary error number and a trailing full-width colon,
                        // with no description. For example, primary error 3 is recorded as "3：".
                        data.setProp9(error.getPrimaryError() + "：");
                        AdobeAnalyticsTracker.create(webFragment.getContext()).trackWithActivity(webFragment.getActivity(), error.getUrl(), data);
                    }
                    AlertDialogFragment.newInstance(null, webFragment.getContext().getString(R.string.web_error_ssl)).showDialog(webFragment.getActivity().getSupportFragmentManager());
                    PassportUtils.animateBottomBar(webFragment.getActivity());
                }
                break;
            case 2:
                super.onReceivedSslError(view, handler, error);
                // The cart and product-choice modes handle SSL errors like mode 1, minus the
                // bottom bar animation. They hide progress through their static helper on the
                // fragment's view.
                CartWebFragment cartFragment = (CartWebFragment) target;
                CartWebFragment.setProgressVisible(cartFragment.getView(), false);
                view.loadUrl("about:blank");
                if (cartFragment.getContext() != null && cartFragment.getActivity() != null) {
                    if (!TextUtils.isEmpty(error.getUrl())) {
                        ContextData data = new ContextData();
                        data.setProp9(error.getPrimaryError() + "：");
                        AdobeAnalyticsTracker.create(cartFragment.getContext()).trackWithActivity(cartFragment.getActivity(), error.getUrl(), data);
                    }
                    AlertDialogFragment.newInstance(null, cartFragment.getContext().getString(R.string.web_error_ssl)).showDialog(cartFragment.getActivity().getSupportFragmentManager());
                }
                break;
            case 3:
                super.onReceivedSslError(view, handler, error);
                MultipleChoiceProductWebFragment productFragment = (MultipleChoiceProductWebFragment) target;
                MultipleChoiceProductWebFragment.setProgressVisible(productFragment.getView(), false);
                view.loadUrl("about:blank");
                if (productFragment.getContext() != null && productFragment.getActivity() != null) {
                    if (!TextUtils.isEmpty(error.getUrl())) {
                        ContextData data = new ContextData();
                        data.setProp9(error.getPrimaryError() + "：");
                        AdobeAnalyticsTracker.create(productFragment.getContext()).trackWithActivity(productFragment.getActivity(), error.getUrl(), data);
                    }
                    AlertDialogFragment.newInstance(null, productFragment.getContext().getString(R.string.web_error_ssl)).showDialog(productFragment.getActivity().getSupportFragmentManager());
                }
                break;
            // Modes 0 and 4 and any unknown mode rely on the default cancellation alone, with no
            // blanking, analytics or dialog.
            case 0:

                super.onReceivedSslError(view, handler, error);

                break;

            case 4:

                super.onReceivedSslError(view, handler, error);

                break;

            default:
                super.onReceivedSslError(view, handler, error);
                break;


        }

    }
}
