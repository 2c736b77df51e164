/*
 * Shows or hides the home fragment's shared loading dialog as the observed Boolean changes.
 */
package jp.caldato.sdk.android.ui.view

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment

internal class LoadingObserver(
    private val fragment: HomeFragment,
    inflater: LayoutInflater
) : Observer<Boolean> {
    override fun onChanged(isVisible: Boolean) {
        if (isVisible) {
            // Showing a dialog fragment that is already added would throw, so repeated true values
            // are ignored while it is up.
            if (!fragment.loadingDialogFragment.isAdded) {
                fragment.loadingDialogFragment.show(fragment.childFragmentManager, null)
            }
        } else {
            // Dismissing with state loss allowed avoids an exception when false arrives after the
            // fragment's state has been saved.
            fragment.loadingDialogFragment.dismissAllowingStateLoss()
        }
    }
}
