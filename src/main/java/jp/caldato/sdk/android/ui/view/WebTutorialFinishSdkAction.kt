/*
 * When invoked with true, calls the fragment's finishSdk with a block that logs a close-tap event
 * carrying the web view's current URL; false does nothing.
 */
package jp.caldato.sdk.android.ui.view

import analytics.AnalyticsTracker
import jp.caldato.sdk.android.model.LogEvent
import app.logging.screen.AnalyticsEventParams

class WebTutorialFinishSdkAction(private val fragment: WebTutorialFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
			with(fragment) { finishSdk {
  			fragment.binding.webView.url?.also { url ->
  				AnalyticsTracker.instance.logEvent(AnalyticsEventParams(LogEvent.TAP_CLOSE, url))
  			}
			} }
		}
  }
}
