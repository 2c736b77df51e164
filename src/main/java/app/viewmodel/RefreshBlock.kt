package app.viewmodel

/**
 * QRコードを取得し、ローディングを解除する
 */
private suspend fun QrCodeViewModel.refreshBlock() {
    getQrCode()
    // Loading is cleared only after getQrCode returns; an exception skips this.
    _loadingLiveData.value = false
}
