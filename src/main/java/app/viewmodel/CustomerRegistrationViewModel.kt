/*
 * Backs the account name screen: it loads the customer's kanji and katakana names and the
 * name-change status, checks the four name fields as they are edited, and saves them. Validation
 * results live in two maps, one per script, keyed by TypefaceSpan. ITALIC holds last-name errors,
 * REGULAR holds first-name errors, and BOLD holds the errors of the length check over both names.
 * Each validate call rewrites only the slots its focus covers plus BOLD, then derives the
 * per-field invalid flags and a combined message from the whole map. Loads and saves report API
 * failures through errorEvent; fetchCustomerStatus and saveAccountName pass a new ApiException
 * found there on to basicError.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.caldato.sdk.android.R
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import app.util.ViewUtils
import app.validation.CharsetValidator
import app.validation.KatakanaValidator
import app.validation.LengthLimitValidator
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlin.NoWhenBranchMatchedException

class CustomerRegistrationViewModel(
    internal val context: Context,
    internal val repository: CaldaToRepository,
    internal val authenticationToken: String,
) : ViewModel() {
    val loading = MutableLiveData(false)
    /**
     * Starts as a ValueBox of an empty string; errorDialogMessage below is this same object.
     */
    val messageEvent = MutableLiveData(ValueBox(""))
    @JvmField
    val kanjiLastName = MutableLiveData("")
    @JvmField
    val kanjiFirstName = MutableLiveData("")
    @JvmField
    val katakanaLastName = MutableLiveData("")
    @JvmField
    val katakanaFirstName = MutableLiveData("")
    val lastNameKanjiInvalid = MutableLiveData(false)
    val firstNameKanjiInvalid = MutableLiveData(false)
    val lastNameKatakanaInvalid = MutableLiveData(false)
    val firstNameKatakanaInvalid = MutableLiveData(false)
    val kanjiErrorMessage = MutableLiveData("")
    val katakanaErrorMessage = MutableLiveData("")
    val statusMessage = MutableLiveData("")
    val statusChecked = MutableLiveData(false)
    /**
     * Compared by reference in fetchCustomerStatus and saveAccountName: only a box set during that
     * call counts as a new error.
     */
    val errorEvent = MutableLiveData<ValueBox<Throwable?>?>()
    val submitEvent = MutableLiveData<ValueBox<Boolean>>()
    /**
     * Reset to false before each save; backToAccountSetting is raised only if the save block puts
     * true here.
     */
    val lastNameResult = MutableLiveData(ValueBox(false))
    val firstNameResult = MutableLiveData(ValueBox(false))

    // The names the account name screen (SettingAccountNameFragment) and its binding use.
    @JvmField
    val kanjiNameValidationErrorText = kanjiErrorMessage
    @JvmField
    val kanaNameValidationErrorText = katakanaErrorMessage
    @JvmField
    val kanjiLastNameInValid = lastNameKanjiInvalid
    @JvmField
    val kanjiFirstNameInValid = firstNameKanjiInvalid
    @JvmField
    val katakanaLastNameInValid = lastNameKatakanaInvalid
    @JvmField
    val katakanaFirstNameInValid = firstNameKatakanaInvalid
    /** Shown while the name can only be changed together with an ID check. */
    @JvmField
    val descriptionVisibility = statusChecked
    @JvmField
    val saveButtonLabel = statusMessage
    val isLoading = loading
    val errorDialogMessage = messageEvent
    val kanaLastName = katakanaLastName
    val kanaFirstName = katakanaFirstName
    val basicError = MutableLiveData<ValueBox<ApiException>>()
    val transitToIdCardVerify = MutableLiveData<ValueBox<Customer?>>()
    val backToAccountSetting = MutableLiveData<ValueBox<Boolean>>()
    val shouldDismiss = MutableLiveData<ValueBox<Boolean>>()
    var isDismissPending = false
    /**
     * Set to true by fetchCustomerStatus when it raises basicError; saveAccountName raises
     * basicError without touching it.
     */
    var isBackPending = false

    class Factory(
        private val context: Context,
        private val repository: CaldaToRepository,
        private val authenticationToken: String
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Returns a CustomerRegistrationViewModel whatever modelClass asks for; the unchecked cast
         * only holds when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CustomerRegistrationViewModel(context, repository, authenticationToken) as T
    }

    /** Which of the two name fields a validation looks at. */
    enum class Focus(val tab: TypefaceSpan) {
        /**
         * LastName checks only the last name into the ITALIC slot, FirstName only the first name
         * into REGULAR, and All checks both; the length check into BOLD runs for every value.
         */
        LastName(TypefaceSpan.ITALIC),
        FirstName(TypefaceSpan.REGULAR),
        All(TypefaceSpan.BOLD)
    }

    /**
     * Translates a Focus into the TypefaceSpan that the validators use as map keys.
     */
    fun validateKanjiName(kanjiLastName: String?, kanjiFirstName: String?, valueType: GetCustomerStatusResponse.ValueType, focus: Focus): Boolean =
        validateKanjiNames(kanjiLastName, kanjiFirstName, valueType, focus.tab)

    fun validateKanaName(kanaLastName: String?, kanaFirstName: String?, focus: Focus): Boolean =
        validateKatakanaNames(kanaLastName, kanaFirstName, focus.tab)

    /** Loads the names and whether they may be changed here; errors are shown as dialogs. */
    suspend fun fetchCustomerStatus() {
        // Kept by reference so an error already in errorEvent before this load is not reported
        // again.
        val earlierError = errorEvent.value
        // Reset so that the first failure of this round, from loadCustomer or loadCustomerStatus,
        // reaches errorEvent; a second failure is dropped.
        errorShown = false
        loading.value = true
        // Both loads run in order and use setValue, so this must be called on the main thread.
        loadCustomer()
        loadCustomerStatus()
        // Only an ApiException raises basicError; any other throwable stays in errorEvent alone.
        errorEvent.value?.takeIf { it !== earlierError }?.peekContent()?.let { error ->
            if (error is ApiException) {
                isBackPending = true
                basicError.value = ValueBox(error)
            }
        }
        // Cleared once both loads have returned, successful or not.
        loading.value = false
    }

    /**
     * Saves the names through the save block (SubmitErrorHandler: the server's field errors go to the fields);
     * back to the account screen once the server has them, other API errors as dialogs.
     */
    suspend fun saveAccountName(kanjiLastName: String, kanjiFirstName: String, katakanaLastName: String, katakanaFirstName: String) {
        val earlierError = errorEvent.value
        // Reset first, so only a true written during this save leads back to the account screen.
        lastNameResult.value = ValueBox(false)
        SubmitErrorHandler(this, kanjiLastName, kanjiFirstName, katakanaLastName, katakanaFirstName).run()
        if (lastNameResult.value?.peekContent() == true) {
            backToAccountSetting.value = ValueBox(true)
        }
        (errorEvent.value?.takeIf { it !== earlierError }?.peekContent() as? ApiException)?.let { basicError.value = ValueBox(it) }
    }

    /**
     * Every slot starts as an empty list, so isAllValid is true before the first validation; a
     * slot keeps its last result until a validation whose focus covers it rewrites it.
     */
    private val kanjiErrors = mapOf<TypefaceSpan?, List<String?>?>(TypefaceSpan.REGULAR to emptyList(), TypefaceSpan.ITALIC to emptyList(), TypefaceSpan.BOLD to emptyList()).toMutableMap()
    private val katakanaErrors = mapOf<TypefaceSpan?, List<String?>?>(TypefaceSpan.REGULAR to emptyList(), TypefaceSpan.ITALIC to emptyList(), TypefaceSpan.BOLD to emptyList()).toMutableMap()
    var customer: Customer? = null
    var customerStatus: CustomerStatus? = null
    internal var submitting = false
    /**
     * Shared by loadCustomer and loadCustomerStatus, so only the first failure of either one
     * reaches errorEvent. fetchCustomerStatus resets it before each load.
     */
    internal var errorShown = false
    suspend fun loadCustomer() {
        // Kanji names missing from the customer become empty strings; the katakana names are set
        // as they come.
        when (val result = repository.fetchCustomer(false)) {
            is ApiSuccess -> {
                customer = result.value
                kanjiLastName.setValue(result.value.kanjiLastName ?: "")
                kanjiFirstName.setValue(result.value.kanjiFirstName ?: "")
                katakanaLastName.setValue(result.value.katakanaLastName)
                katakanaFirstName.setValue(result.value.katakanaFirstName)
            }
            is ApiFailure -> if (!errorShown) {
                errorShown = true
                errorEvent.setValue(ValueBox(result.error))
            }
        }
    }

    /**
     * Builds a field message from a validation code, filling in targetName; a null or unknown code
     * gives an empty string.
     */
    fun getValidationMessage(code: String?, targetName: String?): String {
        return when (code) {
            ApiRequestParameterValidationCode.NOT_EMPTY.code -> context.getString(R.string.name_not_empty, targetName)
            ApiRequestParameterValidationCode.CONSIST_OF.code -> context.getString(R.string.name_consist_of, targetName)
            ApiRequestParameterValidationCode.KANA.code -> context.getString(R.string.name_kana, targetName)
            else -> ""
        }
    }

    fun validateKanjiNames(lastName: String?, firstName: String?, valueType: GetCustomerStatusResponse.ValueType, activeTab: TypefaceSpan): Boolean {
        // ValueType ordinal 0 validates the kanji with exceptMiddleDot false and ordinal 1 with
        // true; any other ordinal throws.
        val exceptMiddleDot = when (valueType.ordinal) {
            0 -> false
            1 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        // BOLD (All) and ITALIC (LastName) both re-check the last name; otherwise the ITALIC slot
        // keeps its previous errors.
        if (activeTab == TypefaceSpan.BOLD || activeTab == TypefaceSpan.ITALIC) {
            val errors = listOf(CharsetValidator(context, context.getString(R.string.kanji_last_name_hint), exceptMiddleDot))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
            kanjiErrors[TypefaceSpan.ITALIC] = if (errors.isEmpty()) emptyList() else errors
        }
        if (activeTab == TypefaceSpan.BOLD || activeTab == TypefaceSpan.REGULAR) {
            val errors = listOf(CharsetValidator(context, context.getString(R.string.kanji_first_name_hint), exceptMiddleDot))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(firstName ?: "")); messages }
            kanjiErrors[TypefaceSpan.REGULAR] = if (errors.isEmpty()) emptyList() else errors
        }
        // The length check runs for every focus: it gets the first name's length (0 for null) and
        // validates the last name, with 1 as its last argument where the katakana check passes 0.
        val error = listOf(LengthLimitValidator(context, firstName?.length ?: 0, context.getString(R.string.registration_last_name), context.getString(R.string.registration_first_name), 1))
            .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
        kanjiErrors[TypefaceSpan.BOLD] = if (error.isEmpty()) emptyList() else error
        // A field is flagged when its own slot or the shared BOLD slot has errors: ITALIC empty,
        // REGULAR [X] and BOLD [L] flag both fields, while ITALIC [A] with the rest empty flags
        // only the last name.
        lastNameKanjiInvalid.postValue(!isFieldValid(kanjiErrors, TypefaceSpan.ITALIC) || !isFieldValid(kanjiErrors, TypefaceSpan.BOLD))
        firstNameKanjiInvalid.postValue(!isFieldValid(kanjiErrors, TypefaceSpan.REGULAR) || !isFieldValid(kanjiErrors, TypefaceSpan.BOLD))
        // postValue delivers these on the main thread later, while the return value already
        // reflects the updated map.
        kanjiErrorMessage.postValue(buildErrorMessage(kanjiErrors))
        return isAllValid(kanjiErrors)
    }

    fun validateKatakanaNames(lastName: String?, firstName: String?, activeTab: TypefaceSpan): Boolean {
        // Same slot scheme as validateKanjiNames, with one KatakanaValidator per field and 0 as
        // the length check's last argument.
        if (activeTab == TypefaceSpan.BOLD || activeTab == TypefaceSpan.ITALIC) {
            val errors = listOf(KatakanaValidator(context, context.getString(R.string.katakana_last_name_hint)))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
            katakanaErrors[TypefaceSpan.ITALIC] = if (errors.isEmpty()) emptyList() else errors
        }
        if (activeTab == TypefaceSpan.BOLD || activeTab == TypefaceSpan.REGULAR) {
            val errors = listOf(KatakanaValidator(context, context.getString(R.string.katakana_first_name_hint)))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(firstName ?: "")); messages }
            katakanaErrors[TypefaceSpan.REGULAR] = if (errors.isEmpty()) emptyList() else errors
        }
        val error = listOf(LengthLimitValidator(context, firstName?.length ?: 0, context.getString(R.string.registration_last_katakana), context.getString(R.string.registration_first_katakana), 0))
            .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
        katakanaErrors[TypefaceSpan.BOLD] = if (error.isEmpty()) emptyList() else error
        lastNameKatakanaInvalid.postValue(!isFieldValid(katakanaErrors, TypefaceSpan.ITALIC) || !isFieldValid(katakanaErrors, TypefaceSpan.BOLD))
        firstNameKatakanaInvalid.postValue(!isFieldValid(katakanaErrors, TypefaceSpan.REGULAR) || !isFieldValid(katakanaErrors, TypefaceSpan.BOLD))
        katakanaErrorMessage.postValue(buildErrorMessage(katakanaErrors))
        return isAllValid(katakanaErrors)
    }

    suspend fun loadCustomerStatus() {
        when (val result = repository.getCustomerStatus()) {
            is ApiSuccess -> {
                customerStatus = result.value
                // Ordinal 0 hides the description and shows the name_valid label; ordinal 1 shows
                // the description with name_invalid. A null status or another ordinal leaves both
                // unchanged, though customerStatus is still replaced.
                when (result.value?.valueType?.ordinal) {
                    0 -> {
                        statusChecked.setValue(false)
                        statusMessage.setValue(context.getString(R.string.name_valid))
                    }
                    1 -> {
                        statusChecked.setValue(true)
                        statusMessage.setValue(context.getString(R.string.name_invalid))
                    }
                }
            }
            is ApiFailure -> if (!errorShown) {
                errorShown = true
                errorEvent.setValue(ValueBox(result.error))
            }
        }
    }

    /**
     * Collects BOLD, then ITALIC, then REGULAR errors and drops duplicates, so BOLD [L], ITALIC
     * [A] and REGULAR [A] give L and A on two lines; all empty gives an empty string.
     */
    private fun buildErrorMessage(errors: Map<TypefaceSpan?, List<String?>?>): String {
        val allErrors = mutableListOf<String?>()
        if (errors[TypefaceSpan.BOLD]?.isNotEmpty() == true) errors[TypefaceSpan.BOLD]?.let { allErrors.addAll(it) }
        if (errors[TypefaceSpan.ITALIC]?.isNotEmpty() == true) errors[TypefaceSpan.ITALIC]?.let { allErrors.addAll(it) }
        if (errors[TypefaceSpan.REGULAR]?.isNotEmpty() == true) errors[TypefaceSpan.REGULAR]?.let { allErrors.addAll(it) }
        return allErrors.distinct().joinToString(System.lineSeparator())
    }

    fun isAllValid(errors: Map<TypefaceSpan?, List<String?>?>): Boolean {
        return isFieldValid(errors, TypefaceSpan.ITALIC) &&
                isFieldValid(errors, TypefaceSpan.REGULAR) &&
                isFieldValid(errors, TypefaceSpan.BOLD)
    }

    companion object {
        /**
         * A missing key or a null list counts as valid, the same as an empty list.
         */
        fun isFieldValid(errors: Map<TypefaceSpan?, List<String?>?>, tabIndex: TypefaceSpan?): Boolean {
            return errors[tabIndex]?.isEmpty() ?: true
        }
    }
}
