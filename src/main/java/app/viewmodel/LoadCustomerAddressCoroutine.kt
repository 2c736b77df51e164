/*
 * Fetches the customer record and fills the address form's LiveData and plain fields from it. A
 * missing postal code, prefecture or address becomes an empty string. On failure, errorShown lets
 * only the first error of this view model reach the error LiveData; later failures are dropped.
 */
package app.viewmodel

import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.model.Customer
import kotlinx.coroutines.CoroutineScope

class LoadCustomerAddressCoroutine(val viewModel: CustomerViewModel) : suspend (CoroutineScope) -> Unit {
    lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        val r = this.viewModel.repository.fetchCustomer(false)
        if (r is ApiSuccess) {
            this.viewModel.customer = r.value as Customer
            // This cannot be null, because it was assigned from the cast on the line above.
            val customer = this.viewModel.customer!!
            val pr = customer.postalCode ?: ""
            // lastPostalCode and postalCode start out with the same value.
            this.viewModel.lastPostalCode = pr
            this.viewModel.postalCode.value = pr
            this.viewModel.prefecture.value = customer.prefecture ?: ""
            this.viewModel.prefectureText = customer.prefecture ?: ""
            this.viewModel.address.value = customer.address ?: ""
        } else if (r is ApiFailure) {
            // Once this flag is set, every later failure is ignored.
            if (!this.viewModel.errorShown) {
                this.viewModel.errorShown = true
                this.viewModel.error.value = ValueBox(r.error)
            }
        }
    }
}
