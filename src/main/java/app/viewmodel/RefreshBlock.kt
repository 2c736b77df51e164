package app.viewmodel

/**
 * QRコードを取得し、ローディングを解除する
 */
private suspend fun QrCodeViewModel.refreshBlock() {
    fetchQrCode()
    // Loading is cleared only after fetchQrCode returns; an exception skips this.
    isLoading.value = false
}
