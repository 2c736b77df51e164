package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.ApiSuccess
import app.storage.SecurePreferences
import app.storage.StorageKey
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.CaldaTo
import app.event.ValueBox
import kotlinx.coroutines.launch

/**
 * The settings top screen's loads: the customer's nickname, number and icon, and the SDK version.
 */
fun AccountViewModel.loadSettings() {
    versionName.value = appContext?.getString(jp.caldato.sdk.android.R.string.coin_plus_settings_version_label, CaldaTo.getVersionName())
    viewModelScope.launch {
        when (val result = accountRepository.fetchCustomer(false)) {
            is ApiSuccess -> {
                val customer = result.value
                nickname.value = customer.nickname
                userNumber.value = customer.serviceId
                userIconUrl.value = customer.iconUrl
            }
            is app.result.ApiFailure -> apiException.value = result.error
        }
        isLoading.value = false
    }
}

/** Ends the session on the server; logoutResult turns true once it is gone. */
fun AccountViewModel.logout() {
    viewModelScope.launch {
        try {
            logoutResult.value = logoutService.logout()
        } catch (e: ApiException) {
            apiException.value = e
        }
        isLoading.value = false
    }
}

/** The simple authentication passed: the account screen opens with its token. */
fun AccountViewModel.onSimpleAuthSucceeded(authenticationToken: String) {
    settingAccountEvent.value = ValueBox(authenticationToken)
}
