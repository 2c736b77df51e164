package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.api.ApiFailure
import app.api.ApiSuccess
import app.customer.api.CustomerRepository
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.form.AddressFieldType
import app.form.FieldGroup
import app.handler3.TaggedHandler
import app.input.NameFieldType
import app.util.BarcodeEncoder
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

class RegistrationViewModel(
    val context: Context,
    val customerRepository: CustomerRepository,
    val addressSearchUseCase: ServiceGateway,
    val coroutineDispatcher: TaggedHandler,
    val residenceCheckUseCase: ServiceGateway
) : ViewModel() {

    var isValidated = false
    var isDirty = false
    val hasFirstCheck = MutableLiveData(false)
    val hasSecondCheck = MutableLiveData(false)
    /**
     * This starts false and is recomputed from both checks whenever either one changes. It is true
     * only when both are true.
     */
    val isSubmitEnabled = MediatorLiveData<Boolean>().apply {
        k(false)
        addSource(hasFirstCheck) { k(hasFirstCheck.value == true && hasSecondCheck.value == true) }
        addSource(hasSecondCheck) { k(hasFirstCheck.value == true && hasSecondCheck.value == true) }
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
    val jobCodeError = Transformations.k(jobCodeState) { it == null }
    val nationalityError = Transformations.k(nationalityState) { it == null }
    val residenceError = Transformations.k(residenceState) { it == null }
    val formState = MutableLiveData(ValidateMessageData())
    val navigationEvent = MutableLiveData<Any>()
    val toastMessage = MutableLiveData<Any>()
    val addressState = MutableLiveData(ValueBox(false))
    val validationEvent = MutableLiveData<Pair<Unit?, String?>>()
    /**
     * These views expose the same instances typed as LiveData, so observers cannot set values
     * through them.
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
     * An empty list means the field has no errors. Each call of the matching validator overwrites
     * only the entries it rechecks.
     */
    val kanaErrors = linkedMapOf(
        StatusMarker.MARKER_C to emptyList<String>(),
        StatusMarker.MARKER_E to emptyList(),
        StatusMarker.MARKER_D to emptyList()
    )
    val nameErrors = linkedMapOf(
        StatusMarker.MARKER_C to emptyList<String>(),
        StatusMarker.MARKER_E to emptyList(),
        StatusMarker.MARKER_D to emptyList()
    )
    /**
     * Only THIRD, FOURTH and SECOND are seeded or written in this class. A missing FIRST entry
     * reads as an empty list, so it never fails the final check in validateAddressFields.
     */
    val addressErrors = linkedMapOf(
        SortOptionHolder.THIRD to emptyList<String>(),
        SortOptionHolder.FOURTH to emptyList(),
        SortOptionHolder.SECOND to emptyList()
    )

    fun getResourceString(resId: Int): String = context.getString(resId)

    /**
     * When force is true this does nothing. Otherwise the current ValidateMessageData is passed
     * back to formState, because the validators change its fields in place rather than replacing
     * it.
     */
    fun refreshFormState(force: Boolean) {
        if (force) return
        formState.l(formState.value)
    }

    /**
     * A null email is validated as "". Multiple messages are joined one per line.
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
     * No selection gives the required message. A selection stores "", and the method returns true.
     */
    fun validateJobCode(jobCode: Customer.CustomerJobCode?): Boolean {
        val errorMessage = if (jobCode == null) getResourceString(2131952231) else ""
        formState.value?.jobErrorTextView = errorMessage
        return errorMessage.isEmpty()
    }

    fun validateNationalityCode(nationalityCode: Customer.CustomerNationalityCode?): Boolean {
        val errorMessage = if (nationalityCode == null) getResourceString(2131952231) else ""
        formState.value?.nationalityErrorTextView = errorMessage
        return errorMessage.isEmpty()
    }

    /**
     * fieldType chooses which part is rechecked. FIRST rechecks both city and street number. The
     * apartment and total-length checks run on every call. Entries for parts not rechecked keep
     * their earlier errors, and those errors still affect the result.
     */
    fun validateAddressFields(
        citySuffix: String?,
        cityOrTown: String?,
        streetNumber: String?,
        apartmentAndSuite: String?,
        fieldType: AddressFieldType,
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

        val apartmentErrors = listOf(AddressFieldValidator(0, context, false)).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(apartmentAndSuite.orEmpty())) }
            }
        }
        addressErrors[SortOptionHolder.SECOND] = if (apartmentErrors.isEmpty()) emptyList() else apartmentErrors

        // Null parts count as 0. For example, lengths 10, 8 and 5 give 23. That total is checked
        // while validating citySuffix.
        val totalLength = cityOrTown.orEmpty().length + streetNumber.orEmpty().length + apartmentAndSuite.orEmpty().length
        val totalLengthErrors = listOf(
            TotalLengthValidator(
                context,
                totalLength,
                getResourceString(2131952311),
                getResourceString(2131952267),
                true
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(citySuffix.orEmpty())) }
            }
        }

        // Length errors over the whole address are reported on the apartment field
        if (totalLengthErrors.isNotEmpty()) {
            // Apartment messages stay ahead of the total-length messages. Duplicates are removed
            // only when the text is built below.
            val merged = buildList<String> {
                addressErrors[SortOptionHolder.SECOND]?.let { addAll(it) }
                addAll(totalLengthErrors)
            }
            addressErrors[SortOptionHolder.SECOND] = merged
        }

        // "" clears a field's message. Repeated messages are shown once, one per line.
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
                if (message.isEmpty() && !citySuffix.isNullOrEmpty()) {
                    prefectureErrorTextView = ""
                }
            }
        }

        // Each of these is true when its list is empty.
        val hasCityPartErrors = addressErrors[SortOptionHolder.THIRD].orEmpty().isEmpty()
        val hasStreetPartErrors = addressErrors[SortOptionHolder.FOURTH].orEmpty().isEmpty()
        val hasApartmentErrors = addressErrors[SortOptionHolder.SECOND].orEmpty().isEmpty()

        // A total-length error sets all three flags, on top of each part's own errors.
        formState.value?.apply {
            isDateOfBirthYearError = !hasCityPartErrors || !totalLengthErrors.isEmpty()
        }
        formState.value?.apply {
            isDateOfBirthMonthError = !hasStreetPartErrors || !totalLengthErrors.isEmpty()
        }
        formState.value?.apply {
            isDateOfBirthDateError = !hasApartmentErrors || !totalLengthErrors.isEmpty()
        }

        // With showErrors false, the updated fields stay unpublished until a later refresh.
        if (showErrors) {
            refreshFormState(false)
        }

        return addressErrors[SortOptionHolder.THIRD].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.FOURTH].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.SECOND].orEmpty().isEmpty() &&
            addressErrors[SortOptionHolder.FIRST].orEmpty().isEmpty()
    }

    /**
     * A null or "" value gets the required message. A filled value clears the message to "".
     */
    fun validateRequired(value: String?): Boolean {
        val errors = mutableListOf<String>()
        if (value.isNullOrEmpty()) {
            errors.add(context.getString(2131952231))
        }
        formState.value?.prefectureErrorTextView = errors.joinToString(separator = System.lineSeparator())
        return errors.isEmpty()
    }

    /**
     * This maps a server validation rule code to a localized message. Collections always get the
     * generic required message. A blank attribute name uses the variant without a name. A null or
     * unknown rule gives "".
     */
    fun buildValidationMessage(
        rule: String?,
        attributeName: String?,
        isCollection: Boolean
    ): String {
        return when (rule) {
            ApiRequestParameterValidationCode.NOT_EMPTY.code -> {
                when {
                    isCollection -> context.getString(2131952231)
                    attributeName.isNullOrBlank() -> context.getString(2131952218)
                    else -> context.getString(2131952219, attributeName)
                }
            }

            // NOT_NULL is worded exactly like NOT_EMPTY.
            ApiRequestParameterValidationCode.NOT_NULL.code -> {
                when {
                    isCollection -> context.getString(2131952231)
                    attributeName.isNullOrBlank() -> context.getString(2131952218)
                    else -> context.getString(2131952219, attributeName)
                }
            }

            ApiRequestParameterValidationCode.CONSIST_OF.code -> {
                if (attributeName.isNullOrBlank()) {
                    context.getString(2131952220)
                } else {
                    context.getString(2131952221, attributeName)
                }
            }

            // attributeName is passed here even when it is null or blank.
            ApiRequestParameterValidationCode.KANA.code -> {
                context.getString(2131952211, attributeName)
            }

            ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                context.getString(2131952214)
            }

            ApiRequestParameterValidationCode.PAST.code -> {
                context.getString(2131952249)
            }

            else -> ""
        }
    }

    /**
     * This checks the kana name fields and writes kanaErrors. MARKER_E rechecks the last name,
     * MARKER_C the first name, and MARKER_D both. The combined length check runs for every marker.
     */
    fun validateNameFields(marker: NameFieldType): Boolean {
        val lastNameKana = familyNameKana.value
        val firstNameKana = givenNameKana.value
        if (marker == StatusMarker.MARKER_E || marker == StatusMarker.MARKER_D) {
            val errors = listOf(CharsetValidator(context, getResourceString(2131952290), true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(lastNameKana.orEmpty())) }
                }
            }
            kanaErrors[StatusMarker.MARKER_E] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_C) {
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_D) {
            val errors = listOf(CharsetValidator(context, getResourceString(2131952279), true)).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(firstNameKana.orEmpty())) }
                }
            }
            kanaErrors[StatusMarker.MARKER_C] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_E) {
        }

        // The first-name kana length is passed in and the last-name kana is validated, so this one
        // validator sees both lengths. For example, 6 + 5 characters are checked together.
        val lengthErrors = listOf(
            LengthLimitValidator(
                context,
                (firstNameKana?.length ?: 0),
                getResourceString(2131952290),
                getResourceString(2131952279),
                1
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(lastNameKana.orEmpty())) }
            }
        }
        kanaErrors[StatusMarker.MARKER_D] = if (lengthErrors.isEmpty()) emptyList() else lengthErrors

        formState.value?.kanaErrorTextView = joinErrorMessages(kanaErrors)
        val blInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_D)
        val elInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_E)
        val moInvalid = hasNoErrors(kanaErrors, StatusMarker.MARKER_C)

        // A combined length error flags both name fields.
        formState.value?.apply {
            isKatakanaLastNameError = !elInvalid || !blInvalid
        }
        formState.value?.apply {
            isKatakanaFirstNameError = !moInvalid || !blInvalid
        }

        // MARKER_D updates the fields but does not refresh formState.
        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_E) {
            refreshFormState(false)
        } else if (marker == StatusMarker.MARKER_D) {
        }

        // True only when the E, C and D entries are all empty or absent.
        return hasNoNameErrors(kanaErrors)
    }

    /**
     * This checks familyName and givenName and writes nameErrors, with the same marker rules as
     * validateNameFields.
     */
    fun validateKanaFields(marker: NameFieldType): Boolean {
        val lastName = familyName.value
        val firstName = givenName.value
        if (marker == StatusMarker.MARKER_E || marker == StatusMarker.MARKER_D) {
            val errors = listOf(KatakanaValidator(context, getResourceString(2131952289))).let { validators ->
                buildList {
                    validators.forEach { validator -> addAll(validator.validate(lastName.orEmpty())) }
                }
            }
            nameErrors[StatusMarker.MARKER_E] = if (errors.isEmpty()) emptyList() else errors
        } else if (marker == StatusMarker.MARKER_C) {
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_D) {
            val errors = listOf(KatakanaValidator(context, getResourceString(2131952278))).let { validators ->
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
                getResourceString(2131952289),
                getResourceString(2131952278),
                0
            )
        ).let { validators ->
            buildList {
                validators.forEach { validator -> addAll(validator.validate(lastName.orEmpty())) }
            }
        }
        nameErrors[StatusMarker.MARKER_D] = if (lengthErrors.isEmpty()) emptyList() else lengthErrors

        formState.value?.nameErrorTextView = joinErrorMessages(nameErrors)
        val blInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_D)
        val elInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_E)
        val moInvalid = hasNoErrors(nameErrors, StatusMarker.MARKER_C)

        formState.value?.apply {
            isKanjiLastNameError = !elInvalid || !blInvalid
        }
        formState.value?.apply {
            isKanjiFirstNameError = !moInvalid || !blInvalid
        }

        if (marker == StatusMarker.MARKER_C || marker == StatusMarker.MARKER_E) {
            refreshFormState(false)
        } else if (marker == StatusMarker.MARKER_D) {
        }

        return hasNoNameErrors(nameErrors)
    }

    /**
     * Only the fields selected by the flags below get checked. Once a field shows an error, it is
     * checked again on every call until a clean run clears its flag.
     */
    fun validateAddress(screenState: FieldGroup): Boolean {
        val zipCode = postalCode.value
        val province = prefecture.value
        val district = municipality.value

        val sb = StringBuilder()
        // A field is checked when it was touched or already shows an error
        val isCityError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_E ||
            formState.value?.isPostalCodeError == true

        val isStreetAddressError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_D ||
            formState.value?.isPrefectureError == true

        val isBuildingAddressError = screenState == ScreenStateA.STATE_B || screenState == ScreenStateA.STATE_C ||
            formState.value?.isMunicipalityError == true

        val cityName = getResourceString(2131952315)
        val streetAddressName = getResourceString(2131952292)
        val bdAddressName = getResourceString(2131952274)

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
        // isPrefectureError.
        formState.value?.isPostalCodeError = message.contains(cityName)
        formState.value?.isPrefectureError = message.contains(streetAddressName)
        formState.value?.isMunicipalityError = message.contains(bdAddressName)
        formState.value?.addressErrorTextView = message

        // STATE_B updates the fields without refreshing formState.
        if (screenState != ScreenStateA.STATE_B) {
            refreshFormState(false)
        }

        return isValid
    }

    /**
     * The order is fixed as D, then E, then C, whatever the map's own order. Keys other than these
     * three are ignored, and a message repeated across fields is shown once.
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

    fun hasNoNameErrors(errors: Map<*, List<String>?>): Boolean {
        return hasNoErrors(errors, StatusMarker.MARKER_E) &&
            hasNoErrors(errors, StatusMarker.MARKER_C) &&
            hasNoErrors(errors, StatusMarker.MARKER_D)
    }

    /**
     * Which states become an error depends on the declaration order of CheckboxState, because
     * ordinals 1 and 2 are matched. A null state or any other ordinal returns "" and leaves
     * stateLiveData untouched.
     */
    fun setCheckboxError(
        state: CommonCheckbox.CheckboxState?,
        stateLiveData: MutableLiveData<CommonCheckbox.CheckboxState>
    ): String {
        // The second and third checkbox states are turned into the error state
        return when (state?.ordinal) {
            1, 2 -> {
                stateLiveData.l(CommonCheckbox.CheckboxState.ERROR)
                getResourceString(2131952231)
            }
            else -> ""
        }
    }

    /**
     * Calendar months are zero-based, hence month - 1. For example, "2000", "1", "31" gives 31
     * January 2000 at 00:00:00 in the default time zone. A non-numeric or empty string makes toInt
     * throw NumberFormatException. A null part returns "" instead.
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
            // This set call leaves MILLISECOND at the current time's value. With the default
            // lenient Calendar, an out-of-range day or month rolls over rather than failing, so
            // month 13 becomes January of the next year.
            calendar.set(year, month - 1, day, 0, 0, 0)
            BarcodeEncoder.formatDate(calendar.time)
        } else {
            ""
        }
    }

    fun hasAcceptedConsent(): Boolean = isConsentAccepted.value == true

    companion object {
        @JvmStatic
        fun hasNoErrors(
            errors: Map<*, List<String>?>,
            marker: NameFieldType
        ): Boolean {
            // A missing key and an empty list both count as no errors.
            return errors[marker]?.isEmpty() ?: true
        }
    }

    /**
     * On success the data must be EkycFaultReasonsInfo, or the cast throws ClassCastException.
     * saveEvent is set before lookupEvent. Result types other than success or failure leave both
     * events unchanged.
     */
    suspend fun validateEkycResult() {
        when (val response = residenceCheckUseCase.fetchFaultOrBarcode()) {
            is ApiSuccess -> {
                val reasons: List<String> = (
                    response.data as EkycFaultReasonsInfo
                    ).userInformationFaultReasons
                // An empty reason list is treated like a failure, and no lookupEvent is sent.
                if (reasons.isNotEmpty()) {
                    saveEvent.l(true)
                    lookupEvent.l(reasons.joinToString(separator = System.lineSeparator()) { it })
                } else {
                    saveEvent.l(false)
                    return
                }
            }

            is ApiFailure -> {
                saveEvent.l(false)
                return
            }

            else -> return
        }
    }

}
