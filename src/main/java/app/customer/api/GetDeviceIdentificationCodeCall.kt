/*
 * Passes a caller-built device identification code request unchanged to the repository API in one
 * suspending call.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.GetDeviceIdentificationCodeRequest

class GetDeviceIdentificationCodeCall(private val repository: CustomerRepository, private val request: GetDeviceIdentificationCodeRequest) {
    suspend fun execute() = repository.api.getDeviceIdentificationCode(request)
}
