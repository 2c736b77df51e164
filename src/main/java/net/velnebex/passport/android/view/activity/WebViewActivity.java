/*
 * Hosts one web page fragment whose class is chosen when the intent is built. The static builders
 * put a fragment class under "fragmentClass" along with that fragment's arguments. onCreate reads
 * the class back, creates it by reflection, passes all extras as its arguments and adds it to the
 * content container. createWebViewIntent picks the class from the page type UrlTypeResolver gives
 * for the URL, while the product and shop builders name their fragment directly. Back finishes
 * only when no previous URL is found, and every finish plays a fade-in and slide-down transition.
 */
package net.velnebex.passport.android.view.activity;

import listener.ActivityClickListener;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import links.UrlTypeResolver;

import app.log.DebugLog;

import web.PageType;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.fragment.web.MultipleChoiceProductWebFragment;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.view.fragment.quadaVex.ShopDetailWebFragment;
import net.velnebex.passport.android.view.fragment.webview.OtherDetailWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.OtherListWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.ProductDetailWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.ProductListWebViewFragment;

public class  WebViewActivity extends AuthenticatedActivity {

    public static final int DEFAULT_VALUE = 0;

    /////////////
    //static
    ////////////

    /**
     * 共有URLが空の場合は表示URLを共有URLとして使う
     */
    public static Bundle buildWebViewBundle(String url, String title, String shareUrl) {
        // Example: url "a" with shareUrl "" or null stores share_url "a"; with shareUrl "b" it
        // stores "b".
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", url);
        bundle.putString("share_title", title);
        if (TextUtils.isEmpty(shareUrl)) {
            bundle.putString("share_url", url);
        } else {
            bundle.putString("share_url", shareUrl);
        }
        return bundle;
    }

    public static Intent createWebViewIntent(Context context, String webUrl, String shareTitle, String shareUrl) {
        // The context from getAppContext is used both for the check and as the intent's context; a
        // null context or an empty URL throws before any intent is built.
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext == null) {
            throw new IllegalArgumentException("parameter context must to be set");
        }
        if (TextUtils.isEmpty(webUrl)) {
            throw new IllegalArgumentException("parameter webUrl must to be set");
        }

        DebugLog.log();

        Intent intent = new Intent(appContext, WebViewActivity.class);

        // The resolved type picks the fragment and its extras. Product detail gets the URL and
        // title, product list and other list only the URL, and other detail the full share bundle.
        // Any other type falls back to the other-list fragment.
        int currentType = UrlTypeResolver.resolveType(appContext, webUrl);

        if (PageType.ProductDetail.getType() == currentType) {
            intent.putExtra("fragmentClass", ProductDetailWebViewFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_view_url", webUrl);
            bundle.putString("share_title", shareTitle);
            intent.putExtras(bundle);
        } else if (PageType.ProductList.getType() == currentType) {
            intent.putExtra("fragmentClass", ProductListWebViewFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_view_url", webUrl);
            intent.putExtras(bundle);
        } else if (PageType.OtherDetail.getType() == currentType) {
            intent.putExtra("fragmentClass", OtherDetailWebViewFragment.class);
            intent.putExtras(buildWebViewBundle(webUrl, shareTitle, shareUrl));
        } else if (PageType.OtherList.getType() == currentType) {
            intent.putExtra("fragmentClass", OtherListWebViewFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_view_url", webUrl);
            intent.putExtras(bundle);
        } else {
            intent.putExtra("fragmentClass", OtherListWebViewFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_view_url", webUrl);
            intent.putExtras(bundle);
        }
        return intent;
    }

    /// product
    public static Intent createMultipleChoiceProductIntent(Context context
            , String janCode, String productName, String jsonCodeStr) {
        Bundle bundle = new Bundle();
        bundle.putString("jan_code", janCode);
        bundle.putString("product_name", productName);
        // The fourth argument goes under share_url, the same key the web bundles use.
        bundle.putString("share_url", jsonCodeStr);

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("fragmentClass", MultipleChoiceProductWebFragment.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createShopDetailIntent(Context context, String shopId, String jsonCodeStr) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("SHOP_ID", shopId);
        bundle2.putBoolean("IS_SCHEME", true);
        // Marks the shop screen as opened from a scheme and carries the third argument under
        // SCHEME_ERROR.
        bundle2.putString("SCHEME_ERROR", jsonCodeStr);
        Intent intent2 = new Intent(context, WebViewActivity.class);
        intent2.putExtra("fragmentClass", ShopDetailWebFragment.class);
        intent2.putExtras(bundle2);
        return intent2;
    }

    ///////////
    //life
    ////////////

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The last entry of the manager's fragment list is taken as the fragment on screen.
        int lastIndex = fragmentManager.getFragments().size() -1;
        Fragment currentFragment = fragmentManager.getFragments().get(lastIndex);

        // Passes a WebFragment's or MultipleChoiceProductWebFragment's webView, or null for any
        // other fragment.
        String previousUrl = UrlTypeResolver.getPreviousUrl(currentFragment instanceof WebFragment
                ? ((WebFragment)currentFragment).webView
                : currentFragment instanceof MultipleChoiceProductWebFragment
                ? ((MultipleChoiceProductWebFragment)currentFragment).webView : null);
        // Only an empty or null previous URL closes the screen; otherwise the activity stays open.
        if(TextUtils.isEmpty(previousUrl)){
            finish();
        }
    }

    @Override
    public final void finish() {
        // overridePendingTransition applies to this closing because it comes right after
        // super.finish().
        super.finish();

        // 下に消えていくアニメーションを出す
        overridePendingTransition(android.R.anim.fade_in, R.anim.down_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Both buttons share one listener class, told apart by 0 for back and 1 for the menu.
        findViewById(R.id.activity_web_view_back_button).setOnClickListener(new ActivityClickListener(this,0));
        //メニューボタン
        findViewById(R.id.activity_web_view_menu_button).setOnClickListener(new ActivityClickListener(this,1));

        Bundle bundle = getIntent().getExtras();
        // Every static builder here puts a Fragment subclass under this key.
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) bundle.getSerializable("fragmentClass");

        // The fragment manager keeps an already added fragment, so it is not added again.
        if (getSupportFragmentManager().findFragmentById(R.id.swiperContentWrapper) != null) {
            return;
        }

        try {
            // newInstance needs a public no-argument constructor; any failure while creating or
            // adding is only logged, leaving the container empty.
            Fragment fragment = fragmentClass.newInstance();
            // The whole extras bundle, fragmentClass included, becomes the arguments, so the
            // builders' keys reach the fragment unchanged.
            fragment.setArguments(getIntent().getExtras());
            // activityからfragment呼び出し
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.swiperContentWrapper, fragment,"WebViewActivity");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }
}
