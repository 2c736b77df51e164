/*
 * Backs the charge screen with LiveData fields and two suspend loaders. startupCheck and
 * enabledCheck only launch coroutines in viewModelScope. fetchAmount posts the formatted value
 * balance, and loadChargeTab turns the customer status and stored preferences into the tab to
 * show. Several fields are aliases of the same LiveData instance: loadingState and isLoading,
 * selectedChargeTab and chargeTabState, and the two click events with dialogEvent and
 * navigationEvent. A write through either name reaches the same observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.SecurePreferences
import app.storage.StorageKey
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.ChargeTab
import kotlinx.coroutines.launch

class ChargeTabViewModel(
    val preferences: SecurePreferences,
    val repository: CaldaToRepository
) : ViewModel() {

    val error = MutableLiveData<ValueBox<Throwable>?>()
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Same object as isLoading, not a copy, so both names observe one value.
     */
    val loadingState = isLoading
    /**
     * The Boolean half of the pair is whether the customer's value type is PREPAID.
     */
    val chargeTabState = MutableLiveData<Pair<ChargeTab, Boolean>>()
    val selectedChargeTab = chargeTabState
    val amountText = MutableLiveData<String?>()
    val dialogEvent = MutableLiveData<ValueBox<Boolean>?>()
    val navigationEvent = MutableLiveData<ValueBox<Boolean>?>()

    /**
     * Loads the charge tab once the screen's observers are registered.
     */
    fun startupCheck() {
        viewModelScope.launch { startupCheckCoroutine() }
    }

    /**
     * Refreshes the balance shown in the toolbar when checkEnabled is true.
     */
    fun enabledCheck(checkEnabled: Boolean) {
        viewModelScope.launch { enabledCheckCoroutine(checkEnabled) }
    }

    suspend fun fetchAmount() {
        val result = repository.getValueBalance()
        // A failure posts null, and so does a success whose value is null, which clears the amount
        // text.
        amountText.postValue(when (result) {
            is ApiSuccess -> {
                result.value?.let { formatAmount(it) }
            }
            is ApiFailure -> {
                null
            }
        })
    }

    suspend fun loadChargeTab() {
        // This uses setValue rather than postValue, so the caller must be on the main thread, as
        // viewModelScope launches are by default.
        isLoading.value = true
        val result = repository.getCustomerStatus()
        isLoading.value = false

        when (result) {
            is ApiSuccess -> {
                val value = result.value

                val isPrepaid = value?.valueType == GetCustomerStatusResponse.ValueType.PREPAID
                val cashRegisterEnabled =
                    preferences.readBoolean(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG, false)

                // Without a stored choice, prepaid customers at enabled merchants start on the cash register tab
                val stored = preferences.readString(StorageKey.CHARGE_TAB)
                // A stored choice always wins. Without one, prepaid with the merchant flag true
                // gives "cashRegister", and prepaid with the flag false gives "bankAccount".
                val tab =
                    stored ?: if (isPrepaid && cashRegisterEnabled) "cashRegister" else "bankAccount"
                // Only the first resolved tab is written, so later loads keep that choice even if
                // the prepaid status or the flag changes.
                if (stored == null) {
                    preferences.writeString(StorageKey.CHARGE_TAB, tab)
                }

                // Any other stored string returns without posting anything, so observers keep
                // their previous tab and no error is raised.
                val chargeTab = when (tab) {
                    "bankAccount" -> ChargeTab.BANK_ACCOUNT
                    "cashRegister" -> ChargeTab.CASH_REGISTER
                    else -> return
                }

                chargeTabState.postValue(Pair(chargeTab, isPrepaid))
            }
            is ApiFailure -> {
                error.postValue(ValueBox(result.error))
            }
        }
    }

    // The charge screen's binding reads these names.
    /** The bank account tab was tapped. */
    @JvmField val bankAccountTabClickEvent = dialogEvent
    /** The cash register tab was tapped. */
    @JvmField val cashRegisterTabClickEvent = navigationEvent
    /** Where the chosen tab is remembered (StorageKey.CHARGE_TAB). */
    @JvmField val storage: SecurePreferences = preferences
}
