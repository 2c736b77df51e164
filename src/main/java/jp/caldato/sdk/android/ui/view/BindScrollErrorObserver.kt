/*
 * Scrolls the registration form to the first input that shows an error whenever the observed flag
 * turns true. It reads the view model's current inputErrors, checks the fields in a fixed
 * top-to-bottom order, and takes the first one whose message is non-empty. It then posts a scroll
 * that brings that view's top edge to the top of the scroll view.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer

internal class BindScrollErrorObserver(private val fragment: FundTransferAccountRegistrationFragment) :
    Observer<Boolean> {

    override fun onChanged(error: Boolean) {
        // A false value means there is no error to reveal, so the current scroll position is kept.
        if (!error) {
            return
        }

        // Scroll to the first field that has an error message
        val firstErrorView = fragment.viewModel.inputErrors.value.let {
            when {
                it?.name?.isNotEmpty() == true -> fragment.binding.nameTextView
                it?.katakana?.isNotEmpty() == true -> fragment.binding.katakanaTextView
                it?.dateOfBirth?.isNotEmpty() == true -> fragment.binding.dateOfBirthTextView
                it?.gender?.isNotEmpty() == true -> fragment.binding.genderTextView
                it?.postalCode?.isNotEmpty() == true -> fragment.binding.postalCodeTextView
                it?.prefecture?.isNotEmpty() == true -> fragment.binding.prefectureTextView
                it?.city?.isNotEmpty() == true -> fragment.binding.cityTextView
                it?.streetNumber?.isNotEmpty() == true -> fragment.binding.streetNumberTextView
                it?.apartmentAndSuite?.isNotEmpty() == true -> fragment.binding.apartmentAndSuiteTextView
                it?.nationality?.isNotEmpty() == true -> fragment.binding.nationalityTextView
                it?.job?.isNotEmpty() == true -> fragment.binding.jobTextView
                it?.utilizationPurpose?.isNotEmpty() == true -> fragment.binding.utilizationPurposeCheck
                it?.domesticResident?.isNotEmpty() == true -> fragment.binding.domesticResidentCheck
                it?.foreignPeps?.isNotEmpty() == true -> fragment.binding.foreignPepsCheck
                else -> null
            }
        }

        // When no field has a message, firstErrorView is null and nothing scrolls.
        firstErrorView?.let { errorView ->
            fragment.binding.scrollView.post {
                fragment.binding.scrollView.scrollTo(0, errorView.top)
            }
        }
    }
}
