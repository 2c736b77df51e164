package net.velnebex.passport.android.view.fragment.webview;

import android.os.Bundle;

import net.velnebex.passport.android.fragment.common.WebFragment;

/**
 * Web screen for a page URL handed in through the "WEB_VIEW_URL" argument (the sign-in pages
 * opened in WebViewActivity). Subclasses build their own WebView around pageUrl.
 */
public class WebViewFragment extends WebFragment {

    public String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageUrl = getArguments() == null ? null : getArguments().getString("WEB_VIEW_URL");
    }

    @Override
    public String getStartUrl() {
        return pageUrl;
    }
}
