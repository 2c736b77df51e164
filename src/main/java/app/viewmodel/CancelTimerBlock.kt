package app.viewmodel

/** タイマーを止めて取引状況を再取得し、結果コードを設定する */
suspend fun ChargeCompleteViewModel.cancelTimerBlock() {
    // 処理中状態にする
    _processing.postValue(true)
    // タイマーを解放
    cashRegisterCharge.isCleared = true
    // Cancel, then drop the reference so no stale timer remains.
    cashRegisterCharge.countdownTimer?.cancel()
    cashRegisterCharge.countdownTimer = null
    // isCleared stays true only while the timer is torn down.
    cashRegisterCharge.isCleared = false
    cashRegisterCharge.isLoading = false

    // 取引状況再取得
    val isRefreshSuccess = cashRegisterCharge.refreshCharge(true)

    // 結果コード保存（0 成功 / 4 失敗）
    _resultCode.value = if (isRefreshSuccess) 0 else 4
    // 処理完了状態にする
    _processing.postValue(false)
}
