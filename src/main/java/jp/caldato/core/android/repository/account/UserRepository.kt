package jp.caldato.core.android.repository.account

import app.result.ApiResult
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.CustomerStatus
import repository.CustomerRepository

/** The customer's state as the eKYC screens read it (the SDK customer API). */
class UserRepository(private val customers: CustomerRepository = CustomerRepository(APIService.default())) {
    suspend fun getCustomerStatus(): ApiResult<CustomerStatus?> = customers.getCustomerStatus()
}
