/*
 * Shows a product detail web page whose URL comes from navigation arguments, with search and share
 * buttons in the header. onCreate copies the arguments into fields, getStartUrl hands the URL to
 * WebFragment, and loadData builds the header. onBackPressed picks a header for the previous page
 * in the web view's history by its page type. When there is no previous page, it pops the
 * navigation back stack.
 */
package net.velnebex.passport.android.view.fragment.webview;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.navigation.fragment.NavHostFragment;

import app.webview.ProductDetailWebViewFragmentArgs;

import navigation.FragmentBackHandler;

import web.PageType;

import links.UrlTypeResolver;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class ProductDetailWebViewFragment extends WebFragment implements FragmentBackHandler {
    /**
     * Filled from the share title argument and passed first to showShareButton.
     */
    public String url;
    /**
     * Filled from the web view URL argument. It is both the page getStartUrl returns and the
     * second share value.
     */
    public String title;

    @Override
    public final void loadData() {
        //ヘッダーを非表示にする
        hideHeaderViews();
        showBackButton();
        updateHeader();
        // Unlike the other detail screens, this one also adds the search icon before the share
        // button.
        showSearchIcon();
        showShareButton(url, title);

    }

    @Override
    public final boolean onBackPressed() {
        String previousUrl = UrlTypeResolver.getPreviousUrl(webView);
        // TextUtils.isEmpty is true for null as well as "", so both lead to the back-stack pop.
        if (!TextUtils.isEmpty(previousUrl)) {
            if (getActivity() instanceof MainActivity) {
                // For example, a previous URL that resolves to ProductDetail gets the full header
                // built from that URL. Types with no branch below rerun loadData.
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
            // The cast expects the nav_host_fragment container to hold a NavHostFragment. A null
            // lookup skips the pop.
            final NavHostFragment fragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (fragment != null) {
                fragment.getNavController().popBackStack();
            }
        }
        // Returns true on every path, including when the activity is not a MainActivity.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = ProductDetailWebViewFragmentArgs.fromBundle(getArguments()).getWebViewUrl();
        url = ProductDetailWebViewFragmentArgs.fromBundle(getArguments()).getShareTitle();
    }

    @Override
    public final String getStartUrl() {
        return title;
    }


}
