/*
 * Turns an ApiException into a DialogType and shows a matching dialog in the host fragment's child
 * fragment manager, using the type's name as the fragment tag. Button presses come back as strings
 * through the activity-scoped SimpleDialogViewModel.extraState, and each observer first checks
 * that its own tagged dialog is still present, so a press on another dialog sharing that LiveData
 * does not trigger it. Depending on the type, a press restarts SplashActivity, starts a splash,
 * home, id-verify or forced-stop intent, finishes the SDK, clears the session, or refetches
 * customer status through APIExceptionDialogViewModel. For customer-status errors, the view-model
 * observers are bound first so that loading, redirect, logout and further exception events from
 * the fetch are handled here. show and showForMasterTop return false when the exception maps to no
 * type or to a type that is only shown through its dedicated method, and leave handling to the
 * caller.
 */
package jp.caldato.sdk.android.ui.view.dialog

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.caldato.core.android.event.EventObserver
import app.ui2.SdkFinisher
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.ui.ForcedStopActivity
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import app.logging.screen.DefaultScreenRedirect
import app.logging.screen.FlagRedirect
import app.logging.screen.SecondDefaultScreenRedirect
import app.storage.StorageKey
import jp.caldato.sdk.android.ui.view.dialog.model.APIExceptionDialogViewModel
import app.logging.screen.FourthDefaultScreenRedirect

/**
 * API 例外の種類に応じたエラーダイアログを表示する.
 */
class APIExceptionDialog(
    private val fragment: Fragment
) : SimpleDialogFragment(), SdkFinisher {

    /**
     * Scoped to the fragment's activity via the owner producer, so this instance is the one the
     * dialogs write their pressed-button string into. Being a delegate, it is resolved on first
     * use and needs the fragment to be attached to an activity by then.
     */
    private val simpleDialogViewModel by fragment.viewModels<SimpleDialogViewModel>({ fragment.requireActivity() })
    /**
     * A single instance is reused for every loading toggle, which is why the loading observer
     * checks isAdded before showing it again.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    /**
     * Also activity-scoped; it supplies sessionRepository for clearLogout and the customer-status
     * fetch whose events are bound in bindViewModelForCustomerStatusIncorrect.
     */
    private val viewModel by fragment.viewModels<APIExceptionDialogViewModel>({ fragment.requireActivity() })

    // region - Types
    enum class DialogType {
        // Each entry's name doubles as the fragment tag of its dialog, and hasApiExceptionDialog
        // scans every entry, so a new entry's tag is counted there automatically.
        SYSTEM_ERROR,
        WHOLE_SYSTEM_MAINTENANCE,
        CUSTOMER_REGISTRATION_MAINTENANCE,
        LOGIN_MAINTENANCE,
        PASSWORD_RESET_MAINTENANCE,
        PASSCODE_RESET_MAINTENANCE,
        PHONE_NUMBER_CHANGE_MAINTENANCE,
        FUND_TRANSFER_ACCOUNT_REGISTRATION_MAINTENANCE,
        ACCOUNT_REGISTRATION_MAINTENANCE,
        DEPOSIT_MAINTENANCE,
        WITHDRAWAL_MAINTENANCE,
        REMITTANCE_MAINTENANCE,
        RID_LINK_MAINTENANCE,
        GIFT_CODE_MAINTENANCE,
        AUTHENTICATION_ERROR,
        AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_LOGIN,
        AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_MASTER_TOP,
        CUSTOMER_STATUS_INCORRECT,
        NETWORK_ERROR,
        FORCED_STOP,
        SIMPLE_AUTH_ERROR,
        DEVICE_CODE_SYSTEM_ERROR,
        FAILED_TO_GET_TERMS_OF_SERVICE_ERROR,
        UNEXPECTED_ERROR,
        FINISH_SDK_CHECK_ERROR,
    }
    // endregion

    // region - Methods
    fun hasApiExceptionDialog(): Boolean = enumValues<DialogType>().any { isDialogShown(it.name) }

    /**
     * True if either token-expired dialog is currently found in the child fragment manager,
     * letting a caller check before raising another session dialog.
     */
    fun hasAuthenticationTokenExpiredErrorDialog(): Boolean =
        listOf(
                DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_LOGIN,
                DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_MASTER_TOP
        ).any { isDialogShown(it.name) }

    /**
     * Returns true when a dialog was shown or a status fetch was started, and false when the
     * caller still has to handle the exception.
     */
    fun show(exception: ApiException): Boolean = showDialog(exception, false)

    /**
     * Same as show, except that CUSTOMER_STATUS_INCORRECT starts a status fetch instead of showing
     * its dialog; no other branch reads the flag.
     */
    fun showForMasterTop(exception: ApiException): Boolean = showDialog(exception, true)

    /**
     * Resolves the type once through getDialogType and branches on it. For example,
     * ApiException.Timeout maps to SYSTEM_ERROR, shows the no-retry system error dialog and
     * returns true, while ApiException.Maintenance maps to null and returns false.
     */
    private fun showDialog(exception: ApiException, needToTransitStateForMasterTop: Boolean): Boolean {
        return when (val dialogType = getDialogType(exception)) {
            DialogType.SYSTEM_ERROR -> {
                // Always passes false, so this path shows the plain OK dialog with no observer,
                // even when called from showForMasterTop.
                showSystemError(false)
                true
            }

            // 全システムメンテナンス
            DialogType.WHOLE_SYSTEM_MAINTENANCE -> {
                // Uses the version-up strings with OK only; finishSdkCheckObserver finishes the
                // SDK when OK is pressed while this tag is present.
                showWithExtraState(
                        finishSdkCheckObserver,
                        R.string.coin_plus_dialog_version_up_title,
                        R.string.coin_plus_dialog_version_up_message,
                        R.string.coin_plus_dialog_version_up_ok,
                        tag = dialogType.toString()
                )

                true
            }
            DialogType.CUSTOMER_REGISTRATION_MAINTENANCE -> {
                // A plain dialog with no observer attached, so pressing its button triggers
                // nothing in this class; the maintenance branches below follow the same pattern
                // with their own strings.
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_customer_registration_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_customer_registration_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_customer_registration_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.LOGIN_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_login_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_login_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_login_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.PASSWORD_RESET_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_password_reset_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_password_reset_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_password_reset_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.PASSCODE_RESET_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_passcode_reset_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_passcode_reset_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_passcode_reset_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.PHONE_NUMBER_CHANGE_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_phone_number_change_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_phone_number_change_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_phone_number_change_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.FUND_TRANSFER_ACCOUNT_REGISTRATION_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_button),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.ACCOUNT_REGISTRATION_MAINTENANCE -> {
                // Reuses the fund-transfer title, message and button strings, so it looks the same
                // as FUND_TRANSFER_ACCOUNT_REGISTRATION_MAINTENANCE and differs only in its tag.
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_fund_transfer_maintenance_button),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.DEPOSIT_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_deposit_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_deposit_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_deposit_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.WITHDRAWAL_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_withdrawal_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_withdrawal_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_withdrawal_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.REMITTANCE_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_remittance_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_remittance_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_remittance_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.RID_LINK_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_rid_link_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_rid_link_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_rid_link_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.GIFT_CODE_MAINTENANCE -> {
                SimpleDialogFragment.show(
                        fragment.getString(R.string.coin_plus_dialog_gift_code_maintenance_title),
                        fragment.getString(R.string.coin_plus_dialog_gift_code_maintenance_message),
                        fragment.getString(R.string.coin_plus_dialog_gift_code_maintenance_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )
                true
            }
            DialogType.AUTHENTICATION_ERROR -> {
                // Message and OK only, with no title. The session is cleared only later, in
                // authenticationErrorObserver, when OK is pressed.
                showWithExtraState(
                        authenticationErrorObserver,
                        messageRes = R.string.coin_plus_dialog_session_error_message,
                        positiveRes = R.string.coin_plus_dialog_session_error_ok,
                        tag = dialogType.toString()
                )
                true
            }
            DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_LOGIN -> {
                // The session is cleared before the dialog appears, so tokenExpiredLoginObserver
                // only has to navigate to the splash screen.
                clearLogout()

                showWithExtraState(
                        tokenExpiredLoginObserver,
                        messageRes = R.string.coin_plus_dialog_session_error_message,
                        positiveRes = R.string.coin_plus_dialog_session_error_ok,
                        tag = dialogType.toString()
                )
                true
            }
            DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_MASTER_TOP -> {
                // Does not clear the session; on OK, tokenExpiredMasterTopObserver opens the home
                // intent instead of the splash redirect.
                showWithExtraState(
                        tokenExpiredMasterTopObserver,
                        messageRes = R.string.coin_plus_dialog_authentication_token_expired_message,
                        positiveRes = R.string.coin_plus_dialog_authentication_token_expired_ok,
                        tag = dialogType.toString()
                )
                true
            }
            DialogType.CUSTOMER_STATUS_INCORRECT -> {
                // Bound before either path below, so events from fetchCustomerStatus, whether
                // started now or after the OK press, reach the observers.
                bindViewModelForCustomerStatusIncorrect()

                if (needToTransitStateForMasterTop) {
                    // No dialog is shown on this path, but the branch still returns true because
                    // the fetch now handles the error.
                    viewModel.fetchCustomerStatus()
                } else {
                    // Title and OK only; pressing OK runs fetchCustomerStatus through
                    // customerStatusObserver.
                    showWithExtraState(
                            customerStatusObserver,
                            titleRes = R.string.coin_plus_dialog_status_error_title,
                            positiveRes = R.string.coin_plus_dialog_general_ok,
                            tag = dialogType.toString()
                    )
                }
                true
            }
            DialogType.NETWORK_ERROR -> {
                showNetworkError(false)
                true
            }
            DialogType.FORCED_STOP -> {
                // Captured by the new observer so that the forced-stop screen gets this
                // exception's message, which is null when there is no error response.
                val errorResponse = exception.errorResponse
                // The previous lambda is removed before the var is replaced; otherwise it would
                // stay registered alongside the new one and could fire with an older message.
                simpleDialogViewModel.extraState.removeObserver(forcedStopObserver)

                // Acts only on the positive button, and only while the FORCED_STOP tagged dialog
                // exists, passing the message under EXTRA_KEY_MESSAGE.
                forcedStopObserver = Observer { pressedButton ->
                    if (pressedButton == "positive_button" && isDialogShown(DialogType.FORCED_STOP.toString())) {
                        val intent = Intent(fragment.requireContext(), ForcedStopActivity::class.java)
                        intent.putExtra("EXTRA_KEY_MESSAGE", errorResponse?.message)
                        fragment.startActivity(intent)
                    }
                }
                simpleDialogViewModel.extraState.observe(fragment.viewLifecycleOwner, forcedStopObserver)

                // Calls SimpleDialogFragment directly instead of the private helper because the
                // freshly built observer was registered just above.
                SimpleDialogFragment.showWithExtraState(
                        fragment.getString(R.string.coin_plus_dialog_status_error_title),
                        positiveLabel = fragment.getString(R.string.coin_plus_dialog_general_ok),
                        fragmentManager = fragment.childFragmentManager,
                        tag = dialogType.toString()
                )
                true
            }
            DialogType.SIMPLE_AUTH_ERROR -> {
                // No title and no observer; it shows the generic system-error message with OK.
                SimpleDialogFragment.show(
                        null,
                        fragment.getString(R.string.error_message_system_error),
                        fragment.getString(R.string.coin_plus_dialog_general_ok),
                        null,
                        null,
                        false,
                        fragment.childFragmentManager,
                        dialogType.toString()
                )

                true
            }
            DialogType.UNEXPECTED_ERROR -> {
                // Shows a dialog tagged FINISH_SDK_CHECK_ERROR, not UNEXPECTED_ERROR, which is the
                // tag finishSdkCheckObserver checks.
                showFinishSdkCheckError()
                true
            }
            // getDialogType never returns these three types; their dialogs come only from
            // showDeviceCodeError, showFailedToGetTermsOfServiceError and showFinishSdkCheckError.
            DialogType.DEVICE_CODE_SYSTEM_ERROR -> false
            DialogType.FAILED_TO_GET_TERMS_OF_SERVICE_ERROR -> false
            DialogType.FINISH_SDK_CHECK_ERROR -> false
            // Reached for LengthRequired, Maintenance, Cancelled and any subclass getDialogType
            // does not list.
            null ->
                false
        }
    }

    /**
     * All observers are tied to the fragment's view lifecycle, so they stop receiving events once
     * that view is destroyed.
     */
    private fun bindViewModelForCustomerStatusIncorrect() {
        viewModel.loading.observe(fragment.viewLifecycleOwner, Observer<Boolean> { shouldShow ->
            if (shouldShow) {
                // Showing an instance that is already added would fail, so a second true value
                // while the dialog is up is ignored.
                if (!loadingDialogFragment.isAdded) {
                    // The loading dialog goes into the activity's fragment manager rather than the
                    // child one; nothing is shown if the fragment has no activity.
                    fragment.activity?.supportFragmentManager?.let { loadingDialogFragment.show(it, "loading") }
                }
            } else {
                // Dismissing with state loss allowed means a loading-off event that arrives after
                // state has been saved does not throw.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        // Throttled maps to CUSTOMER_STATUS_INCORRECT, so skipping it keeps a failed fetch from
        // reopening this same flow; other exceptions go back through show with the non-master-top
        // behavior.
        viewModel.apiExceptionEvent.observe(fragment.viewLifecycleOwner, EventObserver<ApiException> { exception ->
            if (exception !is ApiException.Throttled) show(exception)
        })
        viewModel.flagRedirectOffEvent.observe(fragment.viewLifecycleOwner, EventObserver<Boolean> {
            // The flag-off and flag-on events differ only in the FlagRedirect value passed to the
            // splash intent.
            val intent = SplashActivity.createSplashIntent(fragment.requireContext(), FlagRedirect(false))
            fragment.startActivity(intent)
            // A 0,0 pair turns off the activity transition animation; every redirect in this
            // method does the same.
            fragment.activity?.overridePendingTransition(0, 0)
        })
        viewModel.flagRedirectOnEvent.observe(fragment.viewLifecycleOwner, EventObserver<Boolean> {
            val intent = SplashActivity.createSplashIntent(fragment.requireContext(), FlagRedirect(true))
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(0, 0)
        })
        // The IdVerifyInfo carried by the event is handed straight to the id-verify intent.
        viewModel.idVerifyEvent.observe(fragment.viewLifecycleOwner, EventObserver<IdVerifyInfo> {
            val intent = SplashActivity.createIdVerifyIntent(fragment.requireContext(), it)
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(0, 0)
        })
        viewModel.secondDefaultScreenEvent.observe(fragment.viewLifecycleOwner, EventObserver<Boolean> {
            val intent = SplashActivity.createSplashIntent(fragment.requireContext(), SecondDefaultScreenRedirect.DEFAULT)
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(0, 0)
        })
        viewModel.logoutEvent.observe(fragment.viewLifecycleOwner, EventObserver<Boolean> {
            // The session is cleared before the splash redirect, matching the order in
            // authenticationErrorObserver.
            clearLogout()
            val intent = SplashActivity.createSplashIntent(fragment.requireContext(), DefaultScreenRedirect.DEFAULT)
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(0, 0)
        })
    }

    /**
     * Shared by the token-expired-to-login branch, authenticationErrorObserver and the logout
     * event, which all drop the session before or instead of redirecting.
     */
    private fun clearLogout() {
        // The secret key is cleared only when no encrypted access token is stored; the session is
        // always cleared.
        // The stored tokens and the in-memory session are cleared.
        viewModel.sessionRepository.clearSession()
    }

    /**
     * Offers retry and cancel buttons; systemErrorObserver restarts SplashActivity on retry and
     * finishes the SDK on cancel.
     */
    fun showDeviceCodeError() {
        showWithExtraState(
                systemErrorObserver,
                messageRes = R.string.error_message_system_error,
                positiveRes = R.string.coin_plus_dialog_retry_ok,
                negativeRes = R.string.coin_plus_dialog_retry_cancel,
                tag = DialogType.DEVICE_CODE_SYSTEM_ERROR.toString()
        )
    }

    /**
     * True gives a retry/cancel dialog wired to systemErrorObserver; false gives a plain OK dialog
     * with no observer. Both use the SYSTEM_ERROR tag, so the observer's tag check matches either
     * way.
     */
    fun showSystemError(needToTransitStateForMasterTop: Boolean) {
        val dialogType = DialogType.SYSTEM_ERROR

        if (needToTransitStateForMasterTop)
            showWithExtraState(
                    systemErrorObserver,
                    R.string.coin_plus_dialog_status_error_title,
                    positiveRes = R.string.coin_plus_dialog_retry_ok,
                    negativeRes = R.string.coin_plus_dialog_retry_cancel,
                    tag = dialogType.toString()
            )
        else
            showSimpleDialog(
                    titleRes = R.string.coin_plus_dialog_status_error_title,
                    positiveRes = R.string.coin_plus_dialog_status_error_ok,
                    tag = dialogType.toString()
            )
    }

    /**
     * The retry variant, which relies on systemErrorObserver for its button handling.
     */
    fun showSystemErrorRetryDialog() {
        showSystemError(true)
    }

    /**
     * Same split as showSystemError, but with a title and a message and the NETWORK_ERROR tag,
     * which systemErrorObserver also accepts.
     */
    fun showNetworkError(needToTransitStateForMasterTop: Boolean) {
        val dialogType = DialogType.NETWORK_ERROR

        if (needToTransitStateForMasterTop)
            showWithExtraState(
                    systemErrorObserver,
                    titleRes = R.string.coin_plus_dialog_network_error_title,
                    messageRes = R.string.coin_plus_dialog_network_error_message,
                    positiveRes = R.string.coin_plus_dialog_retry_ok,
                    negativeRes = R.string.coin_plus_dialog_retry_cancel,
                    tag = dialogType.toString()
            )
        else
            showSimpleDialog(
                    titleRes = R.string.coin_plus_dialog_network_error_title,
                    messageRes = R.string.coin_plus_dialog_network_error_message,
                    positiveRes = R.string.coin_plus_dialog_network_error_ok,
                    tag = dialogType.toString()
            )
    }

    /**
     * The retry variant, handled by systemErrorObserver.
     */
    fun showNetworkErrorRetryDialog() {
        showNetworkError(true)
    }

    /**
     * Message and OK only, with no observer, so the press has no follow-up here.
     */
    fun showFailedToGetTermsOfServiceError() {
        val dialogType = DialogType.FAILED_TO_GET_TERMS_OF_SERVICE_ERROR

        SimpleDialogFragment.show(
                message = fragment.getString(R.string.error_message_system_error),
                positiveLabel = fragment.getString(R.string.coin_plus_dialog_system_error_ok),
                fragmentManager = fragment.childFragmentManager,
                tag = dialogType.toString()
        )
    }

    /**
     * Also the path for UNEXPECTED_ERROR; OK finishes the SDK through finishSdkCheckObserver.
     */
    fun showFinishSdkCheckError() {
        val dialogType = DialogType.FINISH_SDK_CHECK_ERROR

        showWithExtraState(
                finishSdkCheckObserver,
                messageRes = R.string.coin_plus_dialog_finish_sdk_check_message,
                positiveRes = R.string.coin_plus_dialog_finish_sdk_check_ok,
                tag = dialogType.toString()
        )
    }

    /**
     * Resolves each resource id to a string, or to null when it is not given, and shows a dialog
     * whose presses are published through extraState.
     */
    private fun showWithExtraState(
        observer: Observer<String>? = null,
        titleRes: Int? = null,
        messageRes: Int? = null,
        positiveRes: Int? = null,
        negativeRes: Int? = null,
        tag: String
    ) {
        // The observer is removed and then re-added so it is bound to the current view lifecycle
        // owner. LiveData rejects observing an instance that is still attached to a different
        // owner, which could happen after the fragment's view is recreated.
        if (observer != null) {
            simpleDialogViewModel.extraState.removeObserver(observer)
            simpleDialogViewModel.extraState.observe(fragment.viewLifecycleOwner, observer)
        }
        SimpleDialogFragment.showWithExtraState(
                titleRes?.let { fragment.getString(it) },
                messageRes?.let { fragment.getString(it) },
                positiveRes?.let { fragment.getString(it) },
                negativeRes?.let { fragment.getString(it) },
                fragmentManager = fragment.childFragmentManager,
                tag = tag
        )
    }

    // observer は登録されない
    private fun showSimpleDialog(
        observer: Observer<String>? = null,
        titleRes: Int? = null,
        messageRes: Int? = null,
        positiveRes: Int? = null,
        tag: String
    ) {
        // The trailing arguments null, null and false match the inline SimpleDialogFragment.show
        // calls in showDialog.
        SimpleDialogFragment.show(
                titleRes?.let { fragment.getString(it) },
                messageRes?.let { fragment.getString(it) },
                positiveRes?.let { fragment.getString(it) },
                null,
                null,
                false,
                fragment.childFragmentManager,
                tag
        )
    }

    /**
     * 指定したタグのダイアログが表示されているかを返す.
     */
    fun isDialogShown(tag: String): Boolean {
        // True when the child fragment manager finds a fragment with this tag, whether or not it
        // is visible at the moment.
        return fragment.childFragmentManager.findFragmentByTag(tag)?.tag != null
    }

    /**
     * Combines the button string check with the tag presence check that each observer needs.
     */
    private fun isPressedPositiveButton(pressedButton: String, dialogType: DialogType): Boolean {
        return pressedButton == "positive_button" && isDialogShown(dialogType.toString())
    }
    // endregion

    // region - Observers
    private val systemErrorObserver = Observer<String> { extraState ->
        // Check whether the dialog as the source of this observer exists
        if (isDialogShown(DialogType.SYSTEM_ERROR.toString())
                || isDialogShown(DialogType.NETWORK_ERROR.toString())
                || isDialogShown(DialogType.DEVICE_CODE_SYSTEM_ERROR.toString())
        ) {
            // Shared by the SYSTEM_ERROR, NETWORK_ERROR and DEVICE_CODE_SYSTEM_ERROR retry
            // dialogs. Positive restarts only when the activity is a SplashActivity, negative
            // finishes the SDK, and any other string is ignored.
            when (extraState) {
                "positive_button" -> {
                    (fragment.activity as? SplashActivity)?.restart()
                }

                "negative_button" -> fragment.finishSdk()
            }
        }
    }

    /**
     * Only the positive button acts, and only while the AUTHENTICATION_ERROR dialog exists; the
     * session is cleared before the splash redirect.
     */
    private val authenticationErrorObserver = Observer<String> { extraState ->
        when (extraState) {
            "positive_button" -> {
                // CHECKS WHETHER THE DIALOG AS THE SOURCE OF THIS OBSERVER EXISTS
                if (isDialogShown(DialogType.AUTHENTICATION_ERROR.toString())) {
                    clearLogout()

                    val intent = SplashActivity.createSplashIntent(fragment.requireContext(), DefaultScreenRedirect.DEFAULT)
                    fragment.startActivity(intent)
                    fragment.activity?.overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * The session was already cleared when this dialog was shown, so this observer only redirects.
     */
    private val tokenExpiredLoginObserver = Observer<String> { pressedButton ->
        // CHECKS WHETHER THE DIALOG AS THE SOURCE OF THIS OBSERVER EXISTS
        if (isPressedPositiveButton(pressedButton, DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_LOGIN)) {
            val intent = SplashActivity.createSplashIntent(fragment.requireContext(), DefaultScreenRedirect.DEFAULT)
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Opens the home intent, without clearing the session, once OK is pressed on the master-top
     * token dialog.
     */
    private val tokenExpiredMasterTopObserver = Observer<String> { pressedButton ->
        // CHECKS WHETHER THE DIALOG AS THE SOURCE OF THIS OBSERVER EXISTS
        if (isPressedPositiveButton(pressedButton, DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_MASTER_TOP)) {
            val intent = SplashActivity.createHomeIntent(fragment.requireContext())
            fragment.startActivity(intent)
            // Unlike the other redirects, a fixed non-zero enter and exit animation pair is passed
            // here.
            fragment.activity?.overridePendingTransition(2130771997, 2130772001)
        }
    }

    /**
     * A var, because the FORCED_STOP branch swaps in a new lambda for each exception. The initial
     * no-op gives the first removeObserver call a valid instance.
     */
    private var forcedStopObserver: Observer<String> = Observer { }

    /**
     * Both the WHOLE_SYSTEM_MAINTENANCE and FINISH_SDK_CHECK_ERROR dialogs use this observer, so
     * the presence of either tag allows the SDK to finish.
     */
    private val finishSdkCheckObserver: Observer<String> = Observer { extraState ->
        val isShown = isDialogShown(DialogType.WHOLE_SYSTEM_MAINTENANCE.toString())
                || isDialogShown(DialogType.FINISH_SDK_CHECK_ERROR.toString())

        // Only the positive button is handled; other strings are ignored.
        when (extraState) {
            "positive_button" -> {
                if (isShown) fragment.finishSdk()
            }
        }
    }

    /**
     * Pressing OK starts a new status fetch, whose results go to the observers bound in
     * bindViewModelForCustomerStatusIncorrect.
     */
    private val customerStatusObserver = Observer<String> { extraState ->
        when (extraState) {
            "positive_button" -> {
                // CHECKS WHETHER THE DIALOG AS THE SOURCE OF THIS OBSERVER EXISTS
                if (isDialogShown(DialogType.CUSTOMER_STATUS_INCORRECT.toString())) {
                    viewModel.fetchCustomerStatus()
                }
            }
        }
    }
    // endregion

    // region - Helpers
    companion object {
        /**
         * Checks the subclasses in order and returns the first match. Several subclasses share a
         * type, for example Unknown, Timeout and Network all give SYSTEM_ERROR, and four
         * subclasses give AUTHENTICATION_ERROR. LengthRequired, Maintenance, Cancelled and any
         * unlisted subclass give null, which showDialog treats as unhandled.
         */
        fun getDialogType(e: ApiException): DialogType? =
            when (e) {
                is ApiException.Unknown -> DialogType.SYSTEM_ERROR
                is ApiException.Timeout -> DialogType.SYSTEM_ERROR
                is ApiException.BadRequest -> DialogType.WHOLE_SYSTEM_MAINTENANCE
                is ApiException.Unauthorized -> DialogType.CUSTOMER_REGISTRATION_MAINTENANCE
                is ApiException.PaymentRequired -> DialogType.LOGIN_MAINTENANCE
                is ApiException.Forbidden -> DialogType.PASSWORD_RESET_MAINTENANCE
                is ApiException.NotFound -> DialogType.PASSCODE_RESET_MAINTENANCE
                is ApiException.MethodNotAllowed -> DialogType.PHONE_NUMBER_CHANGE_MAINTENANCE
                is ApiException.NotAcceptable -> DialogType.FUND_TRANSFER_ACCOUNT_REGISTRATION_MAINTENANCE
                is ApiException.ProxyAuthRequired -> DialogType.ACCOUNT_REGISTRATION_MAINTENANCE
                is ApiException.RequestTimeout -> DialogType.DEPOSIT_MAINTENANCE
                is ApiException.Conflict -> DialogType.WITHDRAWAL_MAINTENANCE
                is ApiException.Gone -> DialogType.REMITTANCE_MAINTENANCE
                is ApiException.PreconditionFailed -> DialogType.RID_LINK_MAINTENANCE
                is ApiException.UriTooLong -> DialogType.GIFT_CODE_MAINTENANCE
                is ApiException.LengthRequired -> null
                is ApiException.ExpectationFailed, is ApiException.UnsupportedMediaType, is ApiException.ServiceUnavailable, is ApiException.GatewayTimeout -> DialogType.AUTHENTICATION_ERROR
                is ApiException.RangeNotSatisfiable -> DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_LOGIN
                is ApiException.ServerError -> DialogType.AUTHENTICATION_TOKEN_EXPIRED_ERROR_TRANSIT_TO_MASTER_TOP
                is ApiException.Throttled -> DialogType.CUSTOMER_STATUS_INCORRECT
                is ApiException.Maintenance -> null
                is ApiException.Offline -> DialogType.UNEXPECTED_ERROR
                is ApiException.Cancelled -> null
                is ApiException.Validation -> DialogType.NETWORK_ERROR
                is ApiException.Network -> DialogType.SYSTEM_ERROR
                is ApiException.Parse -> DialogType.FORCED_STOP
                is ApiException.Decryption -> DialogType.SIMPLE_AUTH_ERROR
                else -> null
            }
    }
    // endregion
}
