/*
 * Asks the home fragment to refresh its value balance whenever the observed flag is true; false
 * values do nothing.
 */
package jp.caldato.sdk.android.ui.view

import android.view.LayoutInflater
import androidx.lifecycle.Observer

internal class ValueBalanceObserver(
    private val fragment: HomeFragment,
    inflater: LayoutInflater
) : Observer<Boolean> {
    override fun onChanged(isVisible: Boolean) {
        if (isVisible) {
            fragment.refreshValueBalance()
        }
    }
}
