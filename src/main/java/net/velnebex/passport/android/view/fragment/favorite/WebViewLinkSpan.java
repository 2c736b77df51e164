/*
 * A clickable text span that, when tapped, starts WebViewActivity for its stored URL from the
 * given DeliveryListFragment.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.view.activity.WebViewActivity;

/**
 * Web画面遷移のリンク
 *
 */
public final class WebViewLinkSpan extends ClickableSpan {
    /**
     * お気に入りフラグメント
     */
    public final DeliveryListFragment fragment;
    /**
     * URL
     */
    public final String url;

    /**
     * コンストラクタ
     *
     * @param fragment お気に入りフラグメント
     * @param url      URL
     */
    public WebViewLinkSpan(DeliveryListFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        Fragment fragment = this.fragment;
        // Builds the intent with the stored URL and null for the two remaining arguments, then
        // starts it from the fragment.
        fragment.startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
    }
}
