/*
 * Shows loading while the customer address loads on the main dispatcher, followed by the customer
 * status fetch.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CustomerViewModel.progress() {
    loading.postValue(true)
    withContext(Dispatchers.Main) {
        LoadCustomerAddressCoroutine(this@progress).invoke(this)
    }
    getCustomerStatus()
    loading.postValue(false)
}
