/*
 * Shows the network error dialog in the fragment's child fragment manager under the NETWORK_ERROR
 * tag. It skips this when a dialog with that tag is already present, so repeated calls do not
 * stack dialogs. The Boolean argument is ignored.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import app.util.ViewUtils

class WebTutorialNetworkErrorDialogAction(private val fragment: WebTutorialFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (ViewUtils.hasDialog(fragment, WebTutorialFragment.DialogType.NETWORK_ERROR.name)) {
			return
		}

		SimpleDialogFragment.show(
			fragment.getString(R.string.coin_plus_error_network),
			null,
			fragment.getString(R.string.coin_plus_ok_button_single_message),
			null,
			null,
			false,
			fragment.childFragmentManager,
			WebTutorialFragment.DialogType.NETWORK_ERROR.name
		)
  }
}
