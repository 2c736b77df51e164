package jp.caldato.sdk.android.ui.view

import analytics.CategoryListener
import jp.caldato.sdk.android.model.LogEvent

class WebTutorialFragmentBindLambda3(private val fragment: WebTutorialFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
			// The close is logged inside finishSdk's callback, and only if the web view has a URL.
			fragment.finishSdk(fragment) {
  			fragment.binding.webView.url?.also { url ->
  				CategoryListener.logEvent(LogEvent.TAP_CLOSE, url)
  			}
			}
		}
  }
}
