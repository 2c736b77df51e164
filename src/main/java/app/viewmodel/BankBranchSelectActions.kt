package app.viewmodel

import androidx.lifecycle.LiveData
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContractURL
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.coroutineScope

// The bank branch select screen (BankBranchSelectFragment) reads CompletionWebViewModel under
// these names.

val CompletionWebViewModel.shouldShowLoading: LiveData<Boolean>
    get() = isLoadingState

@Suppress("UNCHECKED_CAST")
val CompletionWebViewModel.apiError: LiveData<ValueBox<ApiException>>
    get() = errorEvent as LiveData<ValueBox<ApiException>>

val CompletionWebViewModel.externalBrowserUrlEvent: LiveData<ValueBox<String>>
    get() = openExternalEvent

@Suppress("UNCHECKED_CAST")
val CompletionWebViewModel.intentSchemeUrlEvent: LiveData<ValueBox<String>>
    get() = intentUrl as LiveData<ValueBox<String>>

@Suppress("UNCHECKED_CAST")
val CompletionWebViewModel.pageUrlEvent: LiveData<ValueBox<String>>
    get() = pageUrlState as LiveData<ValueBox<String>>

val CompletionWebViewModel.transitEkycIdentificationRequestEvent: LiveData<ValueBox<Boolean>>
    get() = urlState

val CompletionWebViewModel.transitEkycIdentifyingEvent: LiveData<ValueBox<Boolean>>
    get() = pageIconState

val CompletionWebViewModel.transitIdVerificationTopEvent: LiveData<ValueBox<IdVerifyInfo>>
    get() = progressState

val CompletionWebViewModel.transitIdVerificationConfirmEvent: LiveData<ValueBox<Boolean>>
    get() = finishedState

val CompletionWebViewModel.transitMasterTopEvent: LiveData<ValueBox<Boolean>>
    get() = pageTitleState2

val CompletionWebViewModel.transitBeforeLoginEvent: LiveData<ValueBox<Boolean>>
    get() = backState

/**
 * Opens the bank's account registration page: the bank's domains may stay in the WebView, the
 * pages it names for the external browser always leave it.
 */
fun CompletionWebViewModel.loadDirectDebitURL(directDebitContractURL: DirectDebitContractURL) {
    directDebitContractURL.bankSiteDomains.forEach { webViewWhitelist.addHost("https://$it") }
    urlHistory.addAll(directDebitContractURL.externalBrowserDisplayUrls)
    openUrl(directDebitContractURL.accountRegistrationUrl)
}

/** The registration at the bank has ended: go on by the customer's status. */
suspend fun CompletionWebViewModel.closeWebView() {
    coroutineScope { CustomerStatusCoroutine(this@closeWebView)(this) }
}
