package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.R
import app.charge.ChargeTabState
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
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode
import kotlin.NoWhenBranchMatchedException

class CustomerRegistrationViewModel(
    private val context: Context,
    private val repository: CaldaToRepository,
    private val authenticationToken: String,
) : ViewModel() {
    val loading = MutableLiveData(false)
    val messageEvent = MutableLiveData(ValueBox(""))
    val kanjiLastName = MutableLiveData("")
    val kanjiFirstName = MutableLiveData("")
    val katakanaLastName = MutableLiveData("")
    val katakanaFirstName = MutableLiveData("")
    val lastNameKanjiInvalid = MutableLiveData(false)
    val firstNameKanjiInvalid = MutableLiveData(false)
    val lastNameKatakanaInvalid = MutableLiveData(false)
    val firstNameKatakanaInvalid = MutableLiveData(false)
    val kanjiErrorMessage = MutableLiveData("")
    val katakanaErrorMessage = MutableLiveData("")
    val statusMessage = MutableLiveData("")
    val statusChecked = MutableLiveData(false)
    val errorEvent = MutableLiveData<ValueBox<Throwable?>?>()
    val submitEvent = MutableLiveData<ValueBox<Boolean>>()
    val lastNameResult = MutableLiveData(ValueBox(false))
    val firstNameResult = MutableLiveData(ValueBox(false))

    /**
     * Error slots per field: ITALIC holds last-name charset errors, REGULAR holds first-name
     * charset errors, BOLD holds the combined length errors. Each starts empty so every slot
     * counts as valid until it is checked.
     */
    private val kanjiErrors = mapOf<ChargeTabState?, List<String?>?>(NameField.REGULAR to emptyList(), NameField.ITALIC to emptyList(), NameField.BOLD to emptyList()).toMutableMap()
    private val katakanaErrors = mapOf<ChargeTabState?, List<String?>?>(NameField.REGULAR to emptyList(), NameField.ITALIC to emptyList(), NameField.BOLD to emptyList()).toMutableMap()
    private var customer: Customer? = null
    private var customerStatus: CustomerStatus? = null
    private var submitting = false
    /**
     * Shared by loadCustomer and loadCustomerStatus, so only the first failure of either one
     * reaches errorEvent. Nothing here resets it.
     */
    private var errorShown = false
    /**
     * Uses setValue, so it must resume on the main thread.
     */
    suspend fun loadCustomer() {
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
     * A null or unrecognised code gives "".
     */
    fun getValidationMessage(code: String?, targetName: String?): String {
        return when (code) {
            ApiRequestParameterValidationCode.NOT_EMPTY.code -> context.getString(R.string.name_not_empty, targetName)
            ApiRequestParameterValidationCode.CONSIST_OF.code -> context.getString(R.string.name_consist_of, targetName)
            ApiRequestParameterValidationCode.KANA.code -> context.getString(R.string.name_kana, targetName)
            else -> ""
        }
    }

    /**
     * The activeTab decides which charset checks run: BOLD checks both names, ITALIC only the last
     * name, REGULAR only the first name. A slot that is skipped keeps its earlier result. The
     * length check always runs.
     */
    fun validateKanjiNames(lastName: String?, firstName: String?, valueType: GetCustomerStatusResponse.ValueType, activeTab: ChargeTabState): Boolean {
        // Any ordinal other than 0 or 1 throws instead of choosing a charset mode.
        val exceptMiddleDot = when (valueType.ordinal) {
            0 -> false
            1 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        if (activeTab == NameField.BOLD || activeTab == NameField.ITALIC) {
            val errors = ViewUtils.singletonListOf(CharsetValidator(context, context.getString(R.string.kanji_last_name_hint), exceptMiddleDot))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
            kanjiErrors[NameField.ITALIC] = if (errors.isEmpty()) emptyList() else errors
        }
        if (activeTab == NameField.BOLD || activeTab == NameField.REGULAR) {
            val errors = ViewUtils.singletonListOf(CharsetValidator(context, context.getString(R.string.kanji_first_name_hint), exceptMiddleDot))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(firstName ?: "")); messages }
            kanjiErrors[NameField.REGULAR] = if (errors.isEmpty()) emptyList() else errors
        }
        // Gets the first name's length and validates the last name, so one error covers both
        // fields. Kanji passes 1 here, katakana passes 0.
        val error = ViewUtils.singletonListOf(LengthLimitValidator(context, firstName?.length ?: 0, context.getString(R.string.registration_last_name), context.getString(R.string.registration_first_name), 1))
            .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
        kanjiErrors[NameField.BOLD] = if (error.isEmpty()) emptyList() else error
        // Each name is flagged for its own charset errors and also for any shared length error, so
        // a length error marks both fields.
        lastNameKanjiInvalid.postValue(!isFieldValid(kanjiErrors, NameField.ITALIC) || !isFieldValid(kanjiErrors, NameField.BOLD))
        firstNameKanjiInvalid.postValue(!isFieldValid(kanjiErrors, NameField.REGULAR) || !isFieldValid(kanjiErrors, NameField.BOLD))
        // postValue is asynchronous, so observers may see the flags and message after this method
        // has returned.
        kanjiErrorMessage.postValue(buildErrorMessage(kanjiErrors))
        return isAllValid(kanjiErrors)
    }

    fun validateKatakanaNames(lastName: String?, firstName: String?, activeTab: ChargeTabState): Boolean {
        if (activeTab == NameField.BOLD || activeTab == NameField.ITALIC) {
            val errors = ViewUtils.singletonListOf(KatakanaValidator(context, context.getString(R.string.katakana_last_name_hint)))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
            katakanaErrors[NameField.ITALIC] = if (errors.isEmpty()) emptyList() else errors
        }
        if (activeTab == NameField.BOLD || activeTab == NameField.REGULAR) {
            val errors = ViewUtils.singletonListOf(KatakanaValidator(context, context.getString(R.string.katakana_first_name_hint)))
                .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(firstName ?: "")); messages }
            katakanaErrors[NameField.REGULAR] = if (errors.isEmpty()) emptyList() else errors
        }
        // Same shared length check as the kanji names, but with katakana labels and 0 as the last
        // argument.
        val error = ViewUtils.singletonListOf(LengthLimitValidator(context, firstName?.length ?: 0, context.getString(R.string.registration_last_katakana), context.getString(R.string.registration_first_katakana), 0))
            .fold(mutableListOf<String>()) { messages, validator -> messages.addAll(validator.validate(lastName ?: "")); messages }
        katakanaErrors[NameField.BOLD] = if (error.isEmpty()) emptyList() else error
        lastNameKatakanaInvalid.postValue(!isFieldValid(katakanaErrors, NameField.ITALIC) || !isFieldValid(katakanaErrors, NameField.BOLD))
        firstNameKatakanaInvalid.postValue(!isFieldValid(katakanaErrors, NameField.REGULAR) || !isFieldValid(katakanaErrors, NameField.BOLD))
        katakanaErrorMessage.postValue(buildErrorMessage(katakanaErrors))
        return isAllValid(katakanaErrors)
    }

    suspend fun loadCustomerStatus() {
        when (val result = repository.getCustomerStatus()) {
            is ApiSuccess -> {
                customerStatus = result.value
                // Ordinal 0 clears statusChecked, ordinal 1 sets it. Any other value stores
                // customerStatus but leaves both LiveData values unchanged.
                when (result.value.valueType.ordinal) {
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
     * Order is length errors first, then last name, then first name. distinct() drops a message
     * repeated across slots, and no errors give "".
     */
    private fun buildErrorMessage(errors: Map<ChargeTabState?, List<String?>?>): String {
        val allErrors = mutableListOf<String?>()
        if (errors[NameField.BOLD]?.isNotEmpty() == true) errors[NameField.BOLD]?.let { allErrors.addAll(it) }
        if (errors[NameField.ITALIC]?.isNotEmpty() == true) errors[NameField.ITALIC]?.let { allErrors.addAll(it) }
        if (errors[NameField.REGULAR]?.isNotEmpty() == true) errors[NameField.REGULAR]?.let { allErrors.addAll(it) }
        return allErrors.distinct().joinToString(System.lineSeparator())
    }

    fun isAllValid(errors: Map<ChargeTabState?, List<String?>?>): Boolean {
        return isFieldValid(errors, NameField.ITALIC) &&
                isFieldValid(errors, NameField.REGULAR) &&
                isFieldValid(errors, NameField.BOLD)
    }

    companion object {
        /**
         * A missing key or null list counts as valid.
         */
        fun isFieldValid(errors: Map<ChargeTabState?, List<String?>?>, tabIndex: ChargeTabState?): Boolean {
            return errors[tabIndex]?.isEmpty() ?: true
        }
    }
}
