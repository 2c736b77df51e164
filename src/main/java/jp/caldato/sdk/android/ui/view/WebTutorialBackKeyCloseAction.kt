package jp.caldato.sdk.android.ui.view

import analytics.AnalyticsTracker
import jp.caldato.sdk.android.model.LogEvent
import app.logging.screen.AnalyticsEventParams

class WebTutorialBackKeyCloseAction(private val fragment: WebTutorialFragment) : () -> Unit {
  override fun invoke() {
    // The binding may not be set yet when the back key closes the screen early.
    if (fragment.isBindingInitialized) {
			// If the web view has no URL yet, the back-key close is not logged.
			fragment.binding.webView.url?.also {
				AnalyticsTracker.instance.logEvent(AnalyticsEventParams(LogEvent.BACK_KEY_CLOSE, it))
			}
		}
  }
}
