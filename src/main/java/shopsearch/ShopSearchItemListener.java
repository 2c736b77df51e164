package shopsearch;

import app.barcode.ItemNavigationCallback;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

/**
 * Row tap of the shop search lists (shops, favourite stores, check-ins): opens the shop page.
 * The values are (url, title, share url), as the adapters' click listeners send them.
 */
public final class ShopSearchItemListener implements ItemNavigationCallback {

    public final ShopSearchFragment fragment;

    public ShopSearchItemListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValues(String url, String title, String shareUrl) {
        if (url == null || url.isEmpty() || fragment.getActivity() == null) {
            return;
        }
        // An external browser is tried first, the in-app web view otherwise.
        if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
            fragment.startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, title, shareUrl));
        }
    }
}
