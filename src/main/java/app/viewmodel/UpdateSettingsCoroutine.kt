/*
 * Asks the parent RIdLinkViewModel's repository for an RId login URL for the checkbox state, then
 * loads it or reflects the failure in the title or error state, and finally clears loading.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal class UpdateSettingsCoroutine(private val parent: RIdLinkViewModel, val isChecked: Boolean) {
    suspend operator fun invoke() {
        val result = runCatching {
            this.parent.repository.fetchRIdLoginUrl(this.isChecked)
        }
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response?.first != null) {
                this.parent.pageUrl.value = response.first
            }
            // The second element of the pair is kept as currentUrl2 before loadUrl gets the first.
            val currentUrl = response?.second as String
            this.parent.currentUrl2 = currentUrl
            this.parent.loadUrl(response!!.first)
        }
        // Offline code "10066" shows the accepted-settings title; non-Offline ApiExceptions go to
        // errorState.
        result.exceptionOrNull()?.let { throwable ->
            when (throwable) {
                is ApiException.Offline -> when (throwable.errorResponse?.code) {
                    "10066" -> {
                        this.parent.titleState.value = ValueBox(this.parent.context.getString(R.string.setting_web_accepted))
                    }
                }
                is ApiException -> {
                    this.parent.errorState.value = ValueBox(throwable)
                }
            }
        }
        this.parent.loading.value = false
    }
}
