package app.viewmodel;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import L5.k_2;
import app.login.ui.WebViewRunnable;
import w.m_2;
import y5.f_2;

public final class WebViewHeightCallback implements ValueCallback {
    public final WebView webView;
    public final WebViewClientImpl client;

    public WebViewHeightCallback(WebView webView, WebViewClientImpl client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String jsResult = (String) value;
        Object result;
        try {
            k_2.b(jsResult, "jsResult");
            result = Integer.parseInt(jsResult);
        } catch (Throwable th) {
            result = m_2.k(th);
        }
        if (!(result instanceof f_2)) {
            int jsHeight = ((Number) result).intValue();
            View view = this.webView;
            // Taller content posts nothing.
            if (jsHeight <= view.getMeasuredHeight()) {
                view.post(new WebViewRunnable(this, 7));
            }
        }
    }
}
