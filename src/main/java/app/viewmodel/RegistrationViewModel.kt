/*
 * Holds the state of a customer registration form and checks it field by field. Each input is a
 * MutableLiveData that the screen binds to. The validate methods read those values or their
 * arguments, run the validators and keep per-field results in the kanaErrors, nameErrors and
 * addressErrors maps. They write messages and flags into the single FormErrorState held by
 * formState, which refreshFormState then republishes so observers redraw. Many screen-facing
 * properties near the end are other names for the same LiveData objects, and coroutine methods
 * load a preset, fetch fault reasons and send the finished form, reporting through event LiveData.
 */
package app.viewmodel

import net.velnebex.passport.android.R
import util.toApiDate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.ApiResult
import repository.CustomerRepository
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.handler3.TaggedHandler
import app.validation.AddressFieldValidator
import app.validation.CharsetValidator
import app.validation.DateValidator
import app.validation.KatakanaValidator
import app.validation.LengthLimitValidator
import app.validation.TotalLengthValidator
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.EkycFaultReasonsInfo
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import java.util.Calendar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.customer.api.checkCustomerUpdate
import app.caldato.support.NetworkUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.IdentityPreset
import jp.caldato.sdk.android.model.CustomerInformation
import kotlinx.coroutines.launch

/**
 * validateEkycResult calls residenceCheckUseCase; Factory decides which of its gateways fills each
 * ServiceGateway slot.
 */
class RegistrationViewModel(
    val context: Context,
    val customerRepository: CustomerRepository,
    val addressSearchUseCase: ServiceGateway,
    val coroutineDispatcher: TaggedHandler,
    val residenceCheckUseCase: ServiceGateway
) : ViewModel() {

    /**
     * checkCustomerInformation and showCustomerInputErrors set this to true, and hasValidated and
     * isInputEnabled both report it, so after the first submit attempt each field change can be
     * checked again.
     */
    var isValidated = false
    var isDirty = false
    val hasFirstCheck = MutableLiveData(false)
    val hasSecondCheck = MutableLiveData(false)
    /**
     * True only while both hasFirstCheck and hasSecondCheck are true. Each source recomputes the
     * same conjunction, so a change to either box updates it, and a null box counts as unchecked.
     * It starts false before either source emits.
     */
    val isSubmitEnabled = MediatorLiveData<Boolean>().apply {
        value = (false)
        addSource(hasFirstCheck) { value = (hasFirstCheck.value == true && hasSecondCheck.value == true) }
        addSource(hasSecondCheck) { value = (hasFirstCheck.value == true && hasSecondCheck.value == true) }
    }
    val resultState = MutableLiveData(ValueBox(false))
    val pendingEvent = MutableLiveData<Any>()
    val familyNameKana = MutableLiveData<String>("")
    val givenNameKana = MutableLiveData<String>("")
    val familyName = MutableLiveData<String>("")
    val givenName = MutableLiveData<String>("")
    val postalCode = MutableLiveData<String>("")
    val prefecture = MutableLiveData<String>("")
    val municipality = MutableLiveData<String>("")
    val streetAddress = MutableLiveData<String>("")
    val buildingName = MutableLiveData<String>("")
    val phoneNumber = MutableLiveData<String>("")
    val emailAddress = MutableLiveData<String>("")
    val birthDate = MutableLiveData<String>("")
    val jobCodeState = MutableLiveData<Customer.CustomerJobCode>()
    val nationalityState = MutableLiveData<Customer.CustomerNationalityCode>()
    val residenceState = MutableLiveData<Any>()
    val addressSearchQuery = MutableLiveData<String>()
    val addressSearchResult = MutableLiveData<Any>()
    val submitResult = MutableLiveData<Any>()
    val birthplaceState = MutableLiveData(ValueBox(false))
    val isVerified = MutableLiveData(false)
    val isConsentAccepted = MutableLiveData(false)
    val isSubmitting = MutableLiveData(false)
    /**
     * Each of these is true while its selection is null. As a map it emits only once its source
     * holds a value, and jobCodeState, nationalityState and residenceState start without one.
     */
    val jobCodeError = jobCodeState.map { it == null }
    val nationalityError = nationalityState.map { it == null }
    val residenceError = residenceState.map { it == null }
    /**
     * The single mutable error holder that every validate method writes into in place; observers
     * learn of those writes only when refreshFormState sets it again.
     */
    val formState = MutableLiveData(FormErrorState())
    val navigationEvent = MutableLiveData<Any>()
    val toastMessage = MutableLiveData<Any>()
    val addressState = MutableLiveData(ValueBox(false))
    val validationEvent = MutableLiveData<Pair<Unit?, String?>>()
    /**
     * Read-only views of the event LiveData above them, for observers that must not post to them.
     */
    val validationEventView: LiveData<*> = validationEvent
    val consentEvent = MutableLiveData<Unit>()
    val consentEventView: LiveData<*> = consentEvent
    val lookupEvent = MutableLiveData<String>()
    val lookupEventView: LiveData<*> = lookupEvent
    val saveEvent = MutableLiveData<Boolean>()
    val saveEventView: LiveData<*> = saveEvent

    var isInitialized = true
    var pendingError = ""
    /**
     * Per-field results of validateNameFields: MARKER_E holds the last-name errors, MARKER_C the
     * first-name errors and MARKER_D the combined length errors. Each call overwrites only the
     * entries for the fields it checks, so results from earlier checks stay until those fields are
     * checked again.
     */
    val kanaErrors = linkedMapOf(
        StatusMarker.MARKER_C to emptyList<String>(),
        StatusMarker.MARKER_E to emptyList(),
        StatusMarker.MARKER_D to emptyList()
    )
    /**
     * The same layout for validateKanaFields, which fills it from familyName and givenName.
     */
    val nameErrors = linkedMapOf(
        StatusMarker.MARKER_C to emptyList<String>(),
        StatusMarker.MARKER_E to emptyList(),
        StatusMarker.MARKER_D to emptyList()
    )
    /**
     * Per-part results of validateAddressFields: THIRD for the city, FOURTH for the street number,
     * and SECOND for the apartment plus any total-length errors. Nothing here stores a FIRST
     * entry, so FIRST lookups yield an empty list.
     */
    val addressErrors = linkedMapOf(
        SortOptionHolder.THIRD to emptyList<String>(),
        SortOptionHolder.FOURTH to emptyList(),
        SortOptionHolder.SECOND to emptyList()
    )

    fun getResourceString(resId: Int): String = context.getString(resId)

    /**
     * With force true nothing is published. Otherwise the same FormErrorState object is set again,
     * and because LiveData dispatches every setValue, observers redraw with the fields changed in
     * place. Like every setValue, it must run on the main thread.
     */
    fun refreshFormState(force: Boolean) {
        if (force) return
        formState.value = formState.value
    }

    /**
     * Runs the email through one AddressFieldValidator and writes the messages, one per line, into
     * phoneErrorTextView, or an empty string when there are none. It does not republish formState,
     * so the text appears at the next refreshFormState. It returns true only when the validator
     * reported nothing.
     */
    fun validateEmail(email: String?): Boolean = listOf(AddressFieldValidator(1, context, true)).let { validators ->
        buildList {
            validators.forEach { validator -> addAll(validator.validate(email.orEmpty())) }
        }.let { violations ->
            formState.value?.phoneErrorTextView =
                if (violations.isEmpty()) "" else violations.joinToString(separator = System.lineSeparator())
            violations.isEmpty()
        }
    }

    /**
     * A null selection yields the required-selection message and false, while any selection clears
     * jobErrorTextView and yields true. Publishing is left to refreshFormState.
     */
    fun validateJobCode(jobCode: Customer.CustomerJobCode?): Boolean {
        val errorMessage = if (jobCode == null) getResourceString(R.string.validation_selection_required) else ""
        formState.value?.jobErrorTextView = errorMessage
        return errorMessage.isEmpty()
    }

    /**
     * Same rule as validateJobCode, applied to nationalityErrorTextView.
     */
    fun validateNationalityCode(nationalityCode: Customer.CustomerNationalityCode?): Boolean {
        val errorMessage = if (nationalityCode == null) getResourceString(R.string.validation_selection_required) else ""
        formState.value?.nationalityErrorTextView = errorMessage
        return errorMessage.isEmpty()
    }

    /**
     * Checks the address parts chosen by fieldType, and on every call the apartment part and the
     * total length. It then sets the three error texts and flags. FIRST checks city and street
     * number together, while THIRD or FOURTH checks only that part and leaves the other part's
     * stored errors as they were.
     */
    fun validateAddressFields(
        citySuffix: String?,
        cityOrTown: String?,
        streetNumber: String?,
        apartmentAndSuite: String?,
        fieldType: SortOptionHolder,
        showErrors: Boolean
    ): Boolean {
        if (fieldType == SortOptionHolder.THIRD || fieldType == SortOptionHolder.FIRST) {
            val errors = listOf(AddressFieldValidator(0, context, true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(cityOrTown.orEmpty())) }
                }
            }
            addressErrors[SortOptionHolder.THIRD] = if (errors.isEmpty()) emptyList() else errors
        }

        if (fieldType == SortOptionHolder.FOURTH || fieldType == SortOptionHolder.FIRST) {
            val errors = listOf(AddressFieldValidator(0, context, true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(streetNumber.orEmpty())) }
                }
            }
            addressErrors[SortOptionHolder.FOURTH] = if (errors.isEmpty()) emptyList() else errors
        }

        // The apartment part is checked on every call whatever fieldType is, so its stored errors
        // always reflect the current input.
        val apartmentErrors = listOf(AddressFieldValidator(0, context, false)).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(apartmentAndSuite.orEmpty())) }
            }
        }
        addressErrors[SortOptionHolder.SECOND] = if (apartmentErrors.isEmpty()) emptyList() else apartmentErrors

        // The total length sums the three lower parts. For example, city "Minato" (6), street
        // "1-2-3" (5) and apartment "" (0) give 11. The TotalLengthValidator receives this count
        // and validates citySuffix, the prefecture when called through validateAddress; the limit
        // is set inside that validator.
        val totalLength = cityOrTown.orEmpty().length + streetNumber.orEmpty().length + apartmentAndSuite.orEmpty().length
        val totalLengthErrors = listOf(
            TotalLengthValidator(
                context,
                totalLength,
                getResourceString(R.string.customer_info_prefecture),
                getResourceString(R.string.customer_info_city_and_below),
                true
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(citySuffix.orEmpty())) }
            }
        }

        // Length errors over the whole address are reported on the apartment field
        if (totalLengthErrors.isNotEmpty()) {
            // Total-length messages are appended after the apartment's own errors under SECOND, so
            // they show in the apartment text; the later distinct() drops a message that appears
            // twice.
            val merged = buildList<String> {
                addressErrors[SortOptionHolder.SECOND]?.let { addAll(it) }
                addAll(totalLengthErrors)
            }
            addressErrors[SortOptionHolder.SECOND] = merged
        }

        // Each text is joined one message per line after removing duplicates; an empty list gives
        // an empty string, which clears that field's text.
        addressErrors[SortOptionHolder.THIRD]?.let { errors ->
            formState.value?.cityErrorTextView = errors.distinct().joinToString(separator = System.lineSeparator())
        }
        addressErrors[SortOptionHolder.FOURTH]?.let { errors ->
            formState.value?.streetNumberErrorTextView = errors.distinct().joinToString(separator = System.lineSeparator())
        }
        addressErrors[SortOptionHolder.SECOND]?.let { errors ->
            val message = errors.distinct().joinToString(separator = System.lineSeparator())
            formState.value?.apply {
                apartmentAndSuiteErrorTextView = message
                // A clean apartment text together with a non-empty prefecture also clears
                // prefectureErrorTextView; an empty prefecture keeps whatever prefecture error was
                // there.
                if (message.isEmpty() && !citySuffix.isNullOrEmpty()) {
                    prefectureErrorTextView = ""
                }
            }
        }

        // Each of these three is true when that part's list is empty, which is why the flags below
        // negate them. A total-length failure marks all three parts because the limit covers their
        // combined text. For example, one street error and no length error set only
        // isStreetNumberError.
        val hasCityPartErrors = addressErrors[SortOptionHolder.THIRD].orEmpty().isEmpty()
        val hasStreetPartErrors = addressErrors[SortOptionHolder.FOURTH].orEmpty().isEmpty()
        val hasApartmentErrors = addressErrors[SortOptionHolder.SECOND].orEmpty().isEmpty()

        formState.value?.apply {
            isCityError = !hasCityPartErrors || !totalLengthErrors.isEmpty()
        }
        formState.value?.apply {
            isStreetNumberError = !hasStreetPartErrors || !totalLengthErrors.isEmpty()
        }
        formState.value?.apply {
            isApartmentAndSuiteError = !hasApartmentErrors || !totalLengthErrors.isEmpty()
        }

        // With showErrors false, publishing is left to the caller, so several checks can be
        // gathered and published once.
        if (showErrors) {
            refreshFormState(false)
        }

        // True only if every stored part list is empty, including entries kept from earlier calls
        // for parts not checked now.
        return addressErrors[SortOptionHolder.THIRD].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.FOURTH].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.SECOND].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.FIRST].orEmpty().isEmpty()
    }

    /**
     * Writes into prefectureErrorTextView for any value given. Null and "" fail with the
     * required-selection message, while a blank string such as " " passes.
     */
    fun validateRequired(value: String?): Boolean {
        val errors = mutableListOf<String>()
        if (value.isNullOrEmpty()) {
            errors.add(context.getString(R.string.validation_selection_required))
        }
        formState.value?.prefectureErrorTextView = errors.joinToString(separator = System.lineSeparator())
        return errors.isEmpty()
    }

    /**
     * Turns a server validation rule code into a localized message. NOT_EMPTY and NOT_NULL share
     * one rule: a collection gets the required-selection message, a blank attribute name gets the
     * generic required message, and any other name gets the labelled one. Codes not listed yield
     * an empty string.
     */
    fun buildValidationMessage(
        rule: String?,
        attributeName: String?,
        isCollection: Boolean
    ): String {
        return when (rule) {
            ApiRequestParameterValidationCode.NOT_EMPTY.code -> {
                when {
                    isCollection -> context.getString(R.string.validation_selection_required)
                    attributeName.isNullOrBlank() -> context.getString(R.string.validation_required)
                    else -> context.getString(R.string.validation_required_label, attributeName)
                }
            }

            ApiRequestParameterValidationCode.NOT_NULL.code -> {
                when {
                    isCollection -> context.getString(R.string.validation_selection_required)
                    attributeName.isNullOrBlank() -> context.getString(R.string.validation_required)
                    else -> context.getString(R.string.validation_required_label, attributeName)
                }
            }

            ApiRequestParameterValidationCode.CONSIST_OF.code -> {
                if (attributeName.isNullOrBlank()) {
                    context.getString(R.string.validation_invalid_character)
                } else {
                    context.getString(R.string.validation_invalid_character_label, attributeName)
                }
            }

            // KANA, POSTAL_CODE and PAST ignore isCollection, and of these only KANA formats in
            // the attribute name.
            ApiRequestParameterValidationCode.KANA.code -> {
                context.getString(R.string.validation_katakana, attributeName)
            }

            ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                context.getString(R.string.validation_numeric)
            }

            ApiRequestParameterValidationCode.PAST.code -> {
                context.getString(R.string.validation_invalid_date)
            }

            else -> ""
        }
    }

    /**
     * Checks the names read from familyNameKana and givenNameKana against the kanji labels.
     * MARKER_E checks the last name, MARKER_C the first name, and MARKER_D both; the combined
     * length check runs on every call. The marker decides which entries are overwritten and
     * whether the result is published, while the return value covers all stored entries.
     */
    fun validateNameFields(marker: StatusMarker): Boolean {
        val lastNameKana = familyNameKana.value
        val firstNameKana = givenNameKana.value
        // Only the last-name entry is replaced here; on MARKER_C the earlier last-name result
        // stays in the map.
        if (marker == StatusMarker.MARKER_E || marker == StatusMarker.MARKER_D) {
            val errors = listOf(CharsetValidator(context, getResourceString(R.string.customer_info_last_name_kanji), true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(lastNameKana.orEmpty())) }
                }
            }
            kanaErrors[StatusMarker.MARKER_E] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_C) {
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_D) {
            val errors = listOf(CharsetValidator(context, getResourceString(R.string.customer_info_first_name_kanji), true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(firstNameKana.orEmpty())) }
                }
            }
            kanaErrors[StatusMarker.MARKER_C] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_E) {
        }

        // The length validator receives the first name's length and validates the last name, so
        // its limit concerns both names together; a null first name counts as length 0.
        val lengthErrors = listOf(
            LengthLimitValidator(
                context,
                (firstNameKana?.length ?: 0),
                getResourceString(R.string.customer_info_last_name_kanji),
                getResourceString(R.string.customer_info_first_name_kanji),
                1
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(lastNameKana.orEmpty())) }
            }
        }
        kanaErrors[StatusMarker.MARKER_D] = if (lengthErrors.isEmpty()) emptyList() else lengthErrors

        // joinErrorMessages lists length errors first, then last-name errors, then first-name
        // errors.
        formState.value?.nameErrorTextView = joinErrorMessages(kanaErrors)
        val blInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_D)
        val elInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_E)
        val moInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_C)

        // A length error marks both name fields, since it concerns both names; otherwise each flag
        // follows its own entry.
        formState.value?.apply {
            isKanjiLastNameError = !elInvalid || !blInvalid
        }
        formState.value?.apply {
            isKanjiFirstNameError = !moInvalid || !blInvalid
        }

        // Only field-level checks (MARKER_C or MARKER_E) publish here. A MARKER_D check leaves
        // publishing to the caller, such as showCustomerInputErrors.
        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_E) {
            refreshFormState(false)
        } else if (marker == StatusMarker.MARKER_D) {
        }

        // True only if all three entries are empty, including results kept from earlier calls.
        return hasNoNameErrors(kanaErrors)
    }

    /**
     * The katakana counterpart of validateNameFields. It reads familyName and givenName, checks
     * each with KatakanaValidator and stores the results in nameErrors, following the same rules
     * for markers, length, flags and publishing.
     */
    fun validateKanaFields(marker: StatusMarker): Boolean {
        val lastName = familyName.value
        val firstName = givenName.value
        if (marker == StatusMarker.MARKER_E || marker == StatusMarker.MARKER_D) {
            val errors = listOf(KatakanaValidator(context, getResourceString(R.string.customer_info_last_name_kana))).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(lastName.orEmpty())) }
                }
            }
            nameErrors[StatusMarker.MARKER_E] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_C) {
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_D) {
            val errors = listOf(KatakanaValidator(context, getResourceString(R.string.customer_info_first_name_kana))).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(firstName.orEmpty())) }
                }
            }
            nameErrors[StatusMarker.MARKER_C] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_E) {
        }

        val lengthErrors = listOf(
            LengthLimitValidator(
                context,
                (firstName?.length ?: 0),
                getResourceString(R.string.customer_info_last_name_kana),
                getResourceString(R.string.customer_info_first_name_kana),
                0
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(lastName.orEmpty())) }
            }
        }
        nameErrors[StatusMarker.MARKER_D] = if (lengthErrors.isEmpty()) emptyList() else lengthErrors

        formState.value?.katakanaErrorTextView = joinErrorMessages(nameErrors)
        val blInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_D)
        val elInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_E)
        val moInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_C)

        formState.value?.apply {
            isKatakanaLastNameError = !elInvalid || !blInvalid
        }
        formState.value?.apply {
            isKatakanaFirstNameError = !moInvalid || !blInvalid
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_E) {
            refreshFormState(false)
        } else if (marker == StatusMarker.MARKER_D) {
        }

        return hasNoNameErrors(nameErrors)
    }

    /**
     * Checks the date of birth. postalCode, prefecture and municipality are the same LiveData as
     * dateOfBirthYear, dateOfBirthMonth and dateOfBirthDate, and DateValidator receives them as
     * year, month and day with those labels. STATE_B is the full check used on submit, while
     * STATE_E, STATE_D and STATE_C check the year, month and day.
     */
    fun validateAddress(screenState: ScreenStateA): Boolean {
        val zipCode = postalCode.value
        val province = prefecture.value
        val district = municipality.value

        val sb = StringBuilder()
        // A field is checked when it was touched or already shows an error
        val isCityError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_E ||
            formState.value?.isDateOfBirthYearError == true

        val isStreetAddressError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_D ||
            formState.value?.isDateOfBirthMonthError == true

        val isBuildingAddressError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_C ||
            formState.value?.isDateOfBirthDateError == true

        val cityName = getResourceString(R.string.customer_info_year)
        val streetAddressName = getResourceString(R.string.customer_info_month)
        val bdAddressName = getResourceString(R.string.customer_info_date_of_birth_day)

        val errors = listOf(
            DateValidator(
                context,
                cityName,
                streetAddressName,
                bdAddressName,
                isCityError,
                isStreetAddressError,
                isBuildingAddressError
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator ->
                    addAll(validator.validateDate(
                        zipCode.orEmpty(),
                        province.orEmpty(),
                        district.orEmpty()
                    ))
                }
            }
        }

        // The messages, one per line, become the whole date-of-birth text; an empty list gives ""
        // and true.
        val isValid = if (errors.isNotEmpty()) {
            sb.append(errors.joinToString(separator = System.lineSeparator()))
            false
        } else {
            true
        }

        val message = sb.toString()
        // Each error is assigned to a field by searching the joined message for that field's
        // label, so the three labels must stay distinct and no label may appear inside another
        // field's message. For example, a message naming only the prefecture label sets only
        // isDateOfBirthMonthError.
        formState.value?.isDateOfBirthYearError = message.contains(cityName)
        formState.value?.isDateOfBirthMonthError = message.contains(streetAddressName)
        formState.value?.isDateOfBirthDateError = message.contains(bdAddressName)
        formState.value?.dateOfBirthErrorTextView = message

        // On STATE_B publishing is left to the caller, as with the submit checks of the name
        // fields.
        if (screenState != ScreenStateA.STATE_B) {
            refreshFormState(false)
        }

        return isValid
    }

    /**
     * Collects entries in the order MARKER_D, MARKER_E, MARKER_C whatever the map's order is,
     * drops repeated messages and joins them one per line. Other keys are ignored, and a missing
     * or empty entry adds nothing.
     */
    fun joinErrorMessages(
        errors: Map<*, List<String>?>
    ): String {
        return mutableListOf<String>().apply {
            errors[StatusMarker.MARKER_D]?.let { addAll(it) }
            errors[StatusMarker.MARKER_E]?.let { addAll(it) }
            errors[StatusMarker.MARKER_C]?.let { addAll(it) }
        }.distinct().joinToString(separator = System.lineSeparator())
    }

    /**
     * True only when the MARKER_E, MARKER_C and MARKER_D entries are each empty or absent.
     */
    fun hasNoNameErrors(errors: Map<*, List<String>?>): Boolean {
        return hasNoErrors(errors, StatusMarker.MARKER_E) &&
            hasNoErrors(errors, StatusMarker.MARKER_C) &&
            hasNoErrors(errors, StatusMarker.MARKER_D)
    }

    /**
     * Returns the required-selection message when it marks the box, else an empty string; a null
     * state or any other ordinal leaves stateLiveData untouched.
     */
    fun setCheckboxError(
        state: CommonCheckbox.CheckboxState?,
        stateLiveData: MutableLiveData<CommonCheckbox.CheckboxState>
    ): String {
        // The second and third checkbox states are turned into the error state
        return when (state?.ordinal) {
            1, 2 -> {
                stateLiveData.value = CommonCheckbox.CheckboxState.ERROR
                getResourceString(R.string.validation_selection_required)
            }
            else -> ""
        }
    }

    /**
     * Builds the API date from three numeric strings. Any null part gives "", but a present
     * non-numeric string, including "", makes toInt throw NumberFormatException.
     */
    fun buildDateString(
        yearString: String?,
        monthString: String?,
        dayString: String?
    ): String {
        val year = yearString?.toInt()
        val month = monthString?.toInt()
        val day = dayString?.toInt()
        val calendar = Calendar.getInstance()
        return if (year != null && month != null && day != null) {
            // Calendar months count from 0, hence month - 1; "1990", "4", "15" sets 15 April 1990
            // at 00:00:00 in the default time zone. The default Calendar is lenient, so
            // out-of-range parts roll over, and day 31 of month 2 moves into March.
            calendar.set(year, month - 1, day, 0, 0, 0)
            calendar.time.toApiDate()
        } else {
            ""
        }
    }

    /**
     * Only an explicit true counts; a null value counts as not accepted.
     */
    fun hasAcceptedConsent(): Boolean = isConsentAccepted.value == true

    companion object {
        @JvmStatic
        fun hasNoErrors(
            errors: Map<*, List<String>?>,
            marker: StatusMarker
        ): Boolean {
            // A marker with no entry counts as having no errors.
            return errors[marker]?.isEmpty() ?: true
        }
    }

    /**
     * Asks residenceCheckUseCase for the fault reasons of the last identity check. With reasons,
     * saveEvent becomes true and lookupEvent gets them one per line. An empty list or a failure
     * sets saveEvent false and leaves lookupEvent as it was, and any other result changes nothing.
     * The cast throws ClassCastException for a non-ApiResult value.
     */
    suspend fun validateEkycResult() {
        when (val response = residenceCheckUseCase.fetchFaultOrBarcode() as ApiResult<*>) {
            is ApiSuccess -> {
                val reasons: List<String> = (
                    response.value as EkycFaultReasonsInfo
                    ).userInformationFaultReasons
                if (reasons.isNotEmpty()) {
                    saveEvent.value = true
                    lookupEvent.value = reasons.joinToString(separator = System.lineSeparator()) { it }
                } else {
                    saveEvent.value = false
                    return
                }
            }

            is ApiFailure -> {
                saveEvent.value = false
                return
            }

            else -> return
        }
    }


    // --- Members the fund transfer account registration screen (FundTransferAccountRegistrationFragment),
    // its binding and its helpers use. ---

    /** The kanji names (validateNameFields) and the katakana names (validateKanaFields). */
    @JvmField val kanjiLastName = familyNameKana
    /**
     * Like kanjiLastName, these are the same LiveData objects as givenNameKana, familyName and
     * givenName, not copies, so the screen and the validators share each value.
     */
    @JvmField val kanjiFirstName = givenNameKana
    @JvmField val katakanaLastName = familyName
    @JvmField val katakanaFirstName = givenName

    /** The date of birth, whose year, month and day validateAddress(ScreenStateA) checks. */
    @JvmField val dateOfBirthYear = postalCode
    /**
     * dateOfBirthMonth and dateOfBirthDate are prefecture and municipality, and dateOfBirthYear is
     * postalCode. applyPreset writes the date through these names, and
     * validateAddress(ScreenStateA) reads it through the originals.
     */
    @JvmField val dateOfBirthMonth = prefecture
    @JvmField val dateOfBirthDate = municipality

    /**
     * These are new LiveData, separate from postalCode, municipality and streetAddress above;
     * customerInformation and applyPreset use these.
     */
    @JvmField val zipCode = MutableLiveData("")
    val prefectureText = MutableLiveData("")
    @JvmField val city = MutableLiveData("")
    @JvmField val streetNumber = MutableLiveData("")
    @JvmField val apartmentAndSuite = MutableLiveData("")
    val gender = MutableLiveData<Customer.CustomerGenderCode?>()
    /**
     * These getters return jobCodeState and nationalityState themselves, so the screen observes
     * the same selections that customerInformation reads.
     */
    val nationality: MutableLiveData<Customer.CustomerNationalityCode> get() = nationalityState
    val job: MutableLiveData<Customer.CustomerJobCode> get() = jobCodeState

    /** The messages and error flags of the form (ValidateMessageData). */
    @JvmField val showErrorMessage: LiveData<FormErrorState> = formState
    /**
     * All four names lead to formState; setting a value through the mutable ones replaces the
     * FormErrorState that the validators write into.
     */
    val validationResult: MutableLiveData<FormErrorState> get() = formState
    val inputErrors: LiveData<FormErrorState> get() = formState
    val _uiState: MutableLiveData<FormErrorState> get() = formState

    /** Why the last identity check failed (validateEkycResult), and whether to show it. */
    @JvmField val userInformationFaultReason: LiveData<String> = lookupEvent
    /**
     * Both are filled by validateEkycResult: shouldShowReason is saveEvent and
     * userInformationFaultReason is lookupEvent.
     */
    @JvmField val shouldShowReason: LiveData<Boolean> = saveEvent

    /** The error summary was tapped: the form scrolls to the first field in error. */
    @JvmField val errorMessageClickEvent = MutableLiveData<Boolean>()
    /**
     * showCustomerInputErrors sets errorMessageClickEvent to true, which observers of
     * scrollErrorObjectEvent receive.
     */
    val scrollErrorObjectEvent: LiveData<Boolean> get() = errorMessageClickEvent
    val scrollToUpdateCheckCustomerButtonEvent = MutableLiveData<Boolean>()

    @JvmField var isEditing = false

    /** The register button was tapped. */
    @JvmField val updateCustomerEvent = MutableLiveData<ValueBox<Boolean>>()
    val clickUpdateCheckCustomerButtonEvent: LiveData<ValueBox<Boolean>> get() = updateCustomerEvent

    val loadingDialogState = MutableLiveData(false)
    /**
     * The three checkboxes start as DISABLE. customerInformation turns
     * utilizationPurposeCheckState ENABLE into true and foreignPepsCheckState ENABLE into false,
     * and does not read domesticResidentCheckState.
     */
    val utilizationPurposeCheckState = MutableLiveData(CommonCheckbox.CheckboxState.DISABLE)
    val domesticResidentCheckState = MutableLiveData(CommonCheckbox.CheckboxState.DISABLE)
    val foreignPepsCheckState = MutableLiveData(CommonCheckbox.CheckboxState.DISABLE)
    val validateUtilizationPurposeCheck: MutableLiveData<CommonCheckbox.CheckboxState> get() = utilizationPurposeCheckState
    val validateDomesticResidentCheck: MutableLiveData<CommonCheckbox.CheckboxState> get() = domesticResidentCheckState
    val validateForeignPepsCheck: MutableLiveData<CommonCheckbox.CheckboxState> get() = foreignPepsCheckState

    val basicErrorEvent = MutableLiveData<ValueBox<ApiException>>()
    val shouldShowErrorDialogEvent = MutableLiveData<ValueBox<String>>()

    /** The spinner texts to select once the preset values are in. */
    val selectGenderEvent = MutableLiveData<String?>()
    val selectPrefectureEvent = MutableLiveData<String?>()
    val selectNationalityEvent = MutableLiveData<String?>()
    val selectJobEvent = MutableLiveData<String?>()

    val showRIdLinkAppealEvent = MutableLiveData<ValueBox<Boolean>>()
    val fundTransferInformationConfirmEvent = MutableLiveData<ValueBox<CustomerInformation>>()
    val transitToMasterTopEvent = MutableLiveData<ValueBox<Boolean>>()

    /** The preset values are in the form (delayedFlagBlock): the spinners may report selections. */
    val presetAcquiredEvent: LiveData<Boolean> get() = isVerified

    /** Back asks first, then leaves (BackPressedRunnable). */
    val shouldShowPreventionDialogEvent = MutableLiveData<ValueBox<Boolean>>()
    val showBackConfirmation: MutableLiveData<ValueBox<Boolean>> get() = shouldShowPreventionDialogEvent
    val shouldGoBackEvent = MutableLiveData<ValueBox<Boolean>>()
    val exitScreen: MutableLiveData<ValueBox<Boolean>> get() = shouldGoBackEvent
    var isBackPressConfirmed = false

    var positiveButtonPending = false
    var isResumedBefore = false
    var lastPostalCode: String? = null

    /** SUBMIT checks every name (MARKER_D); the field modes check the last or the first name. */
    enum class NameCheckMode(val marker: StatusMarker) {
        Submit(StatusMarker.MARKER_D), LastName(StatusMarker.MARKER_E), FirstName(StatusMarker.MARKER_C)
    }

    /**
     * Year, Month and Day check that part alone and publish; Submit checks all three and leaves
     * publishing to the caller.
     */
    enum class BirthDateCheckMode(val state: ScreenStateA) {
        Submit(ScreenStateA.STATE_B), Year(ScreenStateA.STATE_E), Month(ScreenStateA.STATE_D), Day(ScreenStateA.STATE_C)
    }

    /**
     * Submit maps to FIRST, which checks city and street number together; every mode also checks
     * the apartment part and the total length.
     */
    enum class AddressCheckMode(val type: SortOptionHolder) {
        Submit(SortOptionHolder.FIRST), City(SortOptionHolder.THIRD), StreetNumber(SortOptionHolder.FOURTH),
        ApartmentAndSuite(SortOptionHolder.SECOND)
    }

    /** The last names (kanji and katakana); on submit every name. */
    fun validateLastName(mode: NameCheckMode): Boolean {
        // Any mode other than Submit uses MARKER_E, FirstName included. The non-short-circuit and
        // runs both checks, so the kanji and katakana texts are both updated even when the first
        // check fails.
        val marker = if (mode == NameCheckMode.Submit) mode.marker else StatusMarker.MARKER_E
        return validateNameFields(marker) and validateKanaFields(marker)
    }

    /** The first names (kanji and katakana); on submit every name. */
    fun validateFirstName(mode: NameCheckMode): Boolean {
        // Any mode other than Submit uses MARKER_C, LastName included; both checks run for the
        // same reason as in validateLastName.
        val marker = if (mode == NameCheckMode.Submit) mode.marker else StatusMarker.MARKER_C
        return validateNameFields(marker) and validateKanaFields(marker)
    }

    /**
     * Each mode passes its ScreenStateA, so Submit runs the full STATE_B check.
     */
    fun validateBirthDate(mode: BirthDateCheckMode): Boolean = validateAddress(mode.state)

    /** Seven half-width digits are required. */
    fun validatePostalCode(code: String?): Boolean {
        // "1234567" passes, "123-4567" or "123456" gets the numeric message, and null or "" gets
        // the required-selection one. Only ASCII 0-9 match, so full-width digits fail. The result
        // is published on every call.
        val message = when {
            code.isNullOrEmpty() -> getResourceString(R.string.validation_selection_required)
            !Regex("^[0-9]{7}$").matches(code) -> getResourceString(R.string.validation_numeric)
            else -> ""
        }
        formState.value?.postalCodeErrorTextView = message
        refreshFormState(false)
        return message.isEmpty()
    }

    fun checkPostalCode(code: String?): Boolean = validatePostalCode(code)

    fun validatePrefecture(value: String?): Boolean = validateRequired(value)

    /**
     * The prefecture is passed as citySuffix, so it is what the total-length validator checks and
     * what can clear prefectureErrorTextView.
     */
    fun validateAddress(
        prefecture: String?,
        city: String?,
        streetNumber: String?,
        apartmentAndSuite: String?,
        mode: AddressCheckMode,
        showErrors: Boolean
    ): Boolean = validateAddressFields(prefecture, city, streetNumber, apartmentAndSuite, mode.type, showErrors)

    fun validateNationality(code: Customer.CustomerNationalityCode?): Boolean = validateNationalityCode(code)

    fun validateJob(code: Customer.CustomerJobCode?): Boolean = validateJobCode(code)

    fun validateCheckbox(
        state: CommonCheckbox.CheckboxState?,
        stateLiveData: MutableLiveData<CommonCheckbox.CheckboxState>
    ): String = setCheckboxError(state, stateLiveData)

    /** The form was submitted once: from then on each change is checked again. */
    fun hasValidated(): Boolean = isValidated

    fun isInputEnabled(): Boolean = isValidated

    /**
     * Passing true publishes nothing.
     */
    fun publishValidationResult(force: Boolean) = refreshFormState(force)

    /**
     * Fills the form with the values the R-ID link gave (the identity preset of the link token),
     * checks why an earlier identification failed, then lets the spinners report selections.
     * Without a link token the R-ID link is offered instead.
     */
    fun loadRecruitLink(recruitLinkToken: String?) {
        // Runs in order on the main thread: show loading, fill the form from the preset or offer
        // the link, fetch fault reasons, hide loading, then call delayedFlagBlock. The select
        // events from applyPreset are therefore posted before delayedFlagBlock runs. A failed
        // fetch is reported through basicErrorEvent and the later steps still run, while a null
        // preset changes nothing.
        viewModelScope.launch {
            loadingDialogState.value = true
            if (recruitLinkToken != null) {
                // The preset comes from a ServiceGateway created for this call, not from the
                // gateways given to the constructor.
                when (val result = ServiceGateway(4).fetchByKey(recruitLinkToken)) {
                    is ApiSuccess<*> -> (result.value as IdentityPreset?)?.let { applyPreset(it) }
                    is ApiFailure -> basicErrorEvent.value = ValueBox(result.error)
                }
            } else {
                showRIdLinkAppealEvent.value = ValueBox(true)
            }
            validateEkycResult()
            loadingDialogState.value = false
            delayedFlagBlock()
        }
    }

    /**
     * Absent kanji names become "", and katakana names take the preset value as is, null included.
     * A date such as "1990-04-15" splits into "1990", "04" and "15"; any other number of parts
     * leaves the date fields unchanged. The whole preset address goes into city. Each present code
     * also posts its text through the matching select event so the spinner shows it.
     */
    private fun applyPreset(preset: IdentityPreset) {
        kanjiLastName.value = preset.kanjiLastName.orEmpty()
        kanjiFirstName.value = preset.kanjiFirstName.orEmpty()
        katakanaLastName.value = preset.katakanaLastName
        katakanaFirstName.value = preset.katakanaFirstName
        preset.dateOfBirth?.split("-")?.takeIf { it.size == 3 }?.let { (year, month, day) ->
            dateOfBirthYear.value = year
            dateOfBirthMonth.value = month
            dateOfBirthDate.value = day
        }
        zipCode.value = preset.postalCode.orEmpty()
        city.value = preset.address.orEmpty()
        preset.genderCode?.let { gender.value = it; selectGenderEvent.value = it.text }
        preset.prefecture?.let { prefectureText.value = it; selectPrefectureEvent.value = it }
        preset.nationalityCode?.let { nationalityState.value = it; selectNationalityEvent.value = it.text }
        preset.jobCode?.let { jobCodeState.value = it; selectJobEvent.value = it.text }
    }

    /** Back on the screen: check again why an earlier identification failed. */
    fun refreshAccountInfo() {
        // Launches validateEkycResult on the main thread without showing the loading dialog.
        viewModelScope.launch { validateEkycResult() }
    }

    /** The form's values as the information confirmation screen takes them. */
    fun customerInformation(recruitLinkToken: String?): CustomerInformation = CustomerInformation(
        kanjiLastName.value.orEmpty(),
        kanjiFirstName.value.orEmpty(),
        katakanaLastName.value.orEmpty(),
        katakanaFirstName.value.orEmpty(),
        buildDateString(dateOfBirthYear.value, dateOfBirthMonth.value, dateOfBirthDate.value),
        gender.value,
        nationalityState.value!!,
        zipCode.value.orEmpty(),
        prefectureText.value.orEmpty(),
        city.value.orEmpty(),
        streetNumber.value.orEmpty(),
        apartmentAndSuite.value,
        jobCodeState.value!!,
        utilizationPurposeCheckState.value == CommonCheckbox.CheckboxState.ENABLE,
        foreignPepsCheckState.value != CommonCheckbox.CheckboxState.ENABLE,
        recruitLinkToken
    )

    /**
     * Sends the valid form to the customer check; when the server accepts it the information
     * confirmation opens with it, else the server's error is shown.
     */
    suspend fun checkCustomerInformation(recruitLinkToken: String?) {
        // Set before the request so that later changes are checked again after this attempt, even
        // if the request fails.
        isValidated = true
        // customerInformation throws NullPointerException when nationality or job is unset, and
        // buildDateString throws on a non-numeric date part, so the form must pass validation
        // before this call.
        val information = customerInformation(recruitLinkToken)
        loadingDialogState.value = true
        // The address is sent as one string of city, street number and apartment, with a null
        // apartment sent as "". A missing gender is sent as the first CustomerGenderCode constant,
        // and a null token is sent as "".
        val result = NetworkUtils.sendResult(customerRepository) {
            customerRepository.checkCustomerUpdate(
                information.kanjiLastName, information.kanjiFirstName,
                information.katakanaLastName, information.katakanaFirstName,
                information.dateOfBirth, information.genderCode ?: Customer.CustomerGenderCode.values().first(),
                information.nationalityCode,
                information.postalCode, information.prefecture,
                information.city + information.streetNumber + information.apartmentAndSuite.orEmpty(), information.jobCode,
                information.utilizationPurpose, information.foreignPeps, recruitLinkToken.orEmpty()
            )
        }
        // Loading is hidden before either outcome is handled; on success the same information
        // object that was sent goes to the confirmation event.
        loadingDialogState.value = false
        when (result) {
            is ApiSuccess<*> -> fundTransferInformationConfirmEvent.value = ValueBox(information)
            is ApiFailure -> basicErrorEvent.value = ValueBox(result.error)
        }
    }

    /** The form has errors: they are shown and the form scrolls to the first one. */
    fun showCustomerInputErrors() {
        // Publishes the messages and flags already written into formState, then signals the scroll
        // to the first error.
        isValidated = true
        refreshFormState(false)
        errorMessageClickEvent.value = true
    }

    /** The fund transfer account registration screen's factory. */
    class Factory(
        private val app: Context,
        private val apiGateway: ServiceGateway,
        private val customerRepository: CustomerRepository,
        private val fundTransferRepository: ServiceGateway,
        private val notifier: TaggedHandler
    ) : ViewModelProvider.Factory {
        /**
         * Builds a RegistrationViewModel whatever modelClass is requested, so this factory must
         * only be asked for that class. The argument order passes apiGateway as
         * addressSearchUseCase and fundTransferRepository as residenceCheckUseCase.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RegistrationViewModel(app, customerRepository, apiGateway, notifier, fundTransferRepository) as T
    }
}
