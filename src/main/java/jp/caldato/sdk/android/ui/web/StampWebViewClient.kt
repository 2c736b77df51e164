package jp.caldato.sdk.android.ui.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.event.ValueBox
import app.viewmodel.TransferViewModel

/**
 * The stamp card WebView's client: links outside the allowed domains go to the model (opened
 * outside), a page that fails to load reports a network error, and the back/forward buttons follow
 * the page history.
 */
class StampWebViewClient(private val viewModel: TransferViewModel) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        viewModel.isValidInput(request?.url?.toString())

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        updateHistory(view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        updateHistory(view)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            viewModel.errorState.value = ValueBox(true)
        }
    }

    private fun updateHistory(view: WebView?) {
        if (view == null) return
        viewModel.amountState.value = view.canGoBack()
        viewModel.feeState.value = view.canGoForward()
    }
}
