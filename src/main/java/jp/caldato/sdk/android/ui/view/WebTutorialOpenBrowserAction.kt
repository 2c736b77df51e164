/*
 * Passes each non-null URL it receives, together with the fragment, to
 * ViewUtils.transitToWebBrowser.
 */
package jp.caldato.sdk.android.ui.view

import app.util.ViewUtils

class WebTutorialOpenBrowserAction(private val fragment: WebTutorialFragment) : (String?) -> Unit {
  override fun invoke(it: String?) {
    // A null URL opens nothing.
    if (it != null) {
			ViewUtils.transitToWebBrowser(fragment, it)
		}
  }
}
