/*
 * Shown after a password reset, this fragment decides whether biometric login is turned on before
 * the user leaves the screen. Pressing close offers a confirm dialog when the device supports
 * biometrics; otherwise it stores false for the biometric flag and pops back. The dialog's answer
 * arrives through the activity-scoped SimpleDialogViewModel: acceptance starts
 * AuthorizationManagementActivity for a result, and anything else stores false and pops. The
 * result then comes back in onActivityResult, which stores true or passes an error to the shared
 * ViewModel.
 */
package jp.caldato.sdk.android.ui.web

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

import app.camera.BiometricChecker
import app.storage.SecurePreferences
import app.storage.StorageKey

import jp.caldato.sdk.android.R

import jp.caldato.sdk.android.databinding.CaldaToFragmentAuthPasswordResetCompletedBinding
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

class AuthPasswordResetCompletedFragment : Fragment(R.layout.coin_plus_fragment_auth_password_reset_completed) {

    /**
     * Scoped to the activity, so the flag and any exception set here are shared with the
     * activity's other fragments.
     */
    private val resetCompletedManagementViewModel: ResetCompletedManagementViewModel by activityViewModels()
    /**
     * The owner is the activity, so this is the same instance its other fragments get, and its
     * state carries the dialog's answer.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(ownerProducer = { requireActivity() })
    private val biometricAuthStore = SecurePreferences()

    private val biometricSupport = BiometricChecker()

    enum class DialogType {
        BIOMETRIC_CONFIRM_PASSWORD_RESET
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks on the shared ViewModel that the completion screen has been shown.
        resetCompletedManagementViewModel.showResetCompleted = true
        CaldaToFragmentAuthPasswordResetCompletedBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            closeButton.setOnClickListener {
                if (biometricSupport.isBiometricAvailable()) {
                    showBiometricConfirmDialog()
                } else {
                    biometricAuthStore.writeBoolean(StorageKey.USE_BIOMETRIC_AUTH, false)
                    NavHostFragment.findNavController(this@AuthPasswordResetCompletedFragment)
                        .popBackStack()
                }
            }
            passwordResetToolbar.setParameters(ToolbarType.TITLE_ONLY, getString(R.string.coin_plus_password_reset_finish_header_text), null, null)
        }

        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            // Only the exact value "positive_button" counts as acceptance; any other state, such
            // as the negative button, disables biometric auth and leaves.
            if (it == "positive_button") {
                AuthorizationManagementActivity.startAuthorizationForResult(this, WebAuthRequest.SimpleAuthRequest.AfterLogin)
            } else {
                biometricAuthStore.writeBoolean(StorageKey.USE_BIOMETRIC_AUTH, false)
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    // 生体認証を利用するかの確認ダイアログを表示する
    private fun showBiometricConfirmDialog() {
        SimpleDialogFragment.show(
            null,
            getString(R.string.coin_plus_biometric_demand_message_01, getString(R.string.coin_plus_biometric_native_main_title_01)),
            getString(R.string.coin_plus_biometrics_auth_dialog_positive_button),
            getString(R.string.coin_plus_biometrics_auth_dialog_negative_button),
            null,
            false,
            childFragmentManager,
            DialogType.BIOMETRIC_CONFIRM_PASSWORD_RESET.name
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> {
                data?.let { intent ->
                    (intent.getSerializableExtra("RESULT") as? WebAuthResponse)?.let { response ->
                        when (response) {
                            is WebAuthResponse.ResultError -> {
                                // On an error the biometric flag is left as it was; the error goes
                                // to the activity-scoped ViewModel instead.
                                resetCompletedManagementViewModel.exception = response.error
                            }
                            else -> {
                                biometricAuthStore.writeBoolean(StorageKey.USE_BIOMETRIC_AUTH, true)
                            }
                        }
                    }
                }
                // The screen pops on every OK result, even when data is null or the extra is not a
                // WebAuthResponse, and then the flag is unchanged.
                NavHostFragment.findNavController(this).popBackStack()
            }
            else -> {
                // A result other than OK asks again instead of leaving, so a cancelled
                // authorization keeps the user here while biometrics remain available.
                if (biometricSupport.isBiometricAvailable()) {
                    showBiometricConfirmDialog()
                } else {
                    biometricAuthStore.writeBoolean(StorageKey.USE_BIOMETRIC_AUTH, false)
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
        }
    }
}
