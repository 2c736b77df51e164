/*
 * Runs the entry-point flow after web login or account creation. It receives the web auth result
 * in onActivityResult and may offer biometric setup through tagged confirmation dialogs. It then
 * fetches the customer status and routes to the next screen. Dialog button results arrive through
 * the activity-scoped biometricAuthDialogViewModel, and its observer tells which prompt was
 * answered by checking which dialog tag is currently shown. The fetched status moves from
 * customerState into a pattern type, which is posted as a FlowState to resultState; that observer
 * does the navigation. onViewCreated must run before the other methods because it assigns the
 * lateinit view model and error dialog.
 */
package jp.caldato.sdk.android.ui.web

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.camera.BiometricChecker
import app.event.ValueBox
import app.handler2.TaskDispatcher
import app.logging.screen.FlagRedirect
import app.logging.screen.MemberRegistrationComplete
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import jp.caldato.core.android.event.EventObserver
import app.payment.IdleState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import app.storage.SecurePreferences
import app.storage.StorageKey
import app.tutorial.FutureFactory
import app.util.ViewUtils
import app.viewmodel.BooleanState
import app.viewmodel.FlowState
import app.viewmodel.IdVerifyState
import app.viewmodel.ResetState
import app.viewmodel.SettingsViewModel
import app.viewmodel.ViewModelDefaults

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.caldato.core.android.model.CustomerStatus

import com.newrelic.agent.android.instrumentation.Instrumented

import state.toPatternType
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.ui.SplashActivity
import kotlinx.coroutines.launch
import app.viewmodel.ValueFetchTask

import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel

/**
 * エントリーポイントFragmentのBase
 */

@Instrumented
abstract class BaseEntryPointFragment : Fragment() {

    /**
     * Created once on first use and then reused, so the isAdded check in the loadingState observer
     * can stop it being shown twice.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }
    /**
     * Decides whether biometric setup is offered after login or after account creation.
     */
    protected val biometricHelper = BiometricChecker()
    /**
     * Both lateinit fields are assigned in onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiExceptionDialog: APIExceptionDialog
    lateinit var baseEntryPointViewModel: SettingsViewModel
    /**
     * Scoped to the activity rather than to this fragment, so its state is shared with anything
     * else that uses the same activity-scoped model.
     */
    protected val biometricAuthDialogViewModel: SimpleDialogViewModel by viewModels({
        requireActivity()
    })
    /**
     * Holds the USE_BIOMETRIC_AUTH flag, which is written only by finishBiometricSetup.
     */
    protected val preferences = SecurePreferences()
    /**
     * Set only when a login succeeds. showCustomerErrorDialog uses it to pick the text inserted
     * into its message, and it stays null after account creation.
     */
    private var transitCustomerErrorType: TransitCustomerErrorType? = null

    enum class TransitCustomerErrorType {
        ERROR_CODE5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance comes back when the view is recreated, and
        // a fetch already running in its viewModelScope keeps going.
        baseEntryPointViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        apiExceptionDialog = APIExceptionDialog(this)
        // Any value other than "positive_button" counts as declining: biometrics are stored as
        // off. isLogin is true only while the login confirmation dialog is still present, so the
        // login flow still goes on to fetch the customer status.
        biometricAuthDialogViewModel.state.observe(this.viewLifecycleOwner) {
            when {
                it == "positive_button" -> {
                    // The first tag found decides the action, so a login confirmation wins if
                    // several tagged dialogs are present. If none matches, nothing happens.
                    when {
                        // Accepting biometrics after login opens a separate auth screen. The
                        // biometric preference is written only when a later result finishes setup.
                        ViewUtils.hasDialog(this@BaseEntryPointFragment, DialogType.BIOMETRIC_CONFIRM_LOGIN.name)
                            -> ViewUtils.startSimpleAuthForResult(
                            this,
                            WebAuthRequest.SimpleAuthRequest.AfterLogin
                        )
                        // For a new account, the system biometric prompt is shown instead.
                        ViewUtils.hasDialog(this@BaseEntryPointFragment, DialogType.BIOMETRIC_CONFIRM_CREATE_ACCOUNT.name)
                            -> authenticateBiometricPrompt()
                        // Acknowledging a biometric error leaves biometrics off and continues the
                        // account-creation path to its completion screen.
                        ViewUtils.hasDialog(this@BaseEntryPointFragment, DialogType.BIOMETRIC_ERROR.name)
                            -> finishBiometricSetup(false, false)
                        // The same acknowledgement in the login flow goes on to fetch the customer
                        // status instead.
                        ViewUtils.hasDialog(this@BaseEntryPointFragment, DialogType.BIOMETRIC_ERROR_FROM_LOGIN_FLOW.name)
                            -> finishBiometricSetup(false, true)
                    }
                }
                else -> finishBiometricSetup(
                    false,
                    ViewUtils.hasDialog(this@BaseEntryPointFragment, DialogType.BIOMETRIC_CONFIRM_LOGIN.name)
                )
            }
        }

        // Last step of routing: each FlowState maps to one navigation. For example, ResetState
        // opens identification at the ID card upload step, and BooleanState(flag) starts the
        // splash screen with FlagRedirect(flag).
        baseEntryPointViewModel.resultState.observe(this.viewLifecycleOwner, EventObserver<FlowState> { state ->
            when (state) {
                is ViewModelDefaults -> transitToMasterTop()
                is IdVerifyState ->
                    actionGoToIdentification(verifyInfo = state.idVerifyInfo)
                is ResetState ->
                    actionGoToIdentification(transitToIdCardUpload = true)
                is BooleanState -> transitToEkyc(state.flag)
                is CustomerErrorState ->
                    showCustomerErrorDialog()
                else -> Unit
            }
        })

        // Turns the fetched status into a FlowState and posts it to resultState instead of
        // navigating directly, so all navigation goes through the observer above. A value that is
        // not a CustomerStatus gives a null pattern and falls into the empty else branch. For
        // example, PendingState and ClosedState both post CustomerErrorState, which shows the
        // status error dialog.
        baseEntryPointViewModel.customerState.observe(this.viewLifecycleOwner) { customerStatus ->
            when (val patternType = (customerStatus as? CustomerStatus)?.toPatternType()) {
                is IdleState -> baseEntryPointViewModel.resultState
                    .postValue(ValueBox(BooleanState(false)))
                is ReadyState -> baseEntryPointViewModel.resultState
                    .postValue(ValueBox(BooleanState(true)))
                is NationalitySelectedState ->
                    baseEntryPointViewModel.resultState
                        .postValue(
                            ValueBox(
                                IdVerifyState(
                                    IdVerifyInfo(
                                        reRequest = patternType.enabled,
                                        nationalityCode = patternType.nationality
                                    )
                                )
                            )
                        )
                is ErrorOnlyState -> baseEntryPointViewModel.resultState
                    .postValue(ValueBox(ResetState.INSTANCE))
                is PendingState, is ClosedState ->
                    baseEntryPointViewModel.resultState.postValue(ValueBox(CustomerErrorState))
                is OpenState -> baseEntryPointViewModel.resultState
                    .postValue(ValueBox(ViewModelDefaults.INSTANCE))
                else -> {
                    // Do nothing
                }
            }
        }

        baseEntryPointViewModel.loadingState.observe(this.viewLifecycleOwner) { isShowing ->
            when {
                // The isAdded check stops a second show while the single lazy dialog is already on
                // screen. Dismissal uses the state-loss variant so it does not throw after state
                // has been saved.
                isShowing -> {
                    if (!loadingDialogFragment.isAdded) {
                        loadingDialogFragment.show(childFragmentManager, null)
                    }
                }
                else -> loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        // API errors from the view model use the same dialog that shows web auth errors in
        // onActivityResult.
        baseEntryPointViewModel.errorState.observe(this.viewLifecycleOwner, EventObserver<ApiException> {
            apiExceptionDialog.show(it)
        })
    }

    /**
     * Every parameter has a default, so callers pass only the argument that applies, for example
     * transitToIdCardUpload = true.
     */
    abstract fun actionGoToIdentification(
        verifyInfo: IdVerifyInfo? = null,
        authorization: String? = null,
        transitToIdCardUpload: Boolean = false
    )

    /**
     * Handles results from the web auth screens. A non-OK result with request code 3000 shows the
     * login biometric confirmation again. Every other non-OK result, and an OK result without
     * data, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            // 結果がOKでない場合もログイン時の確認ダイアログを表示する
            if (requestCode == 3000) {
                showConfirmDialog(DialogType.BIOMETRIC_CONFIRM_LOGIN.name)
            }
            return
        }
        if (data == null) return

        // The cast gives null for a missing extra or one of another type, and no branch matches
        // null, so such results are ignored.
        val response = data.getSerializableExtra(WebAuthConstants.RESULT_KEY) as? WebAuthResponse
        when (response) {
            is WebAuthResponse.EntryPointAuthSuccess.Login -> {
                // Recorded before the flow continues, so that if the later status fetch ends in
                // CustomerErrorState, the error dialog names the identity verification page.
                transitCustomerErrorType = TransitCustomerErrorType.ERROR_CODE5

                // 指紋認証確認
                when {
                    // When biometrics are not available, the confirmation step is skipped and the
                    // status is fetched directly.
                    biometricHelper.isBiometricAvailable() -> showConfirmDialog(DialogType.BIOMETRIC_CONFIRM_LOGIN.name)
                    else -> fetchCustomerStatus()
                }
            }
            is WebAuthResponse.EntryPointAuthSuccess.CreateAccount -> {
                when {
                    biometricHelper.isBiometricAvailable() -> showConfirmDialog(DialogType.BIOMETRIC_CONFIRM_CREATE_ACCOUNT.name)
                    else -> {
                        // Same steps as the non-login branch of finishBiometricSetup, but the
                        // stored biometric preference is left untouched.
                        AnalyticsTracker.instance?.logEvent(MemberRegistrationComplete.INSTANCE)
                        findNavController().navigate(toCreateAccountCompleteNavigationId)
                    }
                }
            }
            is WebAuthResponse.SimpleAuthSuccess.NoUpGradeToken -> {
                // Biometrics are stored as enabled, and the login path continues with the status
                // fetch.
                finishBiometricSetup(true, true)
            }
            is WebAuthResponse.ResultError -> {
                apiExceptionDialog.show(response.error)
            }
        }
    }

    /**
     * The tag is how later code recognizes which prompt was answered, since the dialog-state
     * observer matches it through ViewUtils.hasDialog. The message uses the switch-off text as its
     * format argument.
     */
    protected fun showConfirmDialog(dialogTag: String) {
        val message = getString(R.string.use_fingerprint_page_dialog_message,
            getString(R.string.switch_off_fingerprint_text))
        val positive = getString(R.string.use_fingerprint_page_dialog_positive_btn)
        val negative = getString(R.string.use_fingerprint_page_dialog_negative_btn)

        SimpleDialogFragment.show(
            null,
            message,
            positive,
            negative,
            null,
            false,
            childFragmentManager,
            dialogTag
        )
    }

    /**
     * 指紋認証を終了する
     * @param isAuthSuccess 認証結果
     * @param isLogin ログイン処理かどうか
     */
    protected fun finishBiometricSetup(isAuthSuccess: Boolean, isLogin: Boolean) {
        // 指紋認証の設定
        preferences.writeBoolean(StorageKey.USE_BIOMETRIC_AUTH, isAuthSuccess)
        // 指紋認証後の処理
        if (isLogin) {
            // Login: the preference is written first, then routing continues through the customer
            // status fetch.
            fetchCustomerStatus()
        } else {
            AnalyticsTracker.instance?.logEvent(MemberRegistrationComplete.INSTANCE)
            // Account creation: logs registration completion and navigates to the destination the
            // subclass provides.
            findNavController().navigate(toCreateAccountCompleteNavigationId)
        }
    }

    /**
     * Supplied by subclasses; transitToMasterTop passes it into the home intent.
     */
    protected abstract val toHomeArgs: HomeArgs

    /**
     * Destination shown after an account is created, whether or not biometric setup ran.
     */
    protected abstract val toCreateAccountCompleteNavigationId: Int

    /**
     * 生体認証リクエスト作成
     */
    private fun authenticateBiometricPrompt() {
        // Used only after the account-creation confirmation. Success and user cancellation both
        // finish setup with isLogin false.
        ViewUtils.authenticateBiometricPrompt(this, object :
            BiometricPrompt.AuthenticationCallback() {

            // Only the first error callback for this prompt shows a dialog or finishes setup;
            // later errors are ignored.
            var hasAuthenticationError = false

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (hasAuthenticationError) return

                this.hasAuthenticationError = true

                // Cancel and the negative button count as declining and finish setup without
                // biometrics. Any other error shows the BIOMETRIC_ERROR dialog, and its
                // acknowledgement is handled in the dialog-state observer.
                when (errorCode) {
                    // 指紋認証キャンセル
                    BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                        finishBiometricSetup(false, false)
                    else -> {
                        val message = getString(R.string.use_fingerprint_page_biometric_error)
                        val positive = getString(R.string.use_fingerprint_page_biometric_error_positive_btn)

                        SimpleDialogFragment.show(
                            null,
                            message,
                            positive,
                            null,
                            null,
                            false,
                            childFragmentManager,
                            DialogType.BIOMETRIC_ERROR.name
                        )
                    }
                }
            }

            // Stores biometrics as enabled and goes to the account completion screen.
            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                // 指紋認証の成功
                finishBiometricSetup(true, isLogin = false)
            }

        })
    }

    /**
     * 顧客ステータスエラーダイアログ表示
     */
    private fun showCustomerErrorDialog() {
        // Only ERROR_CODE5 supplies specific text. When no login has set the type, the placeholder
        // in the message is filled with nothing.
        val errorTypeText = when (transitCustomerErrorType) {
            TransitCustomerErrorType.ERROR_CODE5 -> getString(R.string.identity_verification_page)
            else -> ""
        }
        val message = getString(R.string.dialog_status_error_text, errorTypeText)
        val positive = getString(R.string.dialog_ok)

        SimpleDialogFragment.show(
            null, message, positive, null, null, false, childFragmentManager,
            DialogType.CUSTOMER_STATUS_ERROR.name
        )
    }

    /**
     * 身分証のOCRへ遷移させる
     */
    private fun transitToEkyc(flag: Boolean) {
        requireContext().run {
            // FlagRedirect carries the flag from BooleanState, which is true for ReadyState and
            // false for IdleState. Unlike transitToMasterTop, this does not finish the current
            // activity.
            this@BaseEntryPointFragment.startActivity(SplashActivity.createSplashIntent(this, FlagRedirect(flag)))
        }

        // 画面遷移アニメーションを無効化する
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * トップ画面へ遷移させる
     */
    private fun transitToMasterTop() {
        // Does nothing while the fragment is detached. Home is started before finish so the
        // entry-point activity closes behind it, with the transition animation turned off.
        activity?.let {
            it.startActivity(SplashActivity.createHomeIntent(it, toHomeArgs))
            it.overridePendingTransition(0, 0)
            it.finish()
        }
    }

    /**
     * Navigates within the graph, then finishes the hosting activity with its animation turned
     * off.
     */
    fun transitPresent(action: NavDirections) {
        findNavController().navigate(action)
        activity?.let {
            // アニメーションをなしにする
            it.overridePendingTransition(0, 0)
            it.finish()
        }
    }

    /**
     * Fetches the customer status; the customerState observer turns it into the next screen.
     */
    fun fetchCustomerStatus() {
        val viewModel = baseEntryPointViewModel
        // Runs in the view model's scope, so the fetch is cancelled only when that view model is
        // cleared, not when this view is destroyed.
        viewModel.viewModelScope.launch { ValueFetchTask(viewModel).run() }
    }

    /** The customer may not use the service now (suspended, quit or under identity review). */
    object CustomerErrorState : FlowState()

    /**
     * The names double as the fragment tags passed to SimpleDialogFragment.show and matched by
     * ViewUtils.hasDialog, so renaming a constant changes its tag.
     */
    enum class DialogType {
        BIOMETRIC_CONFIRM_LOGIN, BIOMETRIC_CONFIRM_CREATE_ACCOUNT,
        CUSTOMER_STATUS_ERROR, BIOMETRIC_ERROR, BIOMETRIC_ERROR_FROM_LOGIN_FLOW
    }
}
