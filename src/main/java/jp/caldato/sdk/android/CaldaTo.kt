/*
 * Serves as the public entry point of an Android SDK: the host app calls init with a Context, then
 * start to open the SDK screen or getUserStatus to learn the current user's status. start requires
 * init to have run, stores the foreign unique key, checks client info and then license state, and
 * either launches SplashActivity or ends at once through finish with an error. finish resets the
 * charge session, blanks the stored key, hands the result to the one stored CaldaToListener and
 * drops it, so each start is answered at most once. toCaldaToUserStatusResult maps an account
 * status state onto the public result types declared here.
 */
package jp.caldato.sdk.android

import app.account.state.CustomerStatusState
import app.account.state.SuccessState
import app.account.state.ErrorState as AccountErrorState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.callback.ClientCallbackHolder
import app.customer.api.ServiceGateway
import app.caldato.CaldaToUserStatusTask
import app.caldato.EmptyState
import app.caldato.ErrorState
import core.CoreSettings
import environment.Environments
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.sdk.android.domain.usecase.UseCaseException
import jp.caldato.sdk.android.domain.usecase.UseCaseFailure
import jp.caldato.sdk.android.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import clientinfo.ClientInfoFailure
import clientinfo.ClientInfoResults
import license.LicenseRepository
import logging.ErrorReporter
import app.caldato.support.NetworkUtils
import sdkstate.LicenseErrorState
import app.payment.ChargeSessionManager
import app.caldato.support.SseServiceHolder
import startup.StartUseCase
import app.storage.SecurePreferences
import app.storage.StorageKey

/**
 * Keeps this object and its public names intact under code shrinking, since host apps call it by
 * name.
 */
@Keep
object CaldaTo {

    const val LOG_TAG = "Coin+ SDK"

    /**
     * Name of the private SharedPreferences file that finish opens on the owner application
     * context.
     */
    const val PREFS_NAME = "coin_plus_preferences"

    // Alias of the key in the Android KeyStore
    const val KEY_STORE_ALIAS_NAME = "coin_plus_sdk_alias"

    @Keep
    interface CaldaToListener {
        /**
         * Call the method when Coin+ screen closed
         *
         * @param error Error information (if null, then there is no error)
         */
        fun onComplete(error: CaldaToError?)
    }

    /**
     * Carries only a text to show; finish passes null instead of an instance when there is no
     * error.
     */
    @Keep
    class CaldaToError(val message: String)

    @Keep
    interface CaldaToUserStatusListener {
        /**
         * Call the method when user status detection finished
         *
         * @param result Either the success or failure result of user status detection
         */
        fun onComplete(result: CaldaToUserStatusResult)
    }

    /**
     * Coin+ user status response
     */
    @Keep
    sealed class CaldaToUserStatusResult {
        /**
         * User status response in case of success
         */
        @Keep
        data class Success(
            @Keep
            val status: UserStatus
        ) : CaldaToUserStatusResult()

        /**
         * User status response in case of failure
         */
        @Keep
        data class Error(
            @Keep
            val exception: UserStatusError
        ) : CaldaToUserStatusResult()
    }

    /**
     * Possible errors when retrieving user status from Coin+
     */
    @Keep
    sealed class UserStatusError(override val message: String) : Throwable() {
        @Keep
        data class InitializationError(
            override val message: String
        ) : UserStatusError(message)

        @Keep
        data class Timeout(
            override val message: String
        ) : UserStatusError(message)

        @Keep
        data class InternalServerError(
            override val message: String
        ) : UserStatusError(message)
    }

    /**
     * Coin+ user status
     */
    @Keep
    sealed class UserStatus {
        /**
         * Also returned as a success, not an error, for several failures listed in
         * toCaldaToUserStatusResult.
         */
        @Keep
        object NotLoggedIn : UserStatus()

        /**
         * Returned for any customer status other than active or identity-verification-suspended,
         * and for an UnsupportedMediaType failure.
         */
        @Keep
        object Forbidden : UserStatus()

        @Keep
        object Prepaid : UserStatus()

        @Keep
        object MoneyTransfer : UserStatus()

        @Keep
        object IdentityVerificationSuspended : UserStatus()
    }

    /**
     * Holds the listener of the latest start call; a new start replaces it, and finish clears it
     * after one callback.
     */
    private var completionListener: CaldaToListener? = null

    private var versionName: String = "1.10.0"

    @JvmStatic
    @JvmOverloads
    fun init(context: Context) {
        // start checks the flag this call sets, so it must run before any start, or start fails at
        // once with an error.
        SGCApplication.INSTANCE.initApplicationContext(context)
    }

    /**
     * Start Coin+ screen
     *
     * @param activity Activity
     * @param foreignUniqueKey Unique key
     * @param listener CaldaToListener interface
     */
    @JvmStatic
    @JvmOverloads
    fun start(activity: Activity, foreignUniqueKey: String?, listener: CaldaToListener? = null) {
        NetworkUtils.logMessage(ErrorReporter.logger, Log.INFO, LOG_TAG, "Coin+ SDK Ver.$versionName", null)
        // Stored before the init check so that an uninitialised call still reaches the listener
        // through finish.
        completionListener = listener

        if (!SGCApplication.INSTANCE.isInit) {
            val message = activity.getString(R.string.error_message_sdk_not_formatted)
            finish(CaldaToError(message))
            return
        }

        val context = activity.applicationContext
        // Loads client info here; the result decides whether the screen opens.
        val callbackHolder = ClientCallbackHolder(null as SecurePreferences?, 3)
        val licenseRepository = LicenseRepository()
        val sseNotificationService = SseServiceHolder.service
        val preferences = SecurePreferences()
        val startUseCase = StartUseCase(
            context,
            callbackHolder,
            licenseRepository,
            preferences,
            ErrorReporter.INSTANCE,
            ServiceGateway(3),
            SGCApplication.INSTANCE,
            sseNotificationService
        )

        // Written before any check, so a failed start still leaves the key set until finish blanks
        // it.
        preferences.writeString(StorageKey.FOREIGN_UNIQUE_KEY, foreignUniqueKey)
        val sdkState = callbackHolder.loadClientInfo()
        // Client info is checked first and the license only if it passed, so a client info failure
        // hides any license error; either way the result is an ErrorState carrying a localized
        // message.
        val result = if (sdkState is ClientInfoFailure) {
            ErrorState(sdkState.errorMessage.getMessage(context))
        } else {
            val licenseState = licenseRepository.getLicenseState()
            if (licenseState is LicenseErrorState) {
                ErrorState(licenseState.errorMessage.getMessage(context))
            } else {
                // Safe to unwrap here because the ClientInfoFailure case was handled in the branch
                // above.
                val isCashRegisterChargeEnabled = ClientInfoResults.unwrap(sdkState).cashRegisterChargeAvailable
                // Stale merchant charge settings are dropped before they are fetched again
                preferences.remove(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG)
                preferences.remove(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME)
                // When cash register charge is available, the fresh setting is fetched in the
                // background and not awaited, so the splash screen can open before it arrives.
                if (isCashRegisterChargeEnabled) {
                    GlobalScope.launch {
                        startUseCase.updateCashRegisterChargeSetting()
                    }
                }
                // An invalid foreign unique key is only logged; start still goes on to open the
                // screen.
                if (!ClientInfoResults.unwrap(sdkState).foreignUniqueKeyValid) {
                    val message = context.getString(R.string.error_message_invalid_foreign_unique_key)
                    ErrorReporter.logger.error(LOG_TAG, message)
                }
                // EmptyState means every check passed and the screen should be shown.
                EmptyState.INSTANCE
            }
        }

        // result can only be one of these two types, as built above.
        when (result) {
            is EmptyState -> {
                Intent(activity, SplashActivity::class.java).apply {
                    // If SplashActivity is already in the task, the activities above it are closed
                    // and that instance is reused rather than stacking a second one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity.startActivity(this)
                    // Replaces the default transition with a fade for both the incoming and
                    // outgoing screen.
                    activity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
                }
            }
            is ErrorState -> {
                val message = result.errorMessage
                // No screen is opened on error; the listener learns of the failure straight away.
                finish(CaldaToError(message))
            }
        }
    }

    /**
     * Start Coin+ screen
     *
     * @param fragment Fragment
     * @param foreignUniqueKey Unique key
     * @param listener CaldaToListener interface
     */
    @JvmStatic
    @JvmOverloads
    fun start(fragment: Fragment, foreignUniqueKey: String?, listener: CaldaToListener? = null) {
        // Uses the host activity of the fragment; requireActivity throws if the fragment is not
        // attached.
        start(fragment.requireActivity(), foreignUniqueKey, listener)
    }

    /**
     * Start Coin+ user status detection
     *
     * @param activity Activity
     * @param listener CaldaToUserStatusListener interface
     */
    @JvmStatic
    fun getUserStatus(activity: Activity, listener: CaldaToUserStatusListener) {
        // Returns at once; the task runs on the main thread and reports through the listener when
        // it ends.
        GlobalScope.launch(Dispatchers.Main) {
            CaldaToUserStatusTask(listener, activity).run()
        }
    }

    /**
     * Start Coin+ user status detection
     *
     * @param fragment Fragment
     * @param listener CaldaToUserStatusListener interface
     */
    @JvmStatic
    fun getUserStatus(fragment: Fragment, listener: CaldaToUserStatusListener) {
        getUserStatus(fragment.requireActivity(), listener)
    }

    /**
     * Clears the stored foreign unique key and the session, then notifies the completion listener.
     */
    internal fun finish(error: CaldaToError? = null) {
        // Without init the cleanup is skipped but the listener is still notified below.
        if (SGCApplication.INSTANCE.isInit) {
            val applicationContext = SGCApplication.INSTANCE.applicationContext
            val preferences = SecurePreferences()
            val sseNotificationService = SseServiceHolder.service
            // Fails if the core has not been configured yet
            val ownerApplicationContext = CoreSettings.ownerApplicationContext
            CoreSettings.config
            Environments.current
            ownerApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            APIService.default()
            if (SGCApplication.INSTANCE.isInit) {
                // Ends the current charge session and blanks the foreign unique key so a later
                // start begins fresh.
                ChargeSessionManager.instance.reset()
                preferences.writeString(StorageKey.FOREIGN_UNIQUE_KEY, "")
            }
        }

        // Notifies first and then clears, so a second finish with no new start calls no one.
        completionListener?.onComplete(error)

        completionListener = null
    }

    @JvmStatic
    fun getVersionName(): String {
        return versionName
    }

    /**
     * Coin+ toCaldaToUserStatusResult.
     */
    fun CustomerStatusState.toCaldaToUserStatusResult(context: Context): CaldaToUserStatusResult {
        // Only a SuccessState or an AccountErrorState yields a result; each maps to a success or
        // error as traced below.
        return when (this) {
            is SuccessState -> {
                // Example: an ACTIVE customer with value type PREPAID yields Success(Prepaid), and
                // SUSPENDED_VERIFYING_IDENTITY yields IdentityVerificationSuspended whatever the
                // value type.
                val status = when (customerStatus.customerStatus) {
                    GetCustomerStatusResponse.CustomerStatus.SUSPENDED_VERIFYING_IDENTITY -> {
                        UserStatus.IdentityVerificationSuspended
                    }
                    GetCustomerStatusResponse.CustomerStatus.ACTIVE -> {
                        when (customerStatus.valueType) {
                            GetCustomerStatusResponse.ValueType.PREPAID -> {
                                UserStatus.Prepaid
                            }
                            GetCustomerStatusResponse.ValueType.MONEY_TRANSFER -> {
                                UserStatus.MoneyTransfer
                            }
                        }
                    }
                    else -> {
                        UserStatus.Forbidden
                    }
                }
                CaldaToUserStatusResult.Success(status)
            }
            is AccountErrorState -> {
                // Branches are tried in order and the first match wins, so a type matched here is
                // never reached by a later branch.
                when (val exception = exception) {
                    is UseCaseFailure,
                    is ApiException.RangeNotSatisfiable,
                    is ApiException.ServiceUnavailable,
                    is ApiException.GatewayTimeout -> {
                        // These failures are reported to the host as a successful NotLoggedIn
                        // status, not as an error.
                        CaldaToUserStatusResult.Success(UserStatus.NotLoggedIn)
                    }
                    is ApiException.UnsupportedMediaType -> {
                        CaldaToUserStatusResult.Success(UserStatus.Forbidden)
                    }
                    is ApiException.Validation -> {
                        val message = context.getString(R.string.error_message_customer_status_timeout)
                        CaldaToUserStatusResult.Error(UserStatusError.Timeout(message))
                    }
                    is UseCaseException -> {
                        // A UseCaseException without a message yields an InitializationError with
                        // an empty text.
                        val message = exception.message ?: ""
                        CaldaToUserStatusResult.Error(UserStatusError.InitializationError(message))
                    }
                    else -> {
                        val message = context.getString(R.string.error_message_customer_status_internal_server_error)
                        CaldaToUserStatusResult.Error(UserStatusError.InternalServerError(message))
                    }
                }
            }
        }
    }
}
