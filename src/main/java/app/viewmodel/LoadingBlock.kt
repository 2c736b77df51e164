package app.viewmodel

/** ローディング表示中に顧客情報とステータスを取得する */
suspend fun CustomerRegistrationViewModel.loadingBlock() {
    _loading.postValue(true)
    // Reset before fetching, so a flag left by an earlier pass does not persist into this one.
    hasNetworkError = false
    getCustomer()
    getStatus()
    _loading.postValue(false)
}
