package app.viewmodel

import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewModelScope
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding
import kotlinx.coroutines.launch

/**
 * SMS code screen (SmsVerificationViewModel is its view model): the screen's button actions.
 */
fun SmsVerificationViewModel.resendAuthCode() {
    loading.value = true
    viewModelScope.launch(block = ResendCodeCoroutine(this))
}

/** Verifies the entered code; on success the phone number is updated and the account screen follows. */
fun SmsVerificationViewModel.update() {
    loading.value = true
    viewModelScope.launch { verifySmsCodeCoroutine(smsCode.value ?: "") }
}

/** The keyboard's done key on the code field verifies the code like the next button. */
fun SmsVerificationViewModel.setUpKeyboardListeners(activity: Activity?, binding: CaldaToFragmentSettingAccountSmsAuthBinding) {
    binding.authCodeEditText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            update()
            true
        } else {
            false
        }
    }
}
