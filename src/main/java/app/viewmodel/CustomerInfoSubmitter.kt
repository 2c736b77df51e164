/*
 * Sends a customer-information update built from RegistrationViewModel's form fields and writes
 * the outcome back onto that view model. submit reads the form values and turns the two checkbox
 * states into booleans. It passes them, with the session id, to NetworkUtils.sendResult inside a
 * CheckCustomerUpdate. On ApiSuccess it clears isLoading and posts a CustomerInformation to
 * pendingEvent. On ApiFailure it branches on the exception type: Maintenance errors become
 * per-field messages and flags in formState, Offline errors with certain codes become a toast, and
 * any other exception goes to navigationEvent.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiFailure
import app.api.ApiSuccess
import app.caldato.support.NetworkUtils
import app.customer.api.CheckCustomerUpdate
import app.event.ValueBox
import app.util.PatternType
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.CustomerInformation
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The checkbox states are fixed when the submitter is built, so a later change to the checkboxes
 * is not seen by submit; sessionId goes both into the request and into the success event.
 */
class CustomerInfoSubmitter(
    private val scope: CoroutineScope,
    private val viewModel: RegistrationViewModel,
    private val firstCheckbox: CommonCheckbox.CheckboxState,
    private val secondCheckbox: CommonCheckbox.CheckboxState,
    private val sessionId: String
) {

    /**
     * isSubmitEnabled is set true here and false at the end; no branch returns early, so it is
     * reset on every normal return, but an exception thrown inside submit skips the reset.
     */
    suspend fun submit() {
        viewModel.isSubmitEnabled.value = true

        // Null name fields become empty strings rather than stopping the request.
        val familyNameKana = viewModel.familyNameKana.value ?: ""
        val givenNameKana = viewModel.givenNameKana.value ?: ""
        val familyName = viewModel.familyName.value ?: ""
        val givenName = viewModel.givenName.value ?: ""

        // The date string comes from RegistrationViewModel.buildDateString, given the view model
        // plus its postalCode, prefecture and municipality values; the same call is repeated for
        // the success event.
        val dateOfBirth = RegistrationViewModel.buildDateString(
            viewModel,
            viewModel.postalCode.value,
            viewModel.prefecture.value,
            viewModel.municipality.value
        )

        val jobCode = viewModel.jobCodeState.value
        // The !! here and on residenceState throws if either value is unset, so both must be
        // chosen before submit runs.
        val nationalityCode = viewModel.nationalityState.value!!
        // The street address goes through PatternType.normalize only when it is non-null; null
        // becomes an empty string.
        val streetNumber = viewModel.streetAddress.value?.let { PatternType.normalize(it) } ?: ""
        val borderDateStr = viewModel.birthDate.value ?: ""

        // Non-empty parts joined with an ideographic space
        val addressStr = mutableListOf(
            viewModel.buildingName.value,
            viewModel.phoneNumber.value,
            viewModel.emailAddress.value
        ).filter { it.isNotEmpty() }
            .joinToString("　")

        val residenceState = viewModel.residenceState.value!!
        // Each flag is true only for ENABLE, and any other checkbox state sends false.
        val checkbox1 = firstCheckbox == CommonCheckbox.CheckboxState.ENABLE
        val checkbox2 = secondCheckbox == CommonCheckbox.CheckboxState.ENABLE

        // CheckCustomerUpdate takes its arguments by position: the repository, then fourteen form
        // and session values. Adding a field means changing this call and the success event in the
        // same order.
        val result = NetworkUtils.sendResult(
            viewModel.customerRepository,
            CheckCustomerUpdate(
                viewModel.customerRepository,
                familyNameKana,
                givenNameKana,
                familyName,
                givenName,
                dateOfBirth,
                jobCode,
                nationalityCode,
                streetNumber,
                borderDateStr,
                addressStr,
                residenceState,
                checkbox1,
                checkbox2,
                sessionId
            )
        )
        // A result that is neither ApiSuccess nor ApiFailure changes nothing except the final
        // isSubmitEnabled reset.
        if (result is ApiSuccess) {
            viewModel.isLoading = false
            val sessionIdValue = sessionId
            // The event carries building, phone and email as three separate values, while the
            // request sent them as the single joined addressStr.
            val building = viewModel.buildingName.value ?: ""
            val phoneNumber = viewModel.phoneNumber.value ?: ""
            val mail = viewModel.emailAddress.value ?: ""
            // The form values are read again after the request
            viewModel.pendingEvent.value = ValueBox(
                CustomerInformation(
                    viewModel.familyNameKana.value ?: "",
                    viewModel.givenNameKana.value ?: "",
                    viewModel.familyName.value ?: "",
                    viewModel.givenName.value ?: "",
                    RegistrationViewModel.buildDateString(
                        viewModel,
                        viewModel.postalCode.value,
                        viewModel.prefecture.value,
                        viewModel.municipality.value
                    ),
                    viewModel.jobCodeState.value,
                    viewModel.nationalityState.value!!,
                    viewModel.streetAddress.value?.let { PatternType.normalize(it) } ?: "",
                    viewModel.birthDate.value ?: "",
                    building,
                    phoneNumber,
                    mail,
                    viewModel.residenceState.value!!,
                    checkbox1,
                    checkbox2,
                    sessionIdValue
                )
            )
        } else if (result is ApiFailure) {
            val exception = result.exception
            if (exception is ApiException.Maintenance) {
                val errorResponse = exception.errorResponse
                // Each field flag starts true and turns false when an error names that field; the
                // flags are negated with not() when written to formState.
                var valid = true
                var lastName = true
                var firstName = true
                var katakanaLastName = true
                var katakanaFirstName = true
                var streetNo = true
                // When errorResponse or its list is null, the loop does nothing and valid stays
                // true. Every message list stays empty, the text fields are still rewritten, and
                // the delayed isFieldEnable update is not started.
                val errors = errorResponse?.errors
                val kanjiNameErrorList = ArrayList<String>()
                val katakanaNameErrorList = ArrayList<String>()
                val dateErrorList = ArrayList<String>()
                val prefectureErrorList = ArrayList<String>()
                val postNumberErrorList = ArrayList<String>()
                val municipalityErrorList = ArrayList<String>()
                val utilizationErrorList = ArrayList<String>()
                val peopleErrorList = ArrayList<String>()

                // Example: errors targeting "kanjiLastName" and "postalCode" add one message to
                // kanjiNameErrorList and one to postNumberErrorList. lastName becomes false, the
                // other flags stay true, and valid becomes false.
                errors?.forEach {
                    val errorTarget = it.target
                    // A target matching no branch adds no message.
                    when (errorTarget) {
                        "kanjiLastName" -> {
                            lastName = false
                            // Name errors pass a label string resource to buildValidationMessage
                            // with false as the third argument. Date and address errors also pass
                            // false with no label, while prefecture, postal code,
                            // utilizationPurpose and foreignPeps errors pass true.
                            kanjiNameErrorList.add(
                                viewModel.buildValidationMessage(
                                    it.code,
                                    viewModel.context.getString(2131952290),
                                    false
                                )
                            )
                        }
                        "kanjiFirstName" -> {
                            firstName = false
                            kanjiNameErrorList.add(
                                viewModel.buildValidationMessage(
                                    it.code,
                                    viewModel.context.getString(2131952279),
                                    false
                                )
                            )
                        }
                        "katakanaLastName" -> {
                            katakanaLastName = false
                            katakanaNameErrorList.add(
                                viewModel.buildValidationMessage(
                                    it.code,
                                    viewModel.context.getString(2131952289),
                                    false
                                )
                            )
                        }
                        "katakanaFirstName" -> {
                            katakanaFirstName = false
                            katakanaNameErrorList.add(
                                viewModel.buildValidationMessage(
                                    it.code,
                                    viewModel.context.getString(2131952278),
                                    false
                                )
                            )
                        }
                        "dateOfBirth" -> {
                            dateErrorList.add(viewModel.buildValidationMessage(it.code, null, false))
                        }
                        "prefecture" -> {
                            prefectureErrorList.add(viewModel.buildValidationMessage(it.code, null, true))
                        }
                        "address" -> {
                            // An "address" error clears streetNo, which later marks both the city
                            // and the street-number fields as errors.
                            streetNo = false
                            municipalityErrorList.add(viewModel.buildValidationMessage(it.code, null, false))
                        }
                        "postalCode" -> {
                            postNumberErrorList.add(viewModel.buildValidationMessage(it.code, null, true))
                        }
                        "utilizationPurpose" -> {
                            utilizationErrorList.add(viewModel.buildValidationMessage(it.code, null, true))
                        }
                        "foreignPeps" -> {
                            peopleErrorList.add(viewModel.buildValidationMessage(it.code, null, true))
                        }
                    }
                    // Any returned error counts, whatever its target
                    valid = false
                }

                // Each list is passed through z5.h_2.I and the result is joined with
                // System.lineSeparator(); every write uses formState.value?. and is skipped if
                // formState holds null.
                viewModel.formState.value?.nameErrorTextView = z5.h_2.I(kanjiNameErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.isKanjiLastNameError = lastName.not()
                viewModel.formState.value?.isKanjiFirstNameError = firstName.not()
                viewModel.formState.value?.katakanaErrorTextView = z5.h_2.I(katakanaNameErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.isKatakanaLastNameError = katakanaLastName.not()
                viewModel.formState.value?.isKatakanaFirstNameError = katakanaFirstName.not()
                viewModel.formState.value?.dateOfBirthErrorTextView = z5.h_2.I(dateErrorList).joinToString(System.lineSeparator())
                // This block runs whenever the date text is non-null, so the year, month and day
                // flags are always set together from whether that text is non-empty.
                viewModel.formState.value?.dateOfBirthErrorTextView?.let {
                    viewModel.formState.value?.isDateOfBirthYearError = it.isNotEmpty()
                    viewModel.formState.value?.isDateOfBirthMonthError = it.isNotEmpty()
                    viewModel.formState.value?.isDateOfBirthDateError = it.isNotEmpty()
                }
                viewModel.formState.value?.postalCodeErrorTextView = z5.h_2.I(postNumberErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.prefectureErrorTextView = z5.h_2.I(prefectureErrorList).joinToString(System.lineSeparator())
                // City and street-number texts are both built from municipalityErrorList, so one
                // "address" message appears under both fields.
                viewModel.formState.value?.cityErrorTextView = z5.h_2.I(municipalityErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.isCityError = streetNo.not()
                viewModel.formState.value?.streetNumberErrorTextView = z5.h_2.I(municipalityErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.isStreetNumberError = streetNo.not()
                viewModel.formState.value?.utilizationPurposeErrorTextView = z5.h_2.I(utilizationErrorList).joinToString(System.lineSeparator())
                viewModel.formState.value?.foreignPepsErrorTextView = z5.h_2.I(peopleErrorList).joinToString(System.lineSeparator())

                // The mutated object is assigned back to formState.value so that the holder's
                // setter runs once, after all field edits.
                viewModel.formState.value = viewModel.formState.value
                if (valid.not()) {
                    // This runs in viewModelScope rather than the submitter's scope, so it
                    // outlives submit. After 100 ms it sets isFieldEnable and assigns formState
                    // again.
                    viewModel.viewModelScope.launch {
                        delay(100)
                        viewModel.formState.value?.isFieldEnable = true
                        viewModel.formState.value = viewModel.formState.value
                    }
                }
            } else if (exception is ApiException.Offline) {
                // Only the five codes below produce a toast; a null code or any other code shows
                // nothing.
                val context = viewModel.context
                val errorCode = exception.errorResponse?.code
                if (errorCode != null) {
                    when (errorCode) {
                        "10107" -> {
                            // Code "10107" also sets isDirty before posting its toast.
                            viewModel.isDirty = true
                            viewModel.toastMessage.value = ValueBox(
                                context.getString(2131952240)
                            )
                        }
                        "10131" -> {
                            // Codes "10131" and "10132" format the same resource with two name
                            // labels and a number, 20 or 30; the labels are the same resources
                            // used for the kanji and katakana name errors above.
                            viewModel.toastMessage.value = ValueBox(
                                context.getString(2131952197, context.getString(2131952290), context.getString(2131952279), 20)
                            )
                        }
                        "10132" -> {
                            viewModel.toastMessage.value = ValueBox(
                                context.getString(2131952197, context.getString(2131952289), context.getString(2131952278), 30)
                            )
                        }
                        "10120" -> {
                            viewModel.toastMessage.value = ValueBox(context.getString(2131952209))
                        }
                        "10128" -> {
                            viewModel.toastMessage.value = ValueBox(context.getString(2131952185))
                        }
                    }
                }
            } else {
                // Any other failure exception is passed on to navigationEvent, wrapped in a
                // ValueBox.
                viewModel.navigationEvent.value = ValueBox(exception)
            }
        }
        // Reached after every branch, including the unhandled result types.
        viewModel.isSubmitEnabled.value = false
    }
}
