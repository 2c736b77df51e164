/*
 * View model for re-agreeing to terms held in a DTO. It exposes the subject and text as LiveData,
 * chooses which of two views is visible from the content type, records scrolling to the end in
 * SavedStateHandle, and submits the agreement through a ServiceGateway. The error and completion
 * events are exposed through ViewUtils.filter wrappers. The @JvmField block at the end re-exposes
 * the same objects under other names, so a write to an original shows through its aliases.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.callback.ClientCallbackHolder
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto

class TermsReAgreementViewModel(val dto: TermsOfServiceReAgreementDto, apiService: APIService, val savedStateHandle: SavedStateHandle, clientCallbackHolder: ClientCallbackHolder) : ViewModel() {
    val loading = MutableLiveData(false)
    @JvmField
    val errorEvent = MutableLiveData(ValueBox<ApiException>(null))
    @JvmField
    val errorEventLive = ViewUtils.filter(this.errorEvent, StateFilter.CHECK_8)
    val completionEvent = MutableLiveData(ValueBox(false))
    @JvmField
    val completionEventLive = ViewUtils.filter(this.completionEvent, StateFilter.CHECK_7)
    val title = MutableLiveData(this.dto.subject)
    val text = MutableLiveData(this.dto.text)
    /**
     * Starts at 4; init changes it to 8 for text content.
     */
    val bodyVisibility = MutableLiveData(Integer.valueOf(4))
    val scrollViewVisibility: MutableLiveData<Int>

    /**
     * Example: for TEXT content, bodyVisibility becomes 8 and scrollViewVisibility becomes 0. For
     * any other type, bodyVisibility stays 4 and scrollViewVisibility is 8. scrollViewVisibility
     * has no initializer, so it must be assigned here.
     */
    init {
        var i = 8
        if (isTextContent()) {
            this.bodyVisibility.value = Integer.valueOf(8)
            i = 0
        }
        this.scrollViewVisibility = MutableLiveData(Integer.valueOf(i))
    }

    val scrollFinishedEvent = MutableLiveData<Any?>()
    /**
     * Uses the same key that markScrollFinished writes, so the flag is kept in saved state. It
     * stays null until markScrollFinished is first called.
     */
    val scrollFinishedState: MutableLiveData<Boolean> = this.savedStateHandle.getLiveData("isScrollFinished")
    /**
     * Receives this view model while it is still being built, so termsRepository and the aliases
     * declared below are not yet initialized when this constructor runs.
     */
    val coroutineHelper: WebViewClientImpl = WebViewClientImpl(this, clientCallbackHolder)
    val termsRepository: ServiceGateway = ServiceGateway(apiService, 6)

    fun isTextContent(): Boolean {
        return this.dto.type.contentType === TermsOfServiceType.ContentType.TEXT
    }

    fun markScrollFinished() {
        this.savedStateHandle.set("isScrollFinished", java.lang.Boolean.valueOf(true))
    }

    /**
     * Returns the gateway's result for a one-item list. An ApiException is posted to errorEvent
     * and yields false; any other exception propagates. The loading flag is not changed here.
     */
    suspend fun submitAgreement(): Boolean {
        return try {
            this.termsRepository.updateTermsAgreements(listOf(this.dto.toTermsOfService()))
        } catch (exception: ApiException) {
            this.errorEvent.postValue(ValueBox(exception))
            false
        }
    }

    // Names the terms child screen (TermsOfServiceReAgreementChildFragment) and its binding use
    // for the members above.
    @JvmField val termsOfServiceText: LiveData<String> = text
    /**
     * termsOfServiceText and htmlContents are both the same text LiveData.
     */
    @JvmField val htmlContents: LiveData<String> = text
    @JvmField val htmlVisibility: LiveData<Int> = bodyVisibility
    @JvmField val planTextVisibility: LiveData<Int> = scrollViewVisibility
    @JvmField val isScrollFinished: LiveData<Boolean> = scrollFinishedState
    /**
     * This is the same object as loading, so writing it also changes loadingVisibility.
     */
    @JvmField val isAgreeInProgress: MutableLiveData<Boolean> = loading
    @JvmField val loadingVisibility: LiveData<Boolean> = loading
    @JvmField val apiExceptionEvent = errorEventLive
    @JvmField val agreeCompletedEvent = completionEventLive
    /** A link tapped in the HTML terms: (url, true when it may open in the SDK's web view). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val openUrlEvent = scrollFinishedEvent as LiveData<ValueBox<Pair<String, Boolean>>>
    /**
     * This is the same WebViewClientImpl instance as coroutineHelper, typed as WebViewModel.
     */
    @JvmField val state: WebViewModel = coroutineHelper

    fun isTextMode(): Boolean = isTextContent()

    /**
     * Only sets the saved flag; scrollFinishedEvent is not touched.
     */
    fun onScrolledToBottom() = markScrollFinished()
}
