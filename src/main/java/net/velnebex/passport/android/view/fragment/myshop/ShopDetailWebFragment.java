/*
 * Shows a shop's info page in the web view, built from the SHOP_ID argument read in onCreate.
 * After each finished page load, when the IS_SCHEME argument is true, a FollowingToastRunnable is
 * posted one second later. showMessageWithAnimation is the fade-in, hold and fade-out used for
 * that toast. Screen tracking picks a call based on the page type resolved from the URL.
 */
package net.velnebex.passport.android.view.fragment.myshop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import lib.app.common.base.util.page.PageTypeResolver;
import lib.app.common.base.util.url.PageType;
import lib.app.common.base.util.url.UrlUtil;
import lib.app.common.base.view.shop.detail.FollowingToastAnimatorListener;
import lib.app.common.base.view.shop.detail.FollowingToastRunnable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class ShopDetailWebFragment extends WebFragment {

    public String shopId;
    public View followingToastView;
    public TextView messageTextView;

    /**
     * Runs onWebPageFinished before the base client's handling, then schedules the delayed scheme
     * action.
     */
    public class ShopDetailWebViewClient extends WebFragment.BaseWebViewClient {
        public ShopDetailWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onWebPageFinished(getContext(), url);
            super.onPageFinished(view, url);
            runDelayedSchemeAction(ShopDetailWebFragment.this);
        }
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new ShopDetailWebViewClient();
    }

    /**
     * Posts only while the fragment is added and has arguments; a missing IS_SCHEME counts as
     * false. The Handler uses the calling thread's Looper, which for onPageFinished is the UI
     * thread.
     */
    public static void runDelayedSchemeAction(ShopDetailWebFragment fragment) {
        if (fragment.isAdded() && fragment.getArguments() != null) {
            boolean isScheme = fragment.getArguments().getBoolean("IS_SCHEME", false);
            if (isScheme)  {
                new Handler().postDelayed(new FollowingToastRunnable(fragment), 1000L);
            }
        }
    }

    /**
     * Sequence of 1300 ms: a 100 ms fade in, 1000 ms at full opacity (the 1 to 1 animator acts as
     * a hold), then a 200 ms fade out. It is skipped when the fragment has no view.
     */
    public static void showMessageWithAnimation(ShopDetailWebFragment fragment, String message) {
        if (fragment.getView() != null) {
            fragment.messageTextView.setText(message);
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(fragment.followingToastView, "alpha", 0f, 1f);
            alpha1.setDuration(100);

            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(fragment.followingToastView, "alpha", 1f, 1f);
            alpha2.setDuration(1000);

            ObjectAnimator alpha3 = ObjectAnimator.ofFloat(fragment.followingToastView, "alpha", 1f, 0f);
            alpha3.setDuration(200);

            AnimatorSet mAnimationSet = new AnimatorSet();
            mAnimationSet.playSequentially(alpha1, alpha2, alpha3);
            mAnimationSet.addListener(new FollowingToastAnimatorListener(fragment));
            mAnimationSet.start();
        }
    }

    @Override
    public String getUrl() {
        // Fills the shop id into the shop-info path, then combines it with the corporate domain
        // through UrlUtil.buildUrl.
        String url = getString(R.string.web_url_shop_info, shopId);
        return UrlUtil.buildUrl(getString(R.string.url_corporate_domain), url, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUrl depends on shopId, so it must be read here before any URL is built.
        shopId = getArguments().getString("SHOP_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The toast view comes from the layout inflated by super, and the message text view is
        // looked up inside it.
        followingToastView = view.findViewById(R.id.toastFollowingStore);
        messageTextView = followingToastView.findViewById(R.id.message);
        return view;
    }

    @Override
    public void sendScreenView() {
        // Product-detail and other-detail pages pass null with the URL, product lists need no URL,
        // and any other type sends the default screen view.
        int pageType = PageTypeResolver.getPageType(getContext(),getUrl());
        if (PageType.ProductDetail.getType() == pageType) {
            sendProductDetailScreenView(null, getUrl());
        } else if (PageType.ProductList.getType() == pageType) {
            sendProductListScreenView();
        } else if (PageType.OtherDetail.getType() == pageType) {
            sendOtherDetailScreenView(null, getUrl());
        }
        else {
            sendDefaultScreenView();
        }
    }

}
