/*
 * Builds the navigation requests used to leave the splash redirect screen. Each nested data class
 * pairs one R.id action with the arguments that target expects. The companion functions construct
 * these classes and return them as NavDirections. A NavController then reads actionId to pick the
 * destination and arguments to get the Bundle. The Bundle keys are plain strings, so a key renamed
 * here is no longer found by code that looks up the old name.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo

/**
 * The private constructor prevents instances of the outer class; it only groups the action types
 * and their factory functions.
 */
class SplashRedirectFragmentDirections private constructor() {
  data class ToBeforeLoginActivity(
    val isBeforeLogin: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_before_login_activity

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle never reach later
     * reads or this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBeforeLogin", this.isBeforeLogin)
        return result
      }
  }

  data class ToCreateAccountActivity(
    val isBeforeLogin: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_create_account_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBeforeLogin", this.isBeforeLogin)
        return result
      }
  }

  /**
   * With the default, toEkycActivity() still writes transientToIdentifying = false rather than
   * omitting the key.
   */
  data class ToEkycActivity(
    val transientToIdentifying: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_ekyc_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("transientToIdentifying", this.transientToIdentifying)
        return result
      }
  }

  /**
   * All three values are always written, so a call with no arguments sends startFragment
   * "FUND_TRANSFER_ACCOUNT_REGISTRATION", isPresetVerificationInfo false and isReturnToMasterTop
   * true.
   */
  data class ToFundTransferAccountRegistrationActivity(
    val startFragment: String = "FUND_TRANSFER_ACCOUNT_REGISTRATION",
    val isPresetVerificationInfo: Boolean = false,
    val isReturnToMasterTop: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.to_fund_transfer_account_registration_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("startFragment", this.startFragment)
        result.putBoolean("isPresetVerificationInfo", this.isPresetVerificationInfo)
        result.putBoolean("isReturnToMasterTop", this.isReturnToMasterTop)
        return result
      }
  }

  data class ToCameraActivityIdCardSelector(
    val verifyInfo: IdVerifyInfo? = null,
    val authorization: String? = null,
    val transitToIdCardUpload: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_camera_activity_id_card_selector

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the IdVerifyInfo class, not from the value, so a null
        // verifyInfo is still stored as a null entry under "verifyInfo". If the class implements
        // neither interface, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
        }
        // authorization may be null; putString stores the null under the key instead of skipping
        // it.
        result.putString("authorization", this.authorization)
        result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
        return result
      }
  }

  /**
   * This has the same arguments and Bundle layout as ToCameraActivityIdCardSelector and differs
   * only in the action ID, so a change to one usually needs the same change in the other.
   */
  data class ToCameraActivityIdCardUpload(
    val verifyInfo: IdVerifyInfo? = null,
    val authorization: String? = null,
    val transitToIdCardUpload: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_camera_activity_id_card_upload

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putParcelable("verifyInfo", this.verifyInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
          result.putSerializable("verifyInfo", this.verifyInfo as Serializable?)
        }
        result.putString("authorization", this.authorization)
        result.putBoolean("transitToIdCardUpload", this.transitToIdCardUpload)
        return result
      }
  }

  /**
   * The factory functions return the NavDirections interface, so callers depend only on actionId
   * and arguments, not on the concrete data classes.
   */
  companion object {
    fun toBeforeLoginActivity(isBeforeLogin: Boolean): NavDirections =
        ToBeforeLoginActivity(isBeforeLogin)

    fun toCreateAccountActivity(isBeforeLogin: Boolean): NavDirections =
        ToCreateAccountActivity(isBeforeLogin)

    fun toEkycActivity(transientToIdentifying: Boolean = false): NavDirections =
        ToEkycActivity(transientToIdentifying)

    fun toFundTransferAccountRegistrationActivity(startFragment: String =
        "FUND_TRANSFER_ACCOUNT_REGISTRATION", isPresetVerificationInfo: Boolean = false,
        isReturnToMasterTop: Boolean = true): NavDirections =
        ToFundTransferAccountRegistrationActivity(startFragment, isPresetVerificationInfo,
        isReturnToMasterTop)

    fun toCameraActivityIdCardSelector(verifyInfo: IdVerifyInfo? = null, authorization: String? =
        null, transitToIdCardUpload: Boolean = false): NavDirections =
        ToCameraActivityIdCardSelector(verifyInfo, authorization, transitToIdCardUpload)

    fun toCameraActivityIdCardUpload(verifyInfo: IdVerifyInfo? = null, authorization: String? =
        null, transitToIdCardUpload: Boolean = false): NavDirections =
        ToCameraActivityIdCardUpload(verifyInfo, authorization, transitToIdCardUpload)
  }
}
