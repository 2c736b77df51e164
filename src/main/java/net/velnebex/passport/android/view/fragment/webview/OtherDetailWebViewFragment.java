/*
 * Shows a detail web page whose URL comes from navigation arguments, adds a share button, and
 * handles the back key itself. onCreate copies the arguments into fields, getStartUrl gives
 * WebFragment the page to open, and loadData sets up the header. onBackPressed picks the header
 * for the previous page in the web view's history, or pops the navigation back stack when there is
 * no previous page.
 */
package net.velnebex.passport.android.view.fragment.webview;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.navigation.fragment.NavHostFragment;

import navigation.FragmentBackHandler;

import app.webview.OtherDetailWebViewFragmentArgs;

import web.PageType;

import links.UrlTypeResolver;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class OtherDetailWebViewFragment extends WebFragment implements FragmentBackHandler {
    /**
     * Filled from the share title argument and passed as the first value to showShareButton.
     */
    public String url;
    /**
     * Filled from the web view URL argument. getStartUrl returns it as the page to load, and it is
     * the second share value when fallbackUrl is empty.
     */
    public String title;
    /**
     * Filled from the share URL argument. When it is not empty, it takes the place of title in the
     * share button.
     */
    public String fallbackUrl;

    @Override
    public final void loadData() {
        //ヘッダーを非表示にする
        hideHeaderViews();
        showBackButton();
        updateHeader();

        // TextUtils.isEmpty treats null and "" alike, so a missing share URL falls back to title.
        if (TextUtils.isEmpty(fallbackUrl)) {
            showShareButton(url, title);
        } else {
            showShareButton(url, fallbackUrl);
        }
    }

    @Override
    public final boolean onBackPressed() {
        String previousUrl = UrlTypeResolver.getPreviousUrl(webView);
        if (!TextUtils.isEmpty(previousUrl)) {
            // Under any other activity nothing is changed, yet the method still returns true.
            if (getActivity() instanceof MainActivity) {
                // For example, a previous URL that resolves to ProductList gets the basic header,
                // while a type not listed below reruns loadData.
                int pageType = UrlTypeResolver.resolveType(getContext(), previousUrl);
                if (PageType.ProductDetail.getType() == pageType) {//商品詳細画面
                    showFullHeader(null, previousUrl);
                } else if (PageType.ProductList.getType() == pageType) {//商品一覧画面
                    showBasicHeader();
                } else if (PageType.OtherDetail.getType() == pageType) {//その他詳細
                    showShareHeader(null, previousUrl);
                } else {
                    loadData();
                }
            }
        } else if (getActivity() != null) {
            final NavHostFragment fragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (fragment != null) {
                fragment.getNavController().popBackStack();
            }
        }
        // Returns true on every path, including when nothing was done.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = OtherDetailWebViewFragmentArgs.fromBundle(getArguments()).getWebViewUrl();
        url = OtherDetailWebViewFragmentArgs.fromBundle(getArguments()).getShareTitle();
        fallbackUrl = OtherDetailWebViewFragmentArgs.fromBundle(getArguments()).getShareUrl();
    }

    @Override
    public final String getStartUrl() {
        return title;
    }
}
