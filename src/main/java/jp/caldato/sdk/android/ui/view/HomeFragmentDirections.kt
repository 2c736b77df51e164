/*
 * Builds the navigation requests that leave the home screen. Each nested data class pairs one
 * fixed action resource id with the typed arguments that action carries, and packs them into a
 * Bundle when the navigation library reads `arguments`. The companion factories are the entry
 * points callers use; they return the plain NavDirections interface and wrap the actions without
 * arguments in ActionOnlyNavDirections. Each object argument is stored as Parcelable or
 * Serializable, depending on which interface its class implements, under a string key that the
 * destination has to read back by the same name.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.Notification
import jp.caldato.core.android.model.SSENotificationType
import jp.caldato.core.android.model.Transaction
import jp.caldato.core.android.model.dto.PaymentCompleteDto
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.dto.PaymentQrDto
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

/**
 * Holds no state of its own; it only groups the action classes and the companion factories.
 */
class HomeFragmentDirections {
  data class ActionHomeToPaymentComplete(
    val params: PaymentCompleteDto,
    val paymentBeforeOperationBalance: String?
  ) : NavDirections {
    /**
     * The id is constant per class, so two instances with equal arguments are equal data objects
     * and lead to the same action.
     */
    override val actionId: Int = R.id.action_home_to_paymentComplete

    /**
     * The getter builds a new Bundle on every read instead of caching one; since all constructor
     * properties are vals, each read yields the same contents.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the runtime instance, so the same branch
        // is taken on every call. Parcelable is tested first, so a class that implements both
        // interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // `params` is required, so a class with neither interface fails here when the arguments
          // are read during navigation, not when the object is constructed.
          throw UnsupportedOperationException(PaymentCompleteDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null balance is still written as a null entry, so the key is always present in the
        // Bundle.
        result.putString("paymentBeforeOperationBalance", this.paymentBeforeOperationBalance)
        return result
      }
  }

  data class ActionHomeToPaymentQr(
    val params: PaymentQrDto
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_paymentQr

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same ordered check as for PaymentCompleteDto: parcel first, then serializable, else
        // throw.
        if (Parcelable::class.java.isAssignableFrom(PaymentQrDto::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentQrDto::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentQrDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHomeToNotificationList(
    val notification: Notification? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_notification_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The nullable cast lets a null notification through as a null entry. Unlike the
        // required-argument actions, there is no else branch, so a class implementing neither
        // interface leaves the key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putSerializable("notification", this.notification as Serializable?)
        }
        return result
      }
  }

  data class ActionHomeFragmentToChargeActivity(
    val navigation: CommonToolbar.NavigateOperation? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_fragment_to_charge_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Follows the same pattern as the optional notification: null is stored as a null entry,
        // and an unsupported type leaves the key absent.
        if (Parcelable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
          result.putParcelable("navigation", this.navigation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
          result.putSerializable("navigation", this.navigation as Serializable?)
        }
        return result
      }
  }

  data class ActionHomeFragmentToFundTransferAccountRegistration(
    val startFragment: String? = null,
    val isPresetVerificationInfo: Boolean = false,
    val isReturnToMasterTop: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_fragment_to_fundTransferAccountRegistration

    override val arguments: Bundle
      get() {
        // Strings and booleans go in directly. With the defaults, the Bundle holds a null
        // startFragment and two false flags.
        val result = Bundle()
        result.putString("startFragment", this.startFragment)
        result.putBoolean("isPresetVerificationInfo", this.isPresetVerificationInfo)
        result.putBoolean("isReturnToMasterTop", this.isReturnToMasterTop)
        return result
      }
  }

  data class ActionHomeToNotificationDetail(
    val notification: Notification
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_notification_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Notification type as the list action, but required here, so the
        // missing-interface case throws instead of being skipped.
        if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putSerializable("notification", this.notification as Serializable)
        } else {
          throw UnsupportedOperationException(Notification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHomeToReceive(
    val accountInfo: Customer
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_receive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Customer::class.java)) {
          result.putParcelable("accountInfo", this.accountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Customer::class.java)) {
          result.putSerializable("accountInfo", this.accountInfo as Serializable)
        } else {
          throw UnsupportedOperationException(Customer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHomeToHistory(
    val transaction: Transaction? = null,
    val transactionId: String? = null,
    val sseNotificationType: SSENotificationType = SSENotificationType.PAYMENT
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_history

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Optional transaction. Like the other optional objects, it is skipped silently if its
        // class supports neither interface.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable?)
        }
        result.putString("transactionId", this.transactionId)
        // Kotlin enums extend java.lang.Enum, which is Serializable, so unless SSENotificationType
        // also implements Parcelable the second branch runs. Because the property defaults to
        // PAYMENT, this key is written on every read.
        if (Parcelable::class.java.isAssignableFrom(SSENotificationType::class.java)) {
          result.putParcelable("sseNotificationType", this.sseNotificationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SSENotificationType::class.java)) {
          result.putSerializable("sseNotificationType", this.sseNotificationType as Serializable)
        }
        return result
      }
  }

  data class ActionHomeToStampList(
    val anchorParam: String,
    val skmServiceId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_stamp_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // anchorParam is non-null, while skmServiceId may be stored as a null entry. For example,
        // ActionHomeToStampList("x") yields anchorParam "x" and a present but null skmServiceId.
        result.putString("anchorParam", this.anchorParam)
        result.putString("skmServiceId", this.skmServiceId)
        return result
      }
  }

  data class ActionHomeToTermsOfServiceReAgreement(
    val termsOfServices: Array<TermsOfServiceReAgreementDto>
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_terms_of_service_re_agreement

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts this array only because TermsOfServiceReAgreementDto is a
        // Parcelable subtype, so it needs no runtime branch. An empty array is stored as a
        // zero-length entry.
        result.putParcelableArray("termsOfServices", this.termsOfServices)
        return result
      }
  }

  /**
   * Each factory's parameters and defaults match the constructor of its action class. Callers get
   * back NavDirections, not the concrete class.
   */
  companion object {
    public fun actionHomeToPaymentComplete(params: PaymentCompleteDto,
        paymentBeforeOperationBalance: String?): NavDirections =
        ActionHomeToPaymentComplete(params, paymentBeforeOperationBalance)

    public fun actionHomeToPaymentQr(params: PaymentQrDto): NavDirections =
        ActionHomeToPaymentQr(params)

    public fun actionHomeToNotificationList(notification: Notification? = null): NavDirections =
        ActionHomeToNotificationList(notification)

    public fun actionHomeFragmentToChargeActivity(navigation: CommonToolbar.NavigateOperation? =
        null): NavDirections = ActionHomeFragmentToChargeActivity(navigation)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so the
     * destination receives no keys from this screen.
     */
    public fun actionHomeFragmentToBankAccountChargeActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_fragment_to_bank_account_charge_activity)

    /**
     * Defaults mirror the class, so calling this with no arguments gives a null startFragment and
     * both flags false.
     */
    public
        fun actionHomeFragmentToFundTransferAccountRegistration(startFragment: String? = null,
        isPresetVerificationInfo: Boolean = false, isReturnToMasterTop: Boolean = false): NavDirections =
        ActionHomeFragmentToFundTransferAccountRegistration(startFragment, isPresetVerificationInfo, isReturnToMasterTop)

    /**
     * Another action with no arguments; only the id reaches the navigation controller.
     */
    public fun actionAppealDownloadAirWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_appeal_download_air_wallet)

    public fun actionHomeToNotificationDetail(notification: Notification): NavDirections =
        ActionHomeToNotificationDetail(notification)

    public fun actionHomeToAppealCashRegisterCharge(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_appeal_cash_register_charge)

    /**
     * Every parameter has a default, so a bare call still sends sseNotificationType PAYMENT along
     * with a null transaction and transactionId.
     */
    public fun actionHomeToHistory(transaction: Transaction? = null, transactionId: String? = null,
        sseNotificationType: SSENotificationType = SSENotificationType.PAYMENT): NavDirections =
        ActionHomeToHistory(transaction, transactionId, sseNotificationType)

    public fun actionHomeToHomeEkycCompletion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_home_ekyc_completion)

    public fun actionHomeToHomePromoteRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_home_promote_registration)

    public fun actionHomeToReceive(accountInfo: Customer): NavDirections =
        ActionHomeToReceive(accountInfo)

    public fun actionHomeToSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_setting)

    /**
     * anchorParam has no default and must be supplied; skmServiceId may be omitted.
     */
    public fun actionHomeToStampList(anchorParam: String, skmServiceId: String? = null):
        NavDirections = ActionHomeToStampList(anchorParam, skmServiceId)

    public
        /**
         * Takes the array as given; its element count is exactly what the destination will find
         * under termsOfServices.
         */
        fun actionHomeToTermsOfServiceReAgreement(termsOfServices: Array<TermsOfServiceReAgreementDto>):
        NavDirections = ActionHomeToTermsOfServiceReAgreement(termsOfServices)
  }
}
