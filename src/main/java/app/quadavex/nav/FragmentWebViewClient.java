/*
 * Routes WebView page callbacks to behaviour for one kind of screen, chosen by the integer
 * viewType fixed at construction. Each branch casts the shared fragment to that screen's class, so
 * the fragment must match the viewType or the cast throws ClassCastException. Type 0 checks for
 * session errors and may post a delayed follow-up. Type 2 stores formatted start and end times on
 * the fragment and shows them in a toast; onPageFinished reads the start time that onPageStarted
 * wrote. Type 1 intercepts navigation, opening some URL kinds in a separate activity and switching
 * header views for the rest.
 */
package app.quadavex.nav;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import app.barcode.DispatchRunnable;
import app.concurrent.NetUtilsKt;
import app.veldavel.MultiModeWebViewClient;
import links.UrlTypeResolver;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.PerformanceTestWebFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.ShopDetailWebFragment;
import net.velnebex.passport.android.view.fragment.webview.OtherListWebViewFragment;
import web.PageType;

public final class FragmentWebViewClient extends MultiModeWebViewClient {
    /**
     * Kept typed as the common base and cast per branch, because each viewType needs members that
     * only its own subclass has.
     */
    public final WebFragment fragment;
    // 0: shop detail, 1: other list, 2: performance test
    public final int viewType;

    /**
     * viewType is final, so one client serves a single screen kind for its whole life; a different
     * kind needs a new client.
     */
    public FragmentWebViewClient(WebFragment fragment, int viewType) {
        super(fragment, 1);
        this.viewType = viewType;
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView web, String url) {
        // Case 1 shares its label with default, so any value other than 0 and 2 gets the plain
        // superclass behaviour here.
        switch(viewType) {
            case 0:
                final ShopDetailWebFragment shopDetailWebFragment = (ShopDetailWebFragment)fragment;
                // The session check runs before the superclass finishes its own handling of the
                // same URL.
                shopDetailWebFragment.handleSessionError(shopDetailWebFragment.getContext(), url);
                super.onPageFinished(web, url);
                // Delayed follow-up when the page was opened via a URL scheme
                if (shopDetailWebFragment.isAdded() && shopDetailWebFragment.getArguments() != null && shopDetailWebFragment.getArguments().getBoolean("IS_SCHEME", false)) {
                    // The isAdded and null-arguments checks stop a detached fragment or one with
                    // no Bundle from scheduling work or throwing. The no-argument Handler binds to
                    // the calling thread's Looper, so the runnable runs on that thread one second
                    // later.
                    new Handler().postDelayed(new DispatchRunnable(shopDetailWebFragment, 5), 1000L);
                }
                break;
            case 1:
            default:
                super.onPageFinished(web, url);
                break;
            case 2:
                super.onPageFinished(web, url);

                //URLの読み込み終了時刻を記録
                java.util.Date dateObjEnd = new java.util.Date(System.currentTimeMillis());
                PerformanceTestWebFragment performanceTestWebFragment = (PerformanceTestWebFragment)fragment;
                // The end time uses the fragment's own dateFormat, the same one onPageStarted
                // uses, so both stamps read alike in the toast.
                performanceTestWebFragment.pageEndTime = performanceTestWebFragment.dateFormat.format(dateObjEnd);

                //結果出力
                String startDateMessage = "WebViewの描画領域の作成開始：" + performanceTestWebFragment.startDateTime + "\n";
                // Each message joins a label with a field already stored on the fragment, so a
                // field that was never set prints as "null".
                String endDateMessage = "WebViewの描画領域の作成終了：" + performanceTestWebFragment.startTimeText + "\n";
                String startPageMessage = "URLの読み込み開始：" + performanceTestWebFragment.pageStartTime + "\n";
                String endPageMessage = "URLの読み込み終了：" + performanceTestWebFragment.pageEndTime + "\n";
                NetUtilsKt.logCallerTrace();

                NetUtilsKt.logCallerTrace();

                NetUtilsKt.logCallerTrace();

                NetUtilsKt.logCallerTrace();

                NetUtilsKt.logCallerTrace();

                // The four messages are joined in fixed order under one heading and shown for
                // Toast.LENGTH_LONG.
                Toast.makeText(performanceTestWebFragment.getContext(), "【WebViewの表示速度結果】\n" + startDateMessage + endDateMessage + startPageMessage + endPageMessage, Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    public void onPageStarted(WebView web, String url, Bitmap favicon) {
        // Types 0 and 1, and any unknown value, only defer to the superclass; type 2 also records
        // a timestamp.
        switch(viewType) {
            case 0:
                super.onPageStarted(web, url, favicon);
                break;
            case 1:
            default:
                super.onPageStarted(web, url, favicon);
                break;
            case 2:
                //URLの読み込み開始時刻を記録
                super.onPageStarted(web, url, favicon);
                java.util.Date dateObjStart = new java.util.Date(System.currentTimeMillis());
                PerformanceTestWebFragment performanceTestWebFragment = (PerformanceTestWebFragment)fragment;
                // This stamp is what onPageFinished later places in the URL-load-start line of the
                // toast.
                performanceTestWebFragment.pageStartTime =  performanceTestWebFragment.dateFormat.format(dateObjStart);

                break;
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Types 0 and 2, and any unknown value, leave the decision to the superclass; only type 1
        // adds its own routing first.
        switch(viewType) {
            case 0:
            default:
                return super.shouldOverrideUrlLoading(view, url);
            case 1:
                final OtherListWebViewFragment otherListWebViewFragment = (OtherListWebViewFragment)fragment;
                // When the fragment sits in any other activity, all header and activity switching
                // is skipped and the URL goes straight to handleExternalUrl.
                if (otherListWebViewFragment.getActivity() instanceof MainActivity) {
                    // The resolved int is compared in turn against the codes of three PageType
                    // values, and the first match wins.
                    int urlTypeValue = UrlTypeResolver.resolveType(otherListWebViewFragment.getContext(), url);
                    if (PageType.ProductDetail.getType() == urlTypeValue) {
                        NetUtilsKt.logCallerTrace();
                        // Loading stops before the new activity starts, so this WebView does not
                        // also load the detail page.
                        view.stopLoading();
                        otherListWebViewFragment.getContext().startActivity(WebViewActivity.createWebViewIntent(otherListWebViewFragment.getContext(), url, null, null));
                    } else if (PageType.OtherDetail.getType() == urlTypeValue) {
                        NetUtilsKt.logCallerTrace();
                        view.stopLoading();
                        // Identical to the product-detail branch except that the URL is also
                        // passed as the last intent argument.
                        otherListWebViewFragment.getContext().startActivity(WebViewActivity.createWebViewIntent(otherListWebViewFragment.getContext(), url, null, url));
                    } else if (PageType.ProductList.getType() == urlTypeValue) {
                        NetUtilsKt.logCallerTrace();
                        // Loading is not stopped here; the URL continues in this WebView under the
                        // basic (search) header.
                        otherListWebViewFragment.showBasicHeader();
                    } else {
                        // Any URL that is not one of the three known page types gets the
                        // back-button header in place of the other header views.
                        NetUtilsKt.logCallerTrace();
                        otherListWebViewFragment.hideHeaderViews();
                        otherListWebViewFragment.showBackButton();
                        otherListWebViewFragment.updateHeader();
                    }
                }

                // For type 1 the return value always comes from handleExternalUrl, even when a
                // branch above has already opened another activity.
                return handleExternalUrl(url);
            case 2:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
