/*
 * Cancels and drops the repository's countdown timer, refreshes the charge, and stores 0 on
 * success or 4 on failure in layoutIdInput while loadingState is shown.
 */
package app.viewmodel

/** タイマーを止めて取引状況を再取得し、結果コードを設定する */
suspend fun ChargeCompleteViewModel.cancelTimerBlock() {
    // 処理中状態にする
    loadingState.postValue(true)
    // タイマーを解放
    repository.isCleared = true
    repository.countdownTimer?.cancel()
    repository.countdownTimer = null
    repository.isCleared = false
    repository.isLoading = false

    // 取引状況再取得
    val isRefreshSuccess = repository.refreshCharge(true)

    // 結果コード保存（0 成功 / 4 失敗）
    layoutIdInput.value = if (isRefreshSuccess) 0 else 4
    // 処理完了状態にする
    loadingState.postValue(false)
}
