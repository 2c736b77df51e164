/*
 * Keeps the prefecture spinner in step with the observed value by selecting the first adapter item
 * equal to it.
 */
package jp.caldato.sdk.android.ui.view

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer

internal class BindSelectPrefectureObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<String?> {

    override fun onChanged(selectedPrefecture: String?) {
        val adapter = fragment.binding.prefecture.adapter as ArrayAdapter<*>
        // A null value or one that matches no item leaves the current selection as it is.
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i) == selectedPrefecture) {
                // setSelection is called only when the position differs from the current one.
                if (fragment.binding.prefecture.selectedItemPosition != i) {
                    fragment.binding.prefecture.setSelection(i)
                }
                break
            }
        }
    }
}
