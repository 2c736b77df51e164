package app.viewmodel

import android.content.Context
import app.api.ApiFailure
import app.api.ApiSuccess
import app.customer.api.CustomerRepository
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

/**
 * Holds customer status, identity-verification state and one error message per input field. Each
 * validate method writes its field's message, where an empty string means no error.
 */
class CustomerViewModel(
    private val appContext: Context,
    private val repository: CustomerRepository,
    private val remoteSource: ServiceGateway,
    private val authenticationToken: String
) : ViewModel() {

    // 顧客情報/ステータス
    val loading = MutableLiveData(false)
    val messageEvent = MutableLiveData(ValueBox(""))
    val error = MutableLiveData<ValueBox<Any>>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var customer: Customer
    /**
     * Assigned only when getCustomerStatus succeeds, so reading it before then throws.
     */
    lateinit var customerStatus: CustomerStatus

    // 入力項目ごとのエラーメッセージ
    val emailError = MutableLiveData("")
    val postalCodeError = MutableLiveData("")
    val addressError = MutableLiveData("")
    val firstNameError = MutableLiveData("")
    val lastNameError = MutableLiveData("")
    val phoneNumberError = MutableLiveData("")

    val birthPlaceLiveData = MutableLiveData<String>()
    var postalCode: String = ""
    var prefecture: String = ""

    // 本人確認のステータス
    val identityVerificationIsNecessary = MutableLiveData(false)
    val identityChecking = MutableLiveData(ValueBox(false))
    val identityVerificationExecutedMessage = MutableLiveData("")
    val transitionEvent = MutableLiveData(ValueBox(false))

    /**
     * Both listed codes map to the same message. Any other code gives an empty string.
     */
    fun getValidationMessage(code: String): String {
        return when (code) {
            ApiRequestParameterValidationCode.CONSIST_OF.code,
            ApiRequestParameterValidationCode.POSTAL_CODE.code -> {
                appContext.getString(2131952220)
            }
            else -> ""
        }
    }

    /**
     * A null address or prefecture is treated as empty. Messages from both checks are collected,
     * and the result is false if either check fails.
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
        val addressLength = addressText?.length ?: 0
        val prefectureLabel = appContext.getString(2131952311)
        val addressLabel = appContext.getString(2131952252)
        // 都道府県と住所を合わせた長さを検証する
        val lengthErrors = listOf(
            TotalLengthValidator(appContext, addressLength, prefectureLabel, addressLabel, false)
        ).flatMap { it.validate(prefectureValue) }
        if (lengthErrors.isNotEmpty()) {
            // A separator is added only when address errors came first, so the text never starts
            // with a blank line.
            if (!isValid) {
                builder.append(System.lineSeparator())
            }
            builder.append(lengthErrors.joinToString(System.lineSeparator()))
            isValid = false
        }
        // Always overwritten, so a passing check clears the earlier message.
        addressError.value = builder.toString()
        return isValid
    }

    /**
     * Null is treated as empty. The message is always overwritten, so a passing check clears it.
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
        // postValue lets this run off the main thread.
        when (val result = repository.fetchByKind()) {
            is ApiSuccess -> {
                customerStatus = result.value

                // Verification is needed only when the status is MONEY_TRANSFER and the execute
                // flag is set. Every other case posts false.
                if (customerStatus.valueType == GetCustomerStatusResponse.ValueType.MONEY_TRANSFER && customerStatus.identityVerificationExecuteFlag) {
                    identityVerificationIsNecessary.postValue(true)
                    identityVerificationExecutedMessage.postValue(appContext.getString(R.string.ground_action_sheet_button_title_do_verification))
                } else {
                    identityVerificationIsNecessary.postValue(false)
                    identityVerificationExecutedMessage.postValue(appContext.getString(R.string.ground_action_sheet_button_title_executed_verification))
                }
            }
            is ApiFailure -> {
                // Only the first failure is posted, and errorShown is not reset here, so later
                // failures are dropped.
                if (!errorShown) {
                    errorShown = true
                    error.postValue(ValueBox(result.value))
                }
            }
        }
    }

    /**
     * Only presence is checked: null or empty fails when required, and any other text passes.
     */
    fun validatePostalCode(text: String?, isRequired: Boolean): Boolean {
        val builder = StringBuilder()
        var isValid = true
        if (isRequired && text.isNullOrEmpty()) {
            builder.append(appContext.getString(2131952231))
            isValid = false
        }
        postalCodeError.value = builder.toString()
        return isValid
    }

    private fun isTrueValueType(valueTypeMoneyTransfer: GetCustomerStatusResponse.ValueType): Boolean =
        when (valueTypeMoneyTransfer) {
            GetCustomerStatusResponse.ValueType.MONEY_TRANSFER -> false
            GetCustomerStatusResponse.ValueType.PREPAID -> true
        }

    private var hasFetchedCustomer = false
    private var errorShown = false
}
