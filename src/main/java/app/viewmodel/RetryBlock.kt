/*
 * Fetches the registration status and then the identity preset. isProcessing is cleared whether
 * both calls succeed or an ApiException is thrown, and that exception is posted in a ValueBox.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

/** 登録状況と設定を取得し直し、失敗時はエラーを通知する */
suspend fun LinkIdViewModel.retryBlock() {
    try {
        fetchRegistrationStatus()
        loadIdentityPreset()
        isProcessing.value = false
    } catch (e: ApiException) {
        isProcessing.value = false
        errorMessage.value = ValueBox(e)
    }
}
