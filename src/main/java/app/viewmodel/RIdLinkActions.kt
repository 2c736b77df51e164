package app.viewmodel

import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import kotlinx.coroutines.launch

// The R-ID link screen (RIdLinkViewFragment) reads RIdLinkViewModel under these names.

@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.isLoading: LiveData<Boolean>
    get() = loading as LiveData<Boolean>

/** The R-ID login page to load (UpdateSettingsCoroutine -> loadUrl). */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.loadUrl: LiveData<ValueBox<String?>>
    get() = urlState as LiveData<ValueBox<String?>>

/** A terms page the WebView hands to the browser. */
val RIdLinkViewModel.openUrl: LiveData<ValueBox<String>>
    get() = openUrlEvent

/** The link is being completed (the page carried the completed parameter): back is disabled. */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.isBackDisabled: LiveData<Boolean?>
    get() = closeRequestedState as LiveData<Boolean?>

/** The WebView reached about:blank: the R-ID page has ended. */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.webViewCloseEvent: LiveData<ValueBox<Boolean>>
    get() = backEnabled as LiveData<ValueBox<Boolean>>

/** The link result is LINK_COMPLETED (RecruitLinkCoroutine). */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.rIdLinkResult: LiveData<ValueBox<Boolean>>
    get() = forwardEnabled as LiveData<ValueBox<Boolean>>

/** The link ended without completing: leave the screen. */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.isExitRIdLink: LiveData<ValueBox<Boolean>>
    get() = stopEnabled as LiveData<ValueBox<Boolean>>

@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.basicError: LiveData<ValueBox<ApiException>>
    get() = errorState as LiveData<ValueBox<ApiException>>

/** A message the server gave for the failed request (titleState). */
@Suppress("UNCHECKED_CAST")
val RIdLinkViewModel.errorDialogMessage: LiveData<ValueBox<String>>
    get() = titleState as LiveData<ValueBox<String>>

val RIdLinkViewModel.networkError: LiveData<ValueBox<Boolean>>
    get() = networkErrorEvent

/** The login page URL, sent to analytics once loaded. */
val RIdLinkViewModel.shouldSendUrl: LiveData<ValueBox<String>>
    get() = pageUrl.map { ValueBox(it) }

/** The link token of the current R-ID login (UpdateSettingsCoroutine keeps it in currentUrl2). */
var RIdLinkViewModel.rIdLinkToken: String?
    get() = currentUrl2
    set(value) {
        currentUrl2 = value
    }

/** Fetches the R-ID login page and its link token, then loads the page. */
fun RIdLinkViewModel.loadRIdLinkPage(isChecked: Boolean) {
    loading.value = true
    viewModelScope.launch { UpdateSettingsCoroutine(this@loadRIdLinkPage, isChecked)() }
}

/** The R-ID page has ended: fetch the result of the link. */
fun RIdLinkViewModel.closeWebView() {
    loading.value = true
    viewModelScope.launch { recruitLinkCoroutine() }
}

/**
 * A customer whose verification info is already registered needs no registration step: the link
 * is recorded with its result, so the screen ends.
 */
fun RIdLinkViewModel.submitRIdLink(token: String?) {
    rIdLinkToken = token
    stopEnabled.value = ValueBox(true)
}

/** The R-ID page's form input is not stored by the WebView. */
@Suppress("DEPRECATION")
fun RIdLinkViewModel.disableSaveFormData(webView: WebView) {
    webView.settings.saveFormData = false
}
