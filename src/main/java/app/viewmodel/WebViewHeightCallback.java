/*
 * Receives the page height from the WebView script. If the content is no taller than the view's
 * measured height, it posts a call on the view's thread that marks scrolling finished on the view
 * model.
 */
package app.viewmodel;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;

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
            // The null check sits inside the try, so a null result fails the same way as
            // non-numeric text such as "null" does, and nothing happens.
            Intrinsics.checkNotNullExpressionValue(jsResult, "jsResult");
            result = Integer.parseInt(jsResult);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            int jsHeight = ((Number) result).intValue();
            View view = this.webView;
            // For example, a height of 800 against a measured 1200 marks scrolling finished, while
            // 1500 does not.
            if (jsHeight <= view.getMeasuredHeight()) {
                // Content that fits needs no scrolling, so it counts as read to the end.
                view.post(() -> this.client.viewModel.markScrollFinished());
            }
        }
    }
}
