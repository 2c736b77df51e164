/*
 * Keeps the job spinner in step with the observed value by selecting the first adapter item equal
 * to it.
 */
package jp.caldato.sdk.android.ui.view

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer

internal class BindSelectJobObserver(private val fragment: FundTransferAccountRegistrationFragment) : Observer<String?> {

    override fun onChanged(selectedJob: String?) {
        val adapter = fragment.binding.job.adapter as ArrayAdapter<*>
        // A null value or one that matches no item leaves the current selection untouched.
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i) == selectedJob) {
                // setSelection is skipped when the spinner already shows the match.
                if (fragment.binding.job.selectedItemPosition != i) {
                    fragment.binding.job.setSelection(i)
                }
                break
            }
        }
    }
}
