/*
 * Holds the state of a customer address form: input fields, per-field error texts and one-shot
 * events that the screen observes. Each validate method reads one field's text, writes its joined
 * messages into that field's error LiveData and returns whether the input passed. loadCustomer
 * sets loading, runs the address load, then runs getCustomerStatus, which stores customerStatus
 * and picks the save-button label. A failed status fetch posts its error only while errorShown is
 * unset, and it marks a dismissal as pending. Factory builds the model, passing the postal-code
 * repository's gateway in as remoteSource.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import android.content.Context
import app.result.ApiFailure
import app.result.ApiSuccess
import repository.CustomerRepository
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.validation.AddressFieldValidator
import app.validation.TotalLengthValidator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.sdk.android.model.ApiRequestParameterValidationCode

class CustomerViewModel(
    internal val appContext: Context,
    internal val repository: CustomerRepository,
    internal val remoteSource: ServiceGateway,
    internal val authenticationToken: String
) : ViewModel() {

    // 顧客情報/ステータス
    val loading = MutableLiveData(false)
    /**
     * Exposed to the screen under the alias errorMessage.
     */
    val messageEvent = MutableLiveData(ValueBox(""))
    /**
     * Holds the raw failure; basicError re-exposes each value as an ApiException.
     */
    val error = MutableLiveData<ValueBox<Any>>()
    lateinit var customer: Customer
    /**
     * Set only by a successful getCustomerStatus with a non-null value; reading it earlier throws,
     * so outside code should go through inputState, which returns null until then.
     */
    lateinit var customerStatus: CustomerStatus

    // 入力項目ごとのエラーメッセージ
    val emailError = MutableLiveData("")
    @JvmField
    val postalCodeValidationErrorText = MutableLiveData("")
    @JvmField
    val prefectureValidationErrorText = MutableLiveData("")
    @JvmField
    val addressValidationErrorText = MutableLiveData("")
    // 入力中の住所
    @JvmField
    val prefecture = MutableLiveData("")
    @JvmField
    val postalCode = MutableLiveData("")
    @JvmField
    val address = MutableLiveData("")
    val phoneNumberError = MutableLiveData("")
    /** Set once the new address is saved, to go back to the account settings. */
    val backToAccountSettingView = MutableLiveData<ValueBox<Boolean>>()

    val birthPlaceLiveData = MutableLiveData<String>()
    /** The prefecture text last filled in, validated together with the address. */
    var prefectureText: String = ""

    // 本人確認のステータス
    val identityVerificationIsNecessary = MutableLiveData(false)
    /** The note on identity verification shows only while verification is needed (the binding maps it to VISIBLE/GONE). */
    @JvmField
    val descriptionVisibility: LiveData<Boolean> = identityVerificationIsNecessary
    val identityChecking = MutableLiveData(ValueBox(false))
    @JvmField
    val saveButtonLabel = MutableLiveData("")
    val transitionEvent = MutableLiveData(ValueBox(false))

    /**
     * Both CONSIST_OF and POSTAL_CODE map to the invalid-character text; any other code gives an
     * empty string.
     */
    fun getValidationMessage(code: String): String {
        return when (code) {
            ApiRequestParameterValidationCode.CONSIST_OF.code,
            ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                appContext.getString(R.string.validation_invalid_character)
            }
            else -> ""
        }
    }

    /**
     * Runs two checks and reports both: the address rules first, then the combined length of
     * prefecture and address. The prefectureText parameter shadows the property of the same name,
     * so the property is neither read nor updated here.
     */
    fun validateAddress(prefectureText: String?, addressText: String?, isRequired: Boolean): Boolean {
        val builder = StringBuilder()
        val address = addressText ?: ""
        val addressErrors = listOf(AddressFieldValidator(0, appContext, isRequired)).flatMap { it.validate(address) }
        var isValid = true
        if (addressErrors.isNotEmpty()) {
            builder.append(addressErrors.joinToString(System.lineSeparator()))
            isValid = false
        }
        val prefectureValue = prefectureText ?: ""
        // A null address passes length 0 to the length check.
        val addressLength = addressText?.length ?: 0
        val prefectureLabel = appContext.getString(R.string.customer_info_prefecture)
        val addressLabel = appContext.getString(2131952252)
        // 都道府県と住所を合わせた長さを検証する
        val lengthErrors = listOf(
            TotalLengthValidator(appContext, addressLength, prefectureLabel, addressLabel, false)
        ).flatMap { it.validate(prefectureValue) }
        if (lengthErrors.isNotEmpty()) {
            // Adds a separator only between the two groups. For example, one address error A and
            // one length error B give "A", a line break, then "B". When the address passed, there
            // is no leading break.
            if (!isValid) {
                builder.append(System.lineSeparator())
            }
            builder.append(lengthErrors.joinToString(System.lineSeparator()))
            isValid = false
        }
        // setValue must run on the main thread, which holds for every validate method here.
        // getCustomerStatus uses postValue instead.
        addressValidationErrorText.value = builder.toString()
        return isValid
    }

    /**
     * Same pattern as the address check, with one validator and no length check; the result goes
     * to emailError.
     */
    fun validateEmail(text: String?, isRequired: Boolean): Boolean {
        val builder = StringBuilder()
        val value = text ?: ""
        val errors = listOf(AddressFieldValidator(1, appContext, isRequired)).flatMap { it.validate(value) }
        var isValid = true
        if (errors.isNotEmpty()) {
            builder.append(errors.joinToString(System.lineSeparator()))
            isValid = false
        }
        emailError.value = builder.toString()
        return isValid
    }

    /**
     * 顧客ステータスの取得
     */
    suspend fun getCustomerStatus() {
        // Uses postValue, so it may run off the main thread; the flag and label reach observers
        // later, on the main thread.
        when (val result = repository.getCustomerStatus()) {
            is ApiSuccess -> {
                // A success with a null value returns early, leaving customerStatus unset and both
                // the flag and the label unchanged.
                customerStatus = result.value ?: return

                // Verification is needed only for MONEY_TRANSFER with the execute flag set. For
                // example, PREPAID with the flag set still takes the else branch.
                if (customerStatus.valueType == GetCustomerStatusResponse.ValueType.MONEY_TRANSFER && customerStatus.identityVerificationExecuteFlag) {
                    identityVerificationIsNecessary.postValue(true)
                    saveButtonLabel.postValue(appContext.getString(R.string.ground_action_sheet_button_title_do_verification))
                } else {
                    identityVerificationIsNecessary.postValue(false)
                    saveButtonLabel.postValue(appContext.getString(R.string.ground_action_sheet_button_title_executed_verification))
                }
            }
            is ApiFailure -> {
                // errorShown is only ever set to true in this class, so only the first failure
                // reaches error.
                if (!errorShown) {
                    errorShown = true
                    error.postValue(ValueBox(result.error))
                }
            }
        }
    }

    /**
     * Checks presence only: a required null or empty text gets the selection-required message, and
     * any text passes when not required.
     */
    fun validatePostalCode(text: String?, isRequired: Boolean): Boolean {
        val builder = StringBuilder()
        var isValid = true
        if (isRequired && text.isNullOrEmpty()) {
            builder.append(appContext.getString(R.string.validation_selection_required))
            isValid = false
        }
        postalCodeValidationErrorText.value = builder.toString()
        return isValid
    }

    /**
     * True only for PREPAID; MONEY_TRANSFER gives false.
     */
    internal fun isTrueValueType(valueTypeMoneyTransfer: GetCustomerStatusResponse.ValueType): Boolean =
        when (valueTypeMoneyTransfer) {
            GetCustomerStatusResponse.ValueType.MONEY_TRANSFER -> false
            GetCustomerStatusResponse.ValueType.PREPAID -> true
        }

    internal var hasFetchedCustomer = false

    // The names the address screen (SettingAccountAddressFragment) uses.
    class Factory(
        private val context: Context,
        private val repository: CustomerRepository,
        private val postalCodeRepository: jp.caldato.core.android.data.repository.PostalCodeRepository,
        private val authenticationToken: String
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * create ignores modelClass and returns a CustomerViewModel whatever type is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CustomerViewModel(context, repository, postalCodeRepository.gateway, authenticationToken) as T
    }

    /** The postal code loaded or looked up last: the screen does not look it up (again) when the field shows it. */
    var lastPostalCode: String = ""
    /**
     * These aliases return the same LiveData objects, so a write under either name is seen under
     * both.
     */
    val postalCodeField get() = postalCode
    val addressField get() = address
    val selectPrefecture: LiveData<String> get() = prefecture
    val errorMessage get() = messageEvent
    /**
     * map runs lazily: the cast and rewrap happen only while basicError has an active observer,
     * once for each new error value.
     */
    val basicError: LiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> =
        error.map { ValueBox(it.peekContent() as jp.caldato.core.android.data.exception.ApiException) }
    val transitToIdCardVerify = MutableLiveData<ValueBox<Customer?>>()
    val shouldDismiss = MutableLiveData<ValueBox<Boolean>>()
    /**
     * Set to true by loadCustomer after an error has been shown.
     */
    var isDismissPending = false
    var canDismiss = false
    /** The customer's status once loaded: what the address may be changed for. */
    val inputState: CustomerStatus? get() = if (::customerStatus.isInitialized) customerStatus else null

    fun checkValueType(valueType: GetCustomerStatusResponse.ValueType): Boolean = isTrueValueType(valueType)

    /**
     * Fails only when required and the text is null or empty; otherwise the error text is cleared
     * to "".
     */
    fun validatePrefecture(prefectureText: String?, isRequired: Boolean): Boolean {
        val isValid = !(isRequired && prefectureText.isNullOrEmpty())
        prefectureValidationErrorText.value = if (isValid) "" else appContext.getString(R.string.validation_selection_required)
        return isValid
    }

    /**
     * Recorded before the lookup starts, so it holds the code even if the lookup fails.
     */
    suspend fun searchPostalCode(postalCode: String) {
        lastPostalCode = postalCode
        AddressFetchCoroutine(this, postalCode).execute()
    }

    suspend fun saveCustomerAddress(postalCode: String, prefecture: String, address: String) =
        submitAddress(postalCode, prefecture, address)

    /** Loads the customer's address and status; an error shown leads back to the account screen. */
    suspend fun loadCustomer() {
        // Uses setValue, so loadCustomer has to be called on the main thread.
        loading.value = true
        LoadCustomerAddressCoroutine(this).invoke(kotlinx.coroutines.GlobalScope)
        getCustomerStatus()
        // Tested after the status fetch, so a failure in this call, or one flagged earlier, marks
        // the dismissal as pending. The flag is not cleared when there is no error.
        if (errorShown) isDismissPending = true
        loading.value = false
    }
    /**
     * Shared by getCustomerStatus, which sets it, and loadCustomer, which reads it.
     */
    internal var errorShown = false
}
