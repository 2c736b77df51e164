/*
 * WebView client tied to a TermsReAgreementViewModel. When navigation state updates, it sets the
 * model's body visibility and measures the page height by script, handing the result to
 * WebViewHeightCallback. Link loads are never handed to the WebView; instead each link is reported
 * to the view model together with whether it is allowed.
 */
package app.viewmodel;

import android.net.Uri;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import kotlin.Pair;

public final class WebViewClientImpl extends WebViewModel {
    public final TermsReAgreementViewModel viewModel;

    public WebViewClientImpl(TermsReAgreementViewModel viewModel, ClientCallbackHolder callbackHolder) {
        super(null, new ClientCallbackHolder(callbackHolder, 6), false, 5);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final void updateNavigationState(WebView webView) {
        super.updateNavigationState(webView);
        this.viewModel.getBodyVisibility().setValue(0);
        if (webView != null) {
            // The script returns document.body.scrollHeight, which reaches the callback as a
            // string.
            webView.evaluateJavascript("javascript:(\n    function () {\n        return document.body.scrollHeight;\n    }\n) ()", new WebViewHeightCallback(webView, this));
        }
    }

    @Override
    public final boolean shouldOverrideUrl(Uri url) {
        String link;
        if (url != null && (link = url.toString()) != null) {
            // A new ClientCallbackHolder made with argument 7 decides whether the link is allowed.
            // The link and that answer travel together as one Pair in a ValueBox.
            Pair state = new Pair(link, new ClientCallbackHolder((ClientCallbackHolder) null, 7).isAllowedUrl(link));
            this.viewModel.getScrollFinishedEvent().postValue(new ValueBox(state));
        }
        // Returning true for every URL, including null, stops the WebView from loading it itself.
        // A null URL or a null toString result posts nothing.
        return true;
    }
}
