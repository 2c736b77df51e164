/*
 * Keeps the gender spinner in step with the observed value by selecting the first adapter item
 * equal to it.
 */
package jp.caldato.sdk.android.ui.view

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer

internal class BindSelectGenderObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<String?> {

    override fun onChanged(selectedGender: String?) {
        val adapter = fragment.binding.gender.adapter as ArrayAdapter<*>
        // A null value or one that matches no item leaves the current selection unchanged.
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i) == selectedGender) {
                // setSelection is skipped when the spinner already sits on the matching position.
                if (fragment.binding.gender.selectedItemPosition != i) {
                    fragment.binding.gender.setSelection(i)
                }
                break
            }
        }
    }
}
