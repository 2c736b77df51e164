/*
 * Keeps the nationality spinner in step with the observed value by selecting the first adapter
 * item equal to it.
 */
package jp.caldato.sdk.android.ui.view

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer

internal class BindSelectNationalityObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<String?> {

    override fun onChanged(selectedNationality: String?) {
        val adapter = fragment.binding.nationality.adapter as ArrayAdapter<*>
        // A null value or one that matches no item leaves the current selection as it is.
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i) == selectedNationality) {
                // setSelection is called only when the position differs from the current one.
                if (fragment.binding.nationality.selectedItemPosition != i) {
                    fragment.binding.nationality.setSelection(i)
                }
                break
            }
        }
    }
}
