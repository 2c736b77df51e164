/*
 * Asks the home fragment to refresh its value balance whenever the event's content is true,
 * reading content directly on every emission.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer
import jp.caldato.core.android.event.SingleEvent

internal class ValueBalanceSingleEventObserver(
    private val fragment: HomeFragment
) : Observer<SingleEvent<Boolean>> {
    override fun onChanged(state: SingleEvent<Boolean>) {
        if (state.content) {
            fragment.refreshValueBalance()
        }
    }
}
