package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.logging.screen.AnalyticsParams
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContract
import jp.caldato.sdk.android.model.IdVerifyInfo
import kotlinx.coroutines.launch

// The bank account link screen (BankAccountLinkFragment) reads ChargeWebViewModel under these names.

@Suppress("UNCHECKED_CAST")
val ChargeWebViewModel.showLoading: LiveData<Boolean>
    get() = loading as LiveData<Boolean>

/** The bank's direct debit contract page (fetchDirectDebitId keeps it in titleState). */
@Suppress("UNCHECKED_CAST")
val ChargeWebViewModel.htmlBody: LiveData<String>
    get() = titleState as LiveData<String>

val ChargeWebViewModel.loadUrl: LiveData<ValueBox<String>>
    get() = loadUrlEvent

val ChargeWebViewModel.openExternalUrl: LiveData<ValueBox<String>>
    get() = openExternalEvent

/** The bank page carried the completed parameter: the link is being completed. */
@Suppress("UNCHECKED_CAST")
val ChargeWebViewModel.isLinking: LiveData<Boolean?>
    get() = closeRequestedState as LiveData<Boolean?>

val ChargeWebViewModel.analyticsEvent: LiveData<ValueBox<AnalyticsParams>>
    get() = urlAnalyticsEvent

/** The WebView reached about:blank: the bank page has ended. */
@Suppress("UNCHECKED_CAST")
val ChargeWebViewModel.closeWebView: LiveData<ValueBox<Boolean>>
    get() = backEnabled as LiveData<ValueBox<Boolean>>

val ChargeWebViewModel.showUploadView: LiveData<ValueBox<IdVerifyInfo>>
    get() = idVerifyState

val ChargeWebViewModel.showBeforeLoginView: LiveData<ValueBox<Boolean>>
    get() = rejectedState

val ChargeWebViewModel.showTopView: LiveData<ValueBox<Boolean>>
    get() = successState

@Suppress("UNCHECKED_CAST")
val ChargeWebViewModel.basicError: LiveData<ValueBox<ApiException>>
    get() = errorState as LiveData<ValueBox<ApiException>>

val ChargeWebViewModel.shouldShowNetworkErrorDialog: LiveData<ValueBox<Boolean>>
    get() = networkErrorEvent

/** Fetches the bank's contract page for the reception. */
fun ChargeWebViewModel.requestDirectDebitContract(directDebitContract: DirectDebitContract) {
    loading.value = true
    viewModelScope.launch { fetchDirectDebitId(directDebitContract) }
}

/** The bank page has ended: check the result of the direct debit registration. */
fun ChargeWebViewModel.saveInternetDirectDebitReception(internetDirectDebitReceptionId: String) {
    loading.value = true
    viewModelScope.launch { DirectDebitCheckCoroutine(this@saveInternetDirectDebitReception, internetDirectDebitReceptionId).execute() }
}
