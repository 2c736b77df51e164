package jp.caldato.sdk.android.ui.web

import app.veldavel.MultiModeWebViewClient
import app.viewmodel.WebViewModel

/**
 * A WebView client that reports to the screen's WebViewModel (MultiModeWebViewClient's web view
 * model mode): back/forward state when a page starts, the page title and navigation state when it
 * finishes, a load error as the model's network error, and each link for the model to decide
 * whether it stays in the WebView.
 */
open class WebViewClientWithState(state: WebViewModel) : MultiModeWebViewClient(state)
