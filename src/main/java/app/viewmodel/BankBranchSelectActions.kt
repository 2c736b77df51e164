package app.viewmodel

import androidx.lifecycle.LiveData
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContractURL
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.coroutineScope

// The bank branch select screen (BankBranchSelectFragment) reads BankBranchSelectViewModel under
// these names.

val BankBranchSelectViewModel.shouldShowLoading: LiveData<Boolean>
    get() = isLoadingState

@Suppress("UNCHECKED_CAST")
val BankBranchSelectViewModel.apiError: LiveData<ValueBox<ApiException>>
    get() = errorEvent as LiveData<ValueBox<ApiException>>

val BankBranchSelectViewModel.externalBrowserUrlEvent: LiveData<ValueBox<String>>
    get() = openExternalEvent

@Suppress("UNCHECKED_CAST")
val BankBranchSelectViewModel.intentSchemeUrlEvent: LiveData<ValueBox<String>>
    get() = intentUrl as LiveData<ValueBox<String>>

@Suppress("UNCHECKED_CAST")
val BankBranchSelectViewModel.pageUrlEvent: LiveData<ValueBox<String>>
    get() = pageUrlState as LiveData<ValueBox<String>>

val BankBranchSelectViewModel.transitEkycIdentificationRequestEvent: LiveData<ValueBox<Boolean>>
    get() = urlState

val BankBranchSelectViewModel.transitEkycIdentifyingEvent: LiveData<ValueBox<Boolean>>
    get() = pageIconState

val BankBranchSelectViewModel.transitIdVerificationTopEvent: LiveData<ValueBox<IdVerifyInfo>>
    get() = progressState

val BankBranchSelectViewModel.transitIdVerificationConfirmEvent: LiveData<ValueBox<Boolean>>
    get() = finishedState

val BankBranchSelectViewModel.transitMasterTopEvent: LiveData<ValueBox<Boolean>>
    get() = pageTitleState2

val BankBranchSelectViewModel.transitBeforeLoginEvent: LiveData<ValueBox<Boolean>>
    get() = backState

/**
 * Opens the bank's account registration page: the bank's domains may stay in the WebView, the
 * pages it names for the external browser always leave it.
 */
fun BankBranchSelectViewModel.loadDirectDebitURL(directDebitContractURL: DirectDebitContractURL) {
    directDebitContractURL.bankSiteDomains.forEach { webViewWhitelist.addHost("https://$it") }
    urlHistory.addAll(directDebitContractURL.externalBrowserDisplayUrls)
    openUrl(directDebitContractURL.accountRegistrationUrl)
}

/** The registration at the bank has ended: go on by the customer's status. */
suspend fun BankBranchSelectViewModel.closeWebView() {
    coroutineScope { CustomerStatusCoroutine(this@closeWebView)(this) }
}
