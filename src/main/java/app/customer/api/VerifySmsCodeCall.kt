/*
 * Pairs the phone number with its SMS code in a VerifySMSCodeRequest for the repository API's
 * phone-number-update verification.
 */
package app.customer.api

import repository.CustomerRepository
import jp.caldato.core.android.data.network.VerifySMSCodeRequest

class VerifySmsCodeCall(private val repository: CustomerRepository, private val phoneNumber: String, private val smsCode: String) {
    suspend fun execute() = repository.api.verifySMSCodeForPhoneNumberUpdate(VerifySMSCodeRequest(phoneNumber, smsCode))
}
