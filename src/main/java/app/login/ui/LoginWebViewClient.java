/*
 * Drives the login WebView of a LoginFragment. It watches page loads, turns main-frame load
 * failures into analytics events and error dialogs, and intercepts navigation so that in-app
 * commands never reach the network. Navigation is checked in a fixed order: first mujipassport
 * URLs whose authority names a command, then tel: links, then URLs matching the filter pattern,
 * then URLs matching the block pattern, and last any other mujipassport URL carrying query keys
 * such as login_done or netaccount. Every callback reads and writes state on the shared fragment,
 * such as its progress bar, web view, cookies and activity, and several of them clear the stored
 * auto_login_last_date preference.
 */
package app.login.ui;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.BuildFlavor;
import app.handler3.CaldaToHelper;
import app.handler3.PassportUtils;
import app.api.ApiRequests;
import app.auth2.AuthPrefs;
import app.callback2.MultiCallback;
import app.concurrent.NetUtilsKt;
import ui.bankaccount.PrefsUtil;
import ui.bankaccount.ScrollRunnable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.dialog.SnsConnectAlreadyDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

/**
 * Holds no page state of its own besides lastQueryParts and retryAction; everything else is read
 * from or written to the owning fragment.
 */
public final class LoginWebViewClient extends WebViewClient {
    public final LoginFragment fragment;
    /**
     * Set to each split pair of an app_review query in turn, so it ends as the last one. Pairs
     * with fewer than two parts are included, because it is assigned before the length check; for
     * "type=favorite_product" it becomes ["type", "favorite_product"].
     */
    public String[] lastQueryParts;
    /**
     * Passed as the listener to getAccountInfo when a login_done key arrives, so the account
     * lookup reports back through this client.
     */
    public final MultiCallback retryAction = new MultiCallback(this, 15);

    public LoginWebViewClient(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posts a delayed ScrollRunnable bound to this client on a Handler created for the calling
     * thread's Looper, so it must be called from a thread that has one. The delay is 5000 ms when
     * the flavor reads production and 6000 ms otherwise.
     */
    public static void scheduleTimeoutCheck(LoginWebViewClient loginWebViewClient) {
        // Throws NullPointerException at once when given null, before anything is posted.
        loginWebViewClient.getClass();
        // Non-production flavors wait longer before the check runs
        new Handler().postDelayed(new ScrollRunnable(loginWebViewClient, 28), !"production".equals(BuildFlavor.PRODUCTION.getFlavor()) ? 6000 : 5000);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Matching is by substring, so any URL containing leave/complete, whatever its host or
        // query, wipes the cookies, all WebStorage data, the auto_login_last_date preference and
        // the stored auth state before the session check below.
        if (url.contains("leave/complete")) {
            this.fragment.clearCookies();
            WebStorage.getInstance().deleteAllData();
            Context appContext = PassportUtils.getAppContext(MujiApplication.appContext);
            if (appContext != null) {
                PrefsUtil.putPref(appContext, "auto_login_last_date", null);
            }
            AuthPrefs.clearAuthState(fragment.getActivity());
        }
        // Runs for every finished page, including the case above, so the session check sees the
        // page only after any wipe has happened.
        LoginFragment loginFragment = this.fragment;
        loginFragment.handleSessionError(loginFragment.getContext(), url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The bar is hidden whenever a new page starts.
        this.fragment.progressBar.setVisibility(View.GONE);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        String str = "";
        // Only main-frame failures are handled; errors for images, scripts and other subresources
        // end after the superclass call and leave the page as it is.
        if (webResourceRequest.isForMainFrame()) {
            webView.stopLoading();
            // Replacing the failed page with about:blank keeps the browser's own error page off
            // screen while the dialog below is shown.
            webView.loadUrl("about:blank");
            String host = str;
            String pageUrl = str;
            Uri url = webResourceRequest.getUrl();

            Objects.toString(url);


            webResourceError.getErrorCode();


            Objects.toString(webResourceError.getDescription());

            NetUtilsKt.logCallerTrace();

            // host and pageUrl stay "" when the request has no URL. The analytics call below is then
            // skipped.
            if (url != null) {
                host = url.getHost();
                pageUrl = url.toString();
            }
            final LoginFragment loginFragment = this.fragment;
            // Dialogs and analytics need a live context and activity; when the fragment is
            // detached, the error is dropped after the page is blanked.
            if (loginFragment.getContext() != null && loginFragment.getActivity() != null) {
                CharSequence description;
                if (webResourceError.getDescription() != null) {
                    description = webResourceError.getDescription().toString();

                } else {
                    description = str;
                }
                if (!TextUtils.isEmpty(pageUrl)) {
                    ContextData contextData = new ContextData();
                    // The label is the code, a full-width colon and the description; for example,
                    // a timeout with description d gives "-8：d".
                    contextData.setProp9(webResourceError.getErrorCode() + "：" + description);
                    AdobeAnalyticsTracker.create(loginFragment.getContext()).trackWithActivity(loginFragment.getActivity(), pageUrl, contextData);
                }
                // -9 is WebViewClient.ERROR_REDIRECT_LOOP. Either a redirect loop on any host or
                // any error on the app's own hostname clears the saved auto-login date.
                if (-9 == webResourceError.getErrorCode() || (host != null && host.equals(loginFragment.getContext().getString(R.string.hostname)))) {
                    Context appContext = PassportUtils.getAppContext(loginFragment.getContext());
                    if (appContext != null) {
                        PrefsUtil.putPref(appContext, "auto_login_last_date", null);
                    }
                    Context appContext2 = PassportUtils.getAppContext(loginFragment.getContext());
                    if (appContext2 != null) {
                        String string = PreferenceManager.getDefaultSharedPreferences(appContext2).getString("auto_login_last_date", "");
                        if (string != null) {
                            string.equals("");
                        }
                    }

                    NetUtilsKt.logCallerTrace();
                }
                // -2 is ERROR_HOST_LOOKUP and -8 is ERROR_TIMEOUT. A redirect loop gets the retry
                // message only while the fragment has pendingPermission set; otherwise it falls to
                // the generic wev_error message like every other code.
                if (-2 == webResourceError.getErrorCode()) {
                    AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.net_error)).show(loginFragment.getActivity().getSupportFragmentManager());
                } else if (-8 == webResourceError.getErrorCode()) {
                    AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.time_out_error)).show(loginFragment.getActivity().getSupportFragmentManager());
                } else if (loginFragment.pendingPermission && -9 == webResourceError.getErrorCode()) {
                    AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.retry)).show(loginFragment.getActivity().getSupportFragmentManager());
                } else {
                    AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.wev_error)).show(loginFragment.getActivity().getSupportFragmentManager());
                }
                // Runs after whichever dialog was chosen.
                PassportUtils.animateBottomBar(loginFragment.getActivity());
            }
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // As with load errors, only the main frame is handled, so a 404 on an image does not blank
        // the page.
        if (webResourceRequest.isForMainFrame()) {

            webView.stopLoading();
            webView.loadUrl("about:blank");
            Uri url = webResourceRequest.getUrl();

            Objects.toString(url);


            webResourceResponse.getStatusCode();

            NetUtilsKt.logCallerTrace();
            String host = url.getHost();
            final LoginFragment loginFragment = this.fragment;
            if (loginFragment.getContext() != null && loginFragment.getActivity() != null) {
                // A failed response from the app's own hostname clears the auto-login date; other
                // hosts only get analytics and the dialog.
                if (host != null && host.equals(loginFragment.getContext().getString(R.string.hostname))) {
                    Context appContext = PassportUtils.getAppContext(loginFragment.getContext());
                    if (appContext != null) {
                        PrefsUtil.putPref(appContext, "auto_login_last_date", null);
                    }
                    String str = "";
                    Context appContext2 = PassportUtils.getAppContext(loginFragment.getContext());
                    if (appContext2 != null) {
                        String string = PreferenceManager.getDefaultSharedPreferences(appContext2).getString("auto_login_last_date", str);
                        if (string != null) {
                            string.equals(str);
                        }
                    }
                    NetUtilsKt.logCallerTrace();
                }
                // A missing reason phrase becomes empty, so a 500 with no phrase is reported as
                // "500：".
                String reasonPhrase = webResourceResponse.getReasonPhrase() != null ? webResourceResponse.getReasonPhrase() : "";
                if (!TextUtils.isEmpty(url.toString())) {
                    ContextData contextData = new ContextData();
                    contextData.setProp9(webResourceResponse.getStatusCode() + "：" + reasonPhrase);
                    AdobeAnalyticsTracker.create(loginFragment.getContext()).trackWithActivity(loginFragment.getActivity(), url.toString(), contextData);
                }
                // Unlike onReceivedError, every HTTP status gets the same generic message.
                AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.wev_error)).show(loginFragment.getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The superclass call cancels the SslErrorHandler, so the load never continues past a
        // certificate error. This runs for any frame, not only the main one.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        webView.stopLoading();
        webView.loadUrl("about:blank");
        LoginFragment loginFragment = this.fragment;
        if (loginFragment.getContext() != null && loginFragment.getActivity() != null) {
            if (!TextUtils.isEmpty(sslError.getUrl())) {
                ContextData contextData = new ContextData();
                // Only the numeric primary error is logged, followed by the colon and no text, for
                // example "3：".
                contextData.setProp9(sslError.getPrimaryError() + "：");
                AdobeAnalyticsTracker.create(loginFragment.getContext()).trackWithActivity(loginFragment.getActivity(), sslError.getUrl(), contextData);
            }
            AlertDialogFragment.newInstance(null, loginFragment.getContext().getString(R.string.wev_error)).show(loginFragment.getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LoginFragment loginFragment = this.fragment;
        NetUtilsKt.logCallerTrace();
        // If the URL fails to parse, all command checks are skipped and only the exception is
        // logged; control falls through to the tel and pattern checks below.
        try {
            URI uri = new URI(url);
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("windowclose")) {
                if (loginFragment.getActivity() != null) {
                    // Inside MainActivity the screen is a navigation destination, so it is popped
                    // off the nav graph; in any other host activity the whole activity is closed.
                    if (loginFragment.getActivity() instanceof MainActivity) {
                        ((CustomNavHostFragment) loginFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().popBackStack();
                    } else {
                        loginFragment.getActivity().finish();
                    }
                }
                // Returns true even when the fragment is detached, so the URL is swallowed without
                // effect.
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("prepaidcharge")) {
                // Opens the prepaid charge screen inside ModalActivity, which is told which
                // fragment to show through the fragmentClass extra.
                Intent chargeIntent = new Intent(loginFragment.getContext(), ModalActivity.class);
                chargeIntent.putExtra("fragmentClass", PrepaidChargeFragment.class);
                loginFragment.startActivity(chargeIntent);
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("print")) {
                // Prints the page currently in the fragment's WebView, not the command URL, with
                // pgs_pdf_header as the document name.
                PrintDocumentAdapter createPrintDocumentAdapter = loginFragment.webview.createPrintDocumentAdapter(loginFragment.getString(R.string.pgs_pdf_header));
                ((PrintManager) loginFragment.getContext().getSystemService("print")).print("MujiPassportPrintJob", createPrintDocumentAdapter, null);
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("caldato")) {
                CaldaToHelper.start(loginFragment.getContext(), loginFragment, loginFragment.progressBar);
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cart_countupdate")) {
                // Only triggers a cart count refresh; the page itself is not reloaded.
                new ApiRequests(loginFragment.getContext()).refreshCartCount(false);
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("app_review")) {
                // Query pairs are scanned in order and each type value is matched; for example,
                // ?type=favorite_product asks for a store review only when
                // config.favoriteProductReview is on. Unknown types, pairs without '=' and a
                // missing query do nothing, and a query with two type pairs can request a review
                // twice.
                if (uri.getQuery() != null) {
                    for (String pair : uri.getQuery().split("&")) {
                        NetUtilsKt.logCallerTrace();
                        String[] keyValue = pair.split("=");
                        this.lastQueryParts = keyValue;
                        if (keyValue.length < 2) continue;
                        if (keyValue[0].equals("type")) {
                            if (keyValue[1].equals("complete_product_purchase")) {
                                if (MujiApplication.config.completePurchaseReview) {
                                    PassportUtils.requestReview(loginFragment.getContext(), loginFragment.getActivity());
                                }
                            } else if (keyValue[1].equals("favorite_product")) {
                                if (MujiApplication.config.favoriteProductReview) {
                                    PassportUtils.requestReview(loginFragment.getContext(), loginFragment.getActivity());
                                }
                            } else if (keyValue[1].equals("favorite_article") && MujiApplication.config.favoriteArticleReview) {
                                PassportUtils.requestReview(loginFragment.getContext(), loginFragment.getActivity());
                            }
                        }
                    }
                }
                return true;
            }
            // Closes the screen exactly as windowclose does.
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("cartclose")) {
                if (loginFragment.getActivity() != null) {
                    if (loginFragment.getActivity() instanceof MainActivity) {
                        ((CustomNavHostFragment) loginFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().popBackStack();
                    } else {
                        loginFragment.getActivity().finish();
                    }
                }
                return true;
            }
            // open_net_store and back_pay_setting also need an attached activity; without one they
            // are not consumed here and fall through to the checks below.
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("open_net_store")
                    && loginFragment.getActivity() != null) {
                // In MainActivity the net store is opened directly after this screen is popped.
                if (loginFragment.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) loginFragment.getActivity();
                    ((CustomNavHostFragment) loginFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().popBackStack();
                    mainActivity.showVelvaZa();
                } else {
                    // -1 is Activity.RESULT_OK. The caller reads "toVelvaZa" to open the net
                    // store after this screen closes.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("toVelvaZa", true);
                    loginFragment.getActivity().setResult(-1, resultIntent);
                    loginFragment.getActivity().finish();
                }
                return true;
            }
            if (uri.getScheme().equals("mujipassport") && uri.getAuthority().equals("back_pay_setting")
                    && loginFragment.getActivity() != null) {
                // Reports back to the launching activity through a RESULT_OK result with
                // backPaySetting set, then closes; unlike open_net_store, it does not check for
                // MainActivity.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("backPaySetting", true);
                loginFragment.getActivity().setResult(-1, resultIntent);
                loginFragment.getActivity().finish();
                return true;
            }
        } catch (URISyntaxException e) {
            NetUtilsKt.logException(e);
        }
        // Phone links open the dialer with the number prefilled. When no app handles ACTION_DIAL,
        // the link is still consumed and nothing happens.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            if (intent.resolveActivity(loginFragment.getContext().getPackageManager()) != null) {
                loginFragment.startActivity(intent);
            }
            return true;
        }
        // URLs matched by the filter pattern leave the WebView for an external app; if none
        // resolves, an error dialog is shown instead of loading them here.
        if (NetUtilsKt.matchesFilterPattern(url)) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (viewIntent.resolveActivity(loginFragment.getActivity().getPackageManager()) != null) {
                loginFragment.startActivity(viewIntent);
            } else {
                AlertDialogFragment.newInstance(loginFragment.getString(R.string.dialog_error_browser)).show(loginFragment.getFragmentManager());
            }
            return true;
        }
        // Block-pattern URLs are not loaded; a dialog asks the user whether to open them in a
        // browser.
        if (NetUtilsKt.matchesBlockPattern(url)) {
            OpenBrowserDialogFragment.newInstance(null, url).show(loginFragment.getFragmentManager());
            return true;
        }
        if (url.startsWith("mujipassport")) {
            try {
                URI uri = new URI(url);
                if (uri.getQuery() != null) {
                    for (String part : uri.getQuery().split("&")) {
                        NetUtilsKt.logCallerTrace();
                        String[] keyValue = part.split("=");
                        if (keyValue.length < 2) continue;
                        if (keyValue[0].equals("login_done")) {
                            if (keyValue[1].equals("net")) {
                                loginFragment.clearCookies();
                                WebStorage.getInstance().deleteAllData();
                            }
                            // Stopping the load and showing the progress bar covers the wait for
                            // getAccountInfo, whose result goes to retryAction.
                            webView.stopLoading();
                            loginFragment.progressBar.setVisibility(View.VISIBLE);
                            new ApiRequests(loginFragment.getContext()).getAccountInfo(this.retryAction, false);
                        } else if (keyValue[0].equals("linked_already")) {
                            // Maps the link type to the dialog's request number: net is 1, sns is
                            // 2 and card is 3; any other value shows no dialog.
                            String linkType = keyValue[1];
                            Integer num;
                            if (linkType != null) {
                                if (linkType.equals("net")) {
                                    num = 1;
                                } else if (linkType.equals("sns")) {
                                    num = 2;
                                } else if (linkType.equals("card")) {
                                    num = 3;
                                } else {
                                    num = null;
                                }
                            } else {
                                num = null;
                            }
                            if (num != null) {
                                SnsConnectAlreadyDialogFragment.newInstance(loginFragment, num, loginFragment.getString(R.string.linked_already_sns_error_header_text), loginFragment.getString(R.string.linked_already_sns_error_text)).show(loginFragment.getFragmentManager());
                            }
                        } else if (keyValue[0].equals("netaccount")) {
                            // Hands the chosen type and the fragment's snsLinkage back to whoever
                            // opened the login screen, then goes back.
                            webView.stopLoading();
                            loginFragment.progressBar.setVisibility(View.GONE);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("type", keyValue[1]);
                            resultIntent.putExtra("snsLinkage", loginFragment.snsLinkage);
                            // In ModalActivity the result is delivered straight to the target
                            // fragment with its target request code; elsewhere it becomes the
                            // activity's RESULT_OK result.
                            if (loginFragment.getActivity() instanceof ModalActivity) {
                                if (loginFragment.getTargetFragment() != null) {
                                    loginFragment.getTargetFragment().getClass();
                                    NetUtilsKt.logCallerTrace();
                                    ((MujiBaseFragment) loginFragment.getTargetFragment()).onResultReceived(loginFragment.getTargetRequestCode(), resultIntent);
                                }
                            } else {
                                NetUtilsKt.logCallerTrace();
                                loginFragment.getActivity().setResult(-1, resultIntent);
                            }
                            loginFragment.getActivity().onBackPressed();
                        } else if (keyValue[0].equals("result_code")) {
                            // 201 and the fallback case both show SnsConnectAlreadyDialogFragment
                            // with request 2 but with different texts; 203 shows an alert that
                            // cannot be cancelled.
                            if (keyValue[1].equals("201")) {
                                SnsConnectAlreadyDialogFragment.newInstance(loginFragment, 2, loginFragment.getString(R.string.linked_already_sns_error_header_text), loginFragment.getString(R.string.linked_already_sns_error_text)).show(loginFragment.getFragmentManager());
                            } else if (keyValue[1].equals("203")) {
                                AlertDialogFragment newInstance = AlertDialogFragment.newInstance(loginFragment, 2, null, loginFragment.getString(R.string.sns_connect_already_dialog_fragment_title), loginFragment.getString(R.string.sns_connect_already_dialog_fragment_message), false);
                                newInstance.setCancelable(false);
                                newInstance.show(loginFragment.getFragmentManager());
                            } else {
                                SnsConnectAlreadyDialogFragment.newInstance(loginFragment, 2, loginFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_title), loginFragment.getString(R.string.sns_connect_already_dialog_fragment_sns_linked_error_text)).show(loginFragment.getFragmentManager());
                            }
                        }
                    }
                } else {
                    // A mujipassport URL with no query simply stops loading and goes back.
                    webView.stopLoading();
                    loginFragment.getActivity().onBackPressed();
                }
            } catch (URISyntaxException e) {
                NetUtilsKt.logException(e);
            }
            // Every mujipassport-prefixed URL is consumed here, even when parsing failed.
            return true;
        }
        // Anything not handled above is left for the WebView to load normally.
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
