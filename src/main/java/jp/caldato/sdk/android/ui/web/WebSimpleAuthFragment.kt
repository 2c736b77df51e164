/*
 * Runs a simple-authentication step inside a web-auth screen by turning status events from an
 * activity-scoped view model into UI actions: opening the auth URL, showing a biometric prompt,
 * navigating to PIN setup, showing dialogs, or finishing with success, error or cancel. Callbacks
 * from the base class (start, cancel, redirect, navigation result) are passed back to the view
 * model, which drives the next status. A dialog's positive button resumes the flow with either a
 * temporary token or an upgrade-token request, depending on which dialog is shown. Observers are
 * attached in onCreateView and detached in onDestroyView.
 */
package jp.caldato.sdk.android.ui.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import app.util.ViewUtils

internal class WebSimpleAuthFragment : BaseWebAuthFragment() {

    /**
     * Each constant's name is used as the fragment tag of its dialog, so the positive-button
     * handler can tell from hasDialog which dialog is open.
     */
    enum class DialogType {
        BIOMETRIC_LOCKOUT,
        PERMISSION_4PIN,
        RETRY
    }

    /**
     * Shared with the host activity, so its state outlives this fragment's view.
     */
    private val viewModel: WebSimpleAuthViewModel by activityViewModels()

    override fun onAuthStart() {
        viewModel.startAuth()
    }

    override fun onAuthCancelled() {
        viewModel.notifyAuthCancelled()
    }

    override fun onAuthRedirected(uri: Uri) {
        viewModel.notifyAuthRedirected(uri)
    }

    /**
     * The exception is ignored; any return from navigation, such as from PIN setup after
     * TransitPassCodeReset, asks the view model for the upgrade token again.
     */
    override fun onNavigationResult(exception: ApiException?) {
        viewModel.handleUpgradeToken()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before super.onCreateView is called at the end of this method.
        webAuthInterface = viewModel

        viewModel.apply {
            // Registered with the activity as lifecycle owner, so these observers outlive the
            // view; onDestroyView removes them, which keeps a recreated view from stacking
            // duplicate observers.
            shouldShowLoadingView.observe(requireActivity(), Observer { showLoading(it) })

            // A Standard request yields a success carrying the token only on AuthCompleted. On
            // NoUpGradeAuthCompleted, entry-point requests and Standard count as a cancel, while
            // AfterLogin, PasswordChange, PassCodeChange and BiometricPromptSettings succeed
            // without a token.
            statusEvent.observe(requireActivity(), EventObserver<SimpleAuthStatus> { result ->
                when (result) {
                    is SimpleAuthStatus.AuthStarted -> launchUrl(Uri.parse(result.url))
                    is SimpleAuthStatus.AuthCompleted -> when (result.webRequest) {
                        is WebAuthRequest.SimpleAuthRequest.Standard -> onResultSuccess(
                                WebAuthResponse.SimpleAuthSuccess.Standard(result.authenticationToken)
                        )
                        else -> viewModel.notifyAuthCancelled()
                    }
                    is SimpleAuthStatus.NoUpGradeAuthCompleted -> when (result.webRequest) {

                        is WebAuthRequest.EntryPointAuthRequest.CreateAccount,
                        is WebAuthRequest.EntryPointAuthRequest.Login,
                        is WebAuthRequest.SimpleAuthRequest.Standard -> viewModel.notifyAuthCancelled()

                        is WebAuthRequest.SimpleAuthRequest.AfterLogin,
                        is WebAuthRequest.SimpleAuthRequest.PasswordChange,
                        is WebAuthRequest.SimpleAuthRequest.PassCodeChange,
                        is WebAuthRequest.SimpleAuthRequest.BiometricPromptSettings -> onResultSuccess(WebAuthResponse.SimpleAuthSuccess.NoUpGradeToken)

                    }
                    is SimpleAuthStatus.BiometricStarted -> ViewUtils.authenticateBiometricPrompt(
                            this@WebSimpleAuthFragment,
                            object : BiometricPrompt.AuthenticationCallback() {
                                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                    // Only the two lockout codes show the locked dialog; every
                                    // other error, including a user cancel, falls back to the
                                    // temporary-token path.
                                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                            errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                                        SimpleDialogFragment.show(
                                                null,
                                                getString(R.string.cp_sdk_alert_biometrics_locked_title),
                                                getString(R.string.cp_sdk_alert_biometrics_locked_message),
                                                null,
                                                null,
                                                false,
                                                childFragmentManager,
                                                DialogType.BIOMETRIC_LOCKOUT.name
                                                                    )
                                    } else {
                                        viewModel.getTemporaryToken()
                                    }
                                }

                                // A passed biometric check goes on to the token upgrade.
                                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                    viewModel.handleUpgradeToken()
                                }
                            }
                    )
                    is SimpleAuthStatus.TransitPassCodeReset -> findNavController().navigate(R.id.action_global_pin_setup)
                    is SimpleAuthStatus.Show4PinPermissionDialog -> SimpleDialogFragment.show(
                            null,
                            getString(R.string.cp_sdk_alert_bioauth_failed_message),
                            getString(R.string.cp_sdk_alert_failed_retry),
                            null,
                            null,
                            false,
                            childFragmentManager,
                            DialogType.PERMISSION_4PIN.name
                                                                                             )
                    is SimpleAuthStatus.AuthCancelled -> finishCancel()
                    is SimpleAuthStatus.Error -> {
                        // The view model is told the authorization is over before the error is
                        // reported through the base class.
                        viewModel.onAuthorizationFinished()
                        onResultError(result.e)
                    }
                    is SimpleAuthStatus.RetryError -> SimpleDialogFragment.show(
                            null,
                            getString(R.string.cp_sdk_alert_failed_title),
                            getString(R.string.cp_sdk_alert_failed_netout),
                            null,
                            null,
                            false,
                            childFragmentManager,
                            DialogType.RETRY.name
                                                                               )
                }
            })

        }

        // The positive button of a dialog continues the flow that dialog belongs to
        simpleDialogViewModel.state.observe(requireActivity(), Observer<Any?> {
            // The PIN-permission and lockout dialogs are checked before RETRY, so if more than one
            // tagged dialog is present the temporary-token path is taken.
            if (it == "positive_button") {
                if (hasDialog(DialogType.PERMISSION_4PIN.name) || hasDialog(DialogType.BIOMETRIC_LOCKOUT.name)) {
                    viewModel.getTemporaryToken()
                } else if (hasDialog(DialogType.RETRY.name)) {
                    viewModel.handleUpgradeToken()
                }
            }
        })

        // Observers are set up first, then the base class builds and returns the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.apply {
            // removeObservers with the activity as owner drops every observer that owner holds on
            // these LiveData, not just the ones added here.
            shouldShowLoadingView.removeObservers(requireActivity())
            statusEvent.removeObservers(requireActivity())
        }

        simpleDialogViewModel.state.removeObservers(requireActivity())
    }
}
