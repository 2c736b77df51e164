/*
 * Wraps the stored nickname in a NicknameUpdateRequest and sends it as the customer nickname
 * update.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.NicknameUpdateRequest

class UpdateNicknameCall(private val repository: CustomerRepository, private val nickname: String) {
    suspend fun execute() = repository.api.updateCustomerNickname(NicknameUpdateRequest(nickname))
}
