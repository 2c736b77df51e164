/*
 * Asks the repository for the link result code of currentUrl2, using an empty string when it is
 * null. Ordinal 0 enables forward, and any other code, including null, enables stop. Offline
 * failures only set a title for code "10108", and other ApiExceptions go to errorState.
 * Non-ApiException failures set nothing, and loading is cleared at the end.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal suspend fun RIdLinkViewModel.recruitLinkCoroutine() {
    val result = runCatching { repository.fetchLinkResultCode(currentUrl2 ?: "")}
    result.onSuccess {
        if (it != null && it.ordinal == 0) {
            forwardEnabled.value = ValueBox(true)
        } else {
            stopEnabled.value = ValueBox(true)
        }
    }
    result.exceptionOrNull()?.let {
        when (it) {
            is ApiException.Offline -> {
                // Offline is checked first, so it never reaches errorState. An Offline with
                // another code or no errorResponse shows nothing.
                val message = it.errorResponse?.code?.let { code ->
                    if (code == "10108") {
                        context.getString(R.string.recruit_error_other)
                    } else {
                        null
                    }
                }
                message?.let {
                    titleState.value = ValueBox(it)
                }
            }
            is ApiException -> {
                errorState.value = ValueBox(it)
            }
        }
    }
    loading.value = false
}
