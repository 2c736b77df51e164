package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.logging.screen.AnalyticsParams
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContract
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.launch

// The bank account link screen (BankAccountLinkFragment) reads BankAccountLinkViewModel under these names.

@Suppress("UNCHECKED_CAST")
val BankAccountLinkViewModel.showLoading: LiveData<Boolean>
    get() = loading as LiveData<Boolean>

/** The bank's direct debit contract page (fetchDirectDebitId keeps it in titleState). */
@Suppress("UNCHECKED_CAST")
val BankAccountLinkViewModel.htmlBody: LiveData<String>
    get() = titleState as LiveData<String>

val BankAccountLinkViewModel.loadUrl: LiveData<ValueBox<String>>
    get() = loadUrlEvent

val BankAccountLinkViewModel.openExternalUrl: LiveData<ValueBox<String>>
    get() = openExternalEvent

/** The bank page carried the completed parameter: the link is being completed. */
@Suppress("UNCHECKED_CAST")
val BankAccountLinkViewModel.isLinking: LiveData<Boolean?>
    get() = closeRequestedState as LiveData<Boolean?>

val BankAccountLinkViewModel.analyticsEvent: LiveData<ValueBox<AnalyticsParams>>
    get() = urlAnalyticsEvent

/** The WebView reached about:blank: the bank page has ended. */
@Suppress("UNCHECKED_CAST")
val BankAccountLinkViewModel.closeWebView: LiveData<ValueBox<Boolean>>
    get() = backEnabled as LiveData<ValueBox<Boolean>>

val BankAccountLinkViewModel.showUploadView: LiveData<ValueBox<IdVerifyInfo>>
    get() = idVerifyState

val BankAccountLinkViewModel.showBeforeLoginView: LiveData<ValueBox<Boolean>>
    get() = rejectedState

val BankAccountLinkViewModel.showTopView: LiveData<ValueBox<Boolean>>
    get() = successState

@Suppress("UNCHECKED_CAST")
val BankAccountLinkViewModel.basicError: LiveData<ValueBox<ApiException>>
    get() = errorState as LiveData<ValueBox<ApiException>>

val BankAccountLinkViewModel.shouldShowNetworkErrorDialog: LiveData<ValueBox<Boolean>>
    get() = networkErrorEvent

/** Fetches the bank's contract page for the reception. */
fun BankAccountLinkViewModel.requestDirectDebitContract(directDebitContract: DirectDebitContract) {
    loading.value = true
    viewModelScope.launch { fetchDirectDebitId(directDebitContract) }
}

/** The bank page has ended: check the result of the direct debit registration. */
fun BankAccountLinkViewModel.saveInternetDirectDebitReception(internetDirectDebitReceptionId: String) {
    loading.value = true
    viewModelScope.launch { DirectDebitCheckCoroutine(this@saveInternetDirectDebitReception, internetDirectDebitReceptionId).execute() }
}
