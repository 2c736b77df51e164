/*
 * Shows a web page in a WebView inflated from the fragment's own layout, and leaves out the
 * container passed in. onCreateView loads pageUrl, turns on DOM storage, JavaScript and pinch zoom
 * without on-screen zoom controls, adds the app's user agent, shows the progress bar and sets the
 * page client. The webView, pageUrl and progressBar fields come from WebViewFragment.
 */
package net.velnebex.passport.android.view.fragment.webview;

import app.veldavel.MultiModeWebViewClient;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import links.UrlTypeResolver;

import net.velnebex.passport.android.R;

public class DisableAutoLoginWebViewFragment extends WebViewFragment{
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater start_inflater = getActivity().getLayoutInflater();
        //フラグメントのレイアウトを取得
        View v = start_inflater.inflate(R.layout.fragment_webview_disable_auto, null);
        webView = (WebView) v.findViewById(R.id.web_view);
        // This plain client is replaced by the MultiModeWebViewClient set just before returning,
        // and that later client is the one in effect afterward.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        //Set UA
        Context context = getContext();
        // The user agent is changed on this WebView only, using the fragment's context.
        UrlTypeResolver.appendAppUserAgent(webView,context);

        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        // Made visible before the view is returned, so the bar shows while the first page loads.
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new MultiModeWebViewClient(this, 1));

        return v;
    }

}
