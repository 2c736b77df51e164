/*
 * Opens a shop search link on a debounced click. It may first send an analytics action. It then
 * adds the optional query parameter to the URL and tries the external browser. If the browser call
 * fails, it falls back to the in-app WebViewActivity.
 */
package shopsearch.listeners;

import app.barcode.DebouncedClickListener;
import app.concurrent.NetUtilsKt;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.view.View;

import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

public final class ShopSearchLinkListener extends DebouncedClickListener {
    public final ShopSearchFragment fragment;
    public final Integer messageResId;
    public final String param;
    public final String url;

    @Override
    public final void onClick(View view) {
        // The base class's click handling runs before anything is tracked or opened.
        super.onClick(view);

        // Tracking needs both a transition type and a message resource. The message is formatted
        // with the transition type as its argument and sent as variable 19 under the shop search
        // context string.
        if (fragment.transitionType != null && this.messageResId != null) {
            ContextData data = new ContextData();
            data.setVariable19(fragment.getString(this.messageResId, fragment.transitionType));
            AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.adobe_context_shopsearch), data);
        }

        // Only a local copy gets the parameter, so the stored url field is unchanged for later
        // clicks.
        String url = this.url;

        if (this.param != null) {
            url = PrefsUtil.appendQuery(url, this.param);
        }

        // When openBrowser returns false, the same URL opens in WebViewActivity instead, with null
        // for the last two arguments.
        if (!PassportUtils.openBrowser(this.fragment.getActivity(), url)) {
            NetUtilsKt.logCallerTrace();
            this.fragment.startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
        }
    }

    public ShopSearchLinkListener(ShopSearchFragment fragment, Integer messageResId, String param, String url) {
        this.fragment = fragment;
        this.messageResId = messageResId;
        this.param = param;
        this.url = url;
    }
}
