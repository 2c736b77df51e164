/*
 * Observes a String and acts only while a dialog tagged NETWORK_ERROR is present. In that case it
 * calls the fragment's finishSdk with a block that logs an error-dialog close event carrying the
 * web view's URL. The emitted string is not used.
 */
package jp.caldato.sdk.android.ui.view

import analytics.AnalyticsTracker
import androidx.lifecycle.Observer
import jp.caldato.sdk.android.model.LogEvent
import app.logging.screen.AnalyticsEventParams
import app.util.ViewUtils

class WebTutorialErrorDialogCloseObserver(private val fragment: WebTutorialFragment) : Observer<String> {
  override fun onChanged(it: String) {
    if (ViewUtils.hasDialog(fragment, WebTutorialFragment.DialogType.NETWORK_ERROR.name)) {
			with(fragment) { finishSdk {
  			fragment.binding.webView.url?.also { url ->
  				AnalyticsTracker.instance.logEvent(AnalyticsEventParams(LogEvent.SDK_CLOSE_ERROR_DIALOG, url))
  			}
			} }
		}
  }
}
