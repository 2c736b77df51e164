/*
 * Hosts the security settings screen, which turns biometric unlock on or off and changes the
 * passcode or password, each through a web authentication flow. The ViewModel emits a request code
 * on pushPage; onCreateView maps it to a WebAuthRequest and starts the flow. The result comes back
 * through onActivityResult, which branches on the same code to update the biometric state in the
 * ViewModel and SecurePreferences, or to raise a finish-dialog event. onResume re-syncs the
 * biometric switch with device availability and the stored flag each time the screen returns.
 */
package jp.caldato.sdk.android.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine


import app.storage.StorageKey as LocalSaveKey
import app.storage.SecurePreferences
import app.viewmodel.ScreenViewModelFactory2
import jp.caldato.core.android.event.Event
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import app.camera.BiometricChecker
import app.viewmodel.SettingSecurityViewModel

import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse

/**
 * Implements toolbar setup, SSE banner hookup and trace-field access; the last is used by the
 * TraceMachine calls in onCreateView.
 */
@Instrumented
class SettingSecurityFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner, TraceFieldInterface {

    /**
     * Each request code is shared by two places: the pushPage mapping in onCreateView and the
     * branches in onActivityResult, so the values must stay distinct.
     */
    companion object {
        private const val REQUEST_SET_BIOMETRIC_AUTH = 100
        private const val REQUEST_UNSET_BIOMETRIC_AUTH = 200
        private const val REQUEST_CHANGE_PASSCODE = 300
        private const val REQUEST_CHANGE_PASSWORD = 400
    }

    /**
     * Built at construction time with this fragment and used only to show the error returned by a
     * failed web auth.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Both are assigned in onCreateView; onActivityResult and onResume read viewModel, so they
     * assume onCreateView has already run.
     */
    private lateinit var viewModel: SettingSecurityViewModel
    private lateinit var binding: CaldaToFragmentSettingSecurityBinding
    /**
     * Only RESULT_OK is handled; cancels and other result codes change nothing. A null Intent
     * gives a null result, which falls to the empty else branch. For example, a successful
     * REQUEST_CHANGE_PASSWORD (400) posts Event(true), and the observer set up in onCreateView
     * then shows the password dialog.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = data?.parseWebAuthResponse()
            when (result) {
                is WebAuthResponse.ResultError -> {
                    apiExceptionDialog.show(result.error)
                }
                is WebAuthResponse.SimpleAuthSuccess -> {
                    when (requestCode) {
                        REQUEST_CHANGE_PASSWORD -> {
                            viewModel.showPasswordChangeFinishDialog.value = Event(true)
                        }
                        REQUEST_CHANGE_PASSCODE -> {
                            viewModel.showPasscodeChangeFinishDialog.value = Event(true)
                        }
                        REQUEST_SET_BIOMETRIC_AUTH -> {
                            viewModel.isBiometricUnlock.value = true
                            viewModel.localSaveRepository.writeBoolean(LocalSaveKey.USE_BIOMETRIC_AUTH, true)
                        }
                        REQUEST_UNSET_BIOMETRIC_AUTH -> {
                            viewModel.isBiometricUnlock.value = false
                            // Turning biometric unlock off also clears the stored ENCRYPTED_PIN
                            // before the flag is written false; turning it on writes only the
                            // flag.
                            viewModel.localSaveRepository.writeString(LocalSaveKey.ENCRYPTED_PIN, null)
                            viewModel.localSaveRepository.writeBoolean(LocalSaveKey.USE_BIOMETRIC_AUTH, false)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // If the _nr_trace field cannot be resolved at runtime, the NoSuchFieldError is caught
            // and tracing starts with no parent trace.
            TraceMachine.enterMethod(this._nr_trace, "SettingSecurityFragment#onCreateView", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "SettingSecurityFragment#onCreateView", null)
        }
        binding = CaldaToFragmentSettingSecurityBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, so it outlives the view and keeps its LiveData
        // values across view recreation.
        viewModel = ViewModelProvider(
            this,
            ScreenViewModelFactory2(SecurePreferences(), BiometricChecker(), 4)
        )[SettingSecurityViewModel::class.java]
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops bound LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setUpToolbarParameter(activity)

        // Codes that are not one of the four constants return without starting any flow.
        viewModel.pushPage.observe(viewLifecycleOwner, EventObserver { requestCode: Int ->
            val webAuthRequest = when (requestCode) {
                REQUEST_SET_BIOMETRIC_AUTH -> WebAuthRequest.SimpleAuthRequest.BiometricPromptSettings.SettingOn(requestCode)
                REQUEST_UNSET_BIOMETRIC_AUTH -> WebAuthRequest.SimpleAuthRequest.BiometricPromptSettings.SettingOff(requestCode)
                REQUEST_CHANGE_PASSCODE -> WebAuthRequest.SimpleAuthRequest.PassCodeChange(requestCode)
                REQUEST_CHANGE_PASSWORD -> WebAuthRequest.SimpleAuthRequest.PasswordChange(requestCode)
                else -> return@EventObserver
            }
            // Each request carries its code, which onActivityResult matches against the companion
            // constants.
            startWebAuth(this, webAuthRequest)
        })
        // EventObserver wraps the value in an Event; an Event holding false is ignored here, so
        // only true shows the dialog.
        viewModel.showPasscodeChangeFinishDialog.observe(viewLifecycleOwner, EventObserver { boolean: Boolean ->
            if (!boolean) return@EventObserver
            showChangePassCodeFinishDialog(requireContext())
        })

        viewModel.showPasswordChangeFinishDialog.observe(viewLifecycleOwner, EventObserver { boolean: Boolean ->
            if (!boolean) return@EventObserver
            showChangePasswordFinishDialog(requireContext())
        })
        val root = binding.root
        TraceMachine.exitMethod()
        return root
    }

    /**
     * Uses childFragmentManager with a fixed tag, so the dialog is tied to this fragment rather
     * than the host activity.
     */
    private fun showChangePassCodeFinishDialog(context: Context) {
        SimpleDialogFragment.show(
            title = null,
            message = context.getString(R.string.coin_plus_update_pass_code_message),
            positiveLabel = context.getString(R.string.coin_plus_ok),
            negativeLabel = null,
            neutralLabel = null,
            cancelable = true,
            fragmentManager = childFragmentManager,
            tag ="setting_security_passcode_change_finish_dialog"
        )
    }

    private fun showChangePasswordFinishDialog(context: Context) {
        SimpleDialogFragment.show(
            title = null,
            message = context.getString(R.string.coin_plus_update_password_message),
            positiveLabel = context.getString(R.string.coin_plus_ok),
            negativeLabel = null,
            neutralLabel = null,
            cancelable = true,
            fragmentManager = childFragmentManager,
            tag ="setting_security_password_change_finish_dialog"
        )
    }

    /**
     * Runs on every resume, so a change in biometric availability on the device shows up on
     * return. When biometrics are unavailable, the switch is forced off, but the stored
     * USE_BIOMETRIC_AUTH flag is left unchanged.
     */
    public override fun onResume() {
        super.onResume()

        //　BiometricPrompt が有効かによって isBiometricUnlock の値を制御
        if (!viewModel.biometricPromptUseCase.isBiometricAvailable()) {
            viewModel.isBiometricButtonAvailable.value = false
            viewModel.isBiometricUnlock.value = false
        } else {
            viewModel.isBiometricButtonAvailable.value = true
            // 現在のステータスを更新
            if(viewModel.localSaveRepository.readBoolean(LocalSaveKey.USE_BIOMETRIC_AUTH, false)){
                viewModel.isBiometricUnlock.value = true
            } else {
                viewModel.isBiometricUnlock.value = false
            }
        }
    }

    /**
     * The observers were added in onCreateView but receive values only after the view lifecycle
     * starts, so setting null here replaces any Event kept in the ViewModel. The observer is then
     * handed null instead of the previous request.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event を null 化する
        viewModel.pushPage.value = null
    }

    /**  CommonToolbarDisplayable の実装 */
    public override val toolbarId: Int
        get() = R.id.setting_toolbar
    /**
     * Returns null when the host is not an AppCompatActivity.
     */
    public override val appCompatActivity: AppCompatActivity?
        get() = (activity as? AppCompatActivity)
    public override fun getTitle(): String
        = getString(R.string.coin_plus_settings_security_setting)

    /**  SSENotifiableShowingBanner の実装  */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the view lifecycle so banner notifications stop with the view, not with the
        // fragment.
        this.setupSSENotifiable(viewLifecycleOwner)
    }

    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Stores the trace that onCreateView passes to TraceMachine.enterMethod.
     */
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
