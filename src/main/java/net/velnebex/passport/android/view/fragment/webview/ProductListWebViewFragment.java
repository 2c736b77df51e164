/*
 * Shows a product list page from a start URL in the fragment arguments and takes over the back
 * key. onCreate stores the "web_view_url" argument, getStartUrl hands it to WebFragment, and
 * loadData sets the basic header. On back, the type of the previous URL picks the header to show,
 * and with no previous URL the navigation host pops its back stack.
 */
package net.velnebex.passport.android.view.fragment.webview;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.navigation.fragment.NavHostFragment;

import navigation.FragmentBackHandler;

import web.PageType;

import links.UrlTypeResolver;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

/**
 * Product list page (a store section or search) in a WebView. Back presses restore the header
 * for the previous WebView page, or fall back to the navigation host.
 */
public class ProductListWebViewFragment extends WebFragment implements FragmentBackHandler {
    /**
     * Null when there are no arguments or they lack "web_view_url"; getStartUrl returns whatever
     * this holds.
     */
    public String url;

    @Override
    public final void loadData() {
        showBasicHeader();
    }

    @Override
    public final boolean onBackPressed() {
        String previousUrl = UrlTypeResolver.getPreviousUrl(webView);
        // A null or empty previous URL counts as nothing to return to in the web view.
        if (!TextUtils.isEmpty(previousUrl)) {
            // The header is adjusted only inside MainActivity.
            if (getActivity() instanceof MainActivity) {
                int pageType = UrlTypeResolver.resolveType(getContext(), previousUrl);
                if (PageType.ProductDetail.getType() == pageType) {
                    showFullHeader(null, previousUrl);
                } else if (PageType.OtherDetail.getType() == pageType) {
                    showShareHeader(null, previousUrl);
                } else if (PageType.ProductList.getType() == pageType) {
                    loadData();
                } else {
                    // A page of none of the three known types gets a bare header with only a back
                    // button, then a redraw.
                    hideHeaderViews();
                    showBackButton();
                    updateHeader();
                }
            }
        } else if (getActivity() != null) {
            final NavHostFragment fragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (fragment != null) {
                fragment.getNavController().popBackStack();
            }
        }
        // True in every path, even when the host is not MainActivity or no navigation host is
        // found, so the press is always reported as consumed.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() == null ? null : getArguments().getString("web_view_url");
    }

    @Override
    public final String getStartUrl() {
        return url;
    }
}
