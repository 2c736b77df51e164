/*
 * Loads a non-null URL into the fragment's web view and ignores null.
 */
package jp.caldato.sdk.android.ui.view

class WebTutorialLoadUrlAction(private val fragment: WebTutorialFragment) : (String?) -> Unit {
  override fun invoke(it: String?) {
    if (it != null) {
			fragment.binding.webView.loadUrl(it)
		}
  }
}
