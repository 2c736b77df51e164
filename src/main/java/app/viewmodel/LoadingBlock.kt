/*
 * Shows loading, resets errorShown, loads the customer and then its status, and hides loading.
 */
package app.viewmodel

/** ローディング表示中に顧客情報とステータスを取得する */
suspend fun CustomerRegistrationViewModel.loadingBlock() {
    loading.postValue(true)
    errorShown = false
    loadCustomer()
    loadCustomerStatus()
    loading.postValue(false)
}
