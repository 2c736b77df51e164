/*
 * Shows a list web page whose URL comes from navigation arguments and handles the back key itself.
 * onCreate stores the URL, getStartUrl hands it to WebFragment, and createWebViewClient supplies
 * the page client. onBackPressed gives a product list previous page the basic header and reruns
 * loadData for any other previous page. When there is no previous page, it pops the navigation
 * back stack.
 */
package net.velnebex.passport.android.view.fragment.webview;

import app.quadavex.nav.FragmentWebViewClient;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import androidx.navigation.fragment.NavHostFragment;

import app.webview.OtherListWebViewFragmentArgs;

import navigation.FragmentBackHandler;

import web.PageType;

import links.UrlTypeResolver;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class OtherListWebViewFragment extends WebFragment implements FragmentBackHandler {
    /**
     * Holds the web view URL argument, and getStartUrl returns it as the page to open.
     */
    public String title;

    @Override
    public void loadData() {
        //ヘッダーを非表示にする
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    @Override
    public final boolean onBackPressed() {
        String previousUrl = UrlTypeResolver.getPreviousUrl(webView);
        if (!TextUtils.isEmpty(previousUrl)) {
            // Headers change only under MainActivity, yet the back event is still reported as
            // handled under other activities.
            if (getActivity() instanceof MainActivity) {
                int pageType = UrlTypeResolver.resolveType(getContext(), previousUrl);
                if (PageType.ProductList.getType() == pageType) {//商品一覧画面
                    showBasicHeader();
                } else {
                    loadData();
                }
            }
        } else if (getActivity() != null) {
            // The cast expects the nav_host_fragment container to hold a NavHostFragment. A null
            // result skips the pop.
            final NavHostFragment fragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (fragment != null) {
                fragment.getNavController().popBackStack();
            }
        }
        // Returns true on every path, even when no header or navigation change was made.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = OtherListWebViewFragmentArgs.fromBundle(getArguments()).getWebViewUrl();
    }

    @Override
    public final String getStartUrl() {
        return title;
    }

    @Override
    public final WebViewClient createWebViewClient(){
        // Called by WebFragment to get the client that handles this fragment's pages.
        return new FragmentWebViewClient(this, 1);
    }

}
