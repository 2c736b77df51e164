package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.event.ValueBox
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto

/**
 * The terms of service to agree to again, shown one after another (TermsOfServiceReAgreementFragment
 * puts one TermsOfServiceReAgreementChildFragment per term). currentIndex is the term shown; the
 * fragment moves it on after each agreement and posts finishEventSource after the last one.
 */
class TermsOfServiceReAgreementViewModel(
    @JvmField val termsOfServices: List<TermsOfServiceReAgreementDto>
) : ViewModel() {

    @JvmField
    val currentIndex = MutableLiveData(0)

    /** The term to show now, as a one-shot event per index (null past the end of the list). */
    @JvmField
    val termsOfService: LiveData<ValueBox<TermsOfServiceReAgreementDto?>> =
        currentIndex.map { ValueBox(termsOfServices.getOrNull(it ?: 0)) }

    @JvmField
    val finishEventSource = MutableLiveData<ValueBox<Boolean>>()

    @JvmField
    val finishEvent: LiveData<ValueBox<Boolean>> = finishEventSource

    class Factory(private val termsOfServices: List<TermsOfServiceReAgreementDto>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TermsOfServiceReAgreementViewModel(termsOfServices) as T
    }
}
