/*
 * Sends the customer information of a FundTransferAccountRegistrationInformationConfirmViewModel
 * to the update-customer API and turns the result into that view model's LiveData states. The
 * two-argument invoke lets the class stand in as a launch block and hands off to the suspend
 * invoke. The suspend invoke marks the parent busy, builds the local address and calls the API
 * through apiClient.sendResult. It then maps success, known Offline codes or other errors onto
 * successState, errorMessage or errorState.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import app.customer.api.updateCustomer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SubmitCustomerInfoBlock(private val parent: FundTransferAccountRegistrationInformationConfirmViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the update button of the confirmation binding starts it with. */
    constructor(parent: FundTransferAccountRegistrationInformationConfirmViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(parent)

    /** Started in the view model's scope (launch). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The suspend lambda is cast to a one-argument function and called with the given
        // completion as its continuation, so the return value is either Unit or the suspension
        // marker; the scope is not used.
        val block: suspend () -> Unit = { invoke() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?)(completion)
    }

    suspend operator fun invoke() {
        // isBusy is set with postValue, while the result states below use setValue, which must run
        // on the main thread.
        this@SubmitCustomerInfoBlock.parent.isBusy.postValue(true)
        val customerInfo = this@SubmitCustomerInfoBlock.parent.customerInfo
        val address = listOfNotNull(
                customerInfo.city,
                customerInfo.streetNumber, customerInfo.apartmentAndSuite
        )
                .filter { item -> item.isNotEmpty() }
                .joinToString(separator = "　")
        val result = this@SubmitCustomerInfoBlock.parent.apiClient.sendResult {
            // The prefecture is sent as cityTownAddress, the joined string as localAddress and
            // recruitLinkToken as referralToken.
            updateCustomer(
                    kanjiLastName = customerInfo.kanjiLastName,
                    kanjiFirstName = customerInfo.kanjiFirstName,
                    katakanaLastName = customerInfo.katakanaLastName,
                    katakanaFirstName = customerInfo.katakanaFirstName,
                    dateOfBirth = customerInfo.dateOfBirth,
                    genderCode = customerInfo.genderCode,
                    nationalityCode = customerInfo.nationalityCode,
                    postalCode = customerInfo.postalCode,
                    cityTownAddress = customerInfo.prefecture,
                    localAddress = address,
                    jobCode = customerInfo.jobCode,
                    utilizationPurposeCode = customerInfo.utilizationPurpose,
                    foreignPeps = customerInfo.foreignPeps,
                    referralToken = customerInfo.recruitLinkToken
            )
        }

        when (result) {
             is ApiSuccess -> parent.successState.setValue(ValueBox(true))
             is ApiFailure -> {
                 when (val error = result.error) {
                     is ApiException.Offline -> when (error.errorResponse?.code) {
                         "10107" -> {
                             // Code "10107" also sets isInitialized to true, besides showing the
                             // banned-account message.
                             parent.isInitialized = true
                             parent.errorMessage.setValue(ValueBox(parent.appContext.getString(R.string.error_accountBanned)))
                         }
                         "10120" -> {
                             parent.errorMessage.setValue(ValueBox(parent.appContext.getString(R.string.popup_error_invalid_value_content)))
                         }
                         "10128" -> {
                             parent.errorMessage.setValue(ValueBox(parent.appContext.getString(R.string.error_ageLimitation)))
                         }
                         "10131" -> {
                             // Codes "10131" and "10132" fill the same display-limit string with
                             // two field names and a count, 20 for "10131" and 30 for "10132".
                             parent.errorMessage.setValue(
                                     ValueBox(
                                             parent.appContext.getString(
                                                     R.string.popup_error_display_limit_title,
                                                     parent.appContext.getString(R.string.creditcard_complete_info_error_30_field_negoc),
                                                     parent.appContext.getString(R.string.creditcard_complete_info_error_31_field_negoc),
                                                     20
                                             )
                                     )
                             )
                         }
                         "10132" -> {
                             parent.errorMessage.setValue(
                                     ValueBox(
                                             parent.appContext.getString(
                                                     R.string.popup_error_display_limit_title,
                                                     parent.appContext.getString(R.string.creditcard_complete_info_error_29_field_negoc),
                                                     parent.appContext.getString(R.string.creditcard_complete_info_error_32_field_negoc),
                                                     30
                                             )
                                     )
                             )
                         }
                         else -> Unit
                     }
                     else -> parent.errorState.setValue(ValueBox(error))
                 }
             }
        }
        // This runs after every branch, so busy is cleared for each outcome unless something above
        // throws.
        this@SubmitCustomerInfoBlock.parent.isBusy.postValue(false)
    }
}
