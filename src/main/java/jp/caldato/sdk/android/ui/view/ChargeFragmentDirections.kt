/*
 * Builds navigation requests for the charge-related screens. Each companion factory wraps its
 * arguments in a data class that implements NavDirections, pairing one fixed R.id action with a
 * Bundle of those arguments. A caller hands the returned object to a navigation controller, which
 * reads actionId and then arguments. Because arguments builds a new Bundle on each read, instances
 * share no state and can be reused.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.core.android.model.FeeFreeDataList
import jp.caldato.sdk.android.R
import androidx.navigation.NavDirections

/**
 * Only a namespace: every entry point is in the companion object or is one of the nested data
 * classes, and the class itself keeps no state.
 */
internal class ChargeFragmentDirections {

    companion object {
        /**
         * All three parameters are optional, so a bare call gives startFragment null and both
         * flags false, the same defaults the data class declares.
         */
        fun actionHomeFragmentToFundTransferAccountRegistration(
            startFragment: String? = null,
            isPresetVerificationInfo: Boolean = false,
            isReturnToMasterTop: Boolean = false
        ): NavDirections = ActionHomeFragmentToFundTransferAccountRegistration(startFragment, isPresetVerificationInfo, isReturnToMasterTop)

        /**
         * The declared return type is NavDirections, so callers see only actionId and arguments
         * and never the concrete class.
         */
        fun actionBankAccountChargeFragmentToChargeCompleteFragment(
            chargeValue: Long,
            chargeCompleteDateTime: String,
            chargeIconImageUrl: String
        ): NavDirections = ActionBankAccountChargeFragmentToChargeCompleteFragment(chargeValue, chargeCompleteDateTime, chargeIconImageUrl)

        /**
         * Unlike the other factories, this one has no defaults and takes a single object instead
         * of plain values.
         */
        fun actionBankAccountChargeFragmentToChargeHintFragment(feeFreeDataList: FeeFreeDataList): NavDirections = ActionBankAccountChargeFragmentToChargeHintFragment(feeFreeDataList)

        /**
         * Takes the same three values as actionCashRegisterChargeFragmentToChargeComplete below;
         * only the action ID differs, so the caller picks one by which action it needs.
         */
        fun actionCashRegisterChargeFragmentModalToChargeComplete(
            chargeValue: Long,
            chargeCompleteDateTime: String,
            chargeIconImageUrl: String
        ): NavDirections = ActionCashRegisterChargeFragmentModalToChargeComplete(chargeValue, chargeCompleteDateTime, chargeIconImageUrl)

        fun actionCashRegisterChargeFragmentToChargeComplete(
            chargeValue: Long,
            chargeCompleteDateTime: String,
            chargeIconImageUrl: String
        ): NavDirections = ActionCashRegisterChargeFragmentToChargeComplete(chargeValue, chargeCompleteDateTime, chargeIconImageUrl)

        fun actionPaymentChargeFragmentToChargeCompleteFragment(
            chargeValue: Long,
            chargeCompleteDateTime: String,
            chargeIconImageUrl: String
        ): NavDirections = ActionPaymentChargeFragmentToChargeCompleteFragment(chargeValue, chargeCompleteDateTime, chargeIconImageUrl)
    }

    /**
     * As a data class, two requests with equal chargeValue, date-time string and URL compare equal
     * and hash alike.
     */
    data class ActionPaymentChargeFragmentToChargeCompleteFragment(
        val chargeValue: Long,
        val chargeCompleteDateTime: String,
        val chargeIconImageUrl: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionPaymentChargeFragmentToChargeCompleteFragment

        /**
         * A new Bundle is made on every read, so changes a caller makes to it do not reach this
         * object or later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // Key strings must match the names the destination reads exactly; a typo here would
            // not be caught at compile time.
            this.putLong("chargeValue", this@ActionPaymentChargeFragmentToChargeCompleteFragment.chargeValue)
            this.putString("chargeCompleteDateTime", this@ActionPaymentChargeFragmentToChargeCompleteFragment.chargeCompleteDateTime)
            this.putString("chargeIconImageUrl", this@ActionPaymentChargeFragmentToChargeCompleteFragment.chargeIconImageUrl)
        }
    }

    data class ActionCashRegisterChargeFragmentToChargeComplete(
        val chargeValue: Long,
        val chargeCompleteDateTime: String,
        val chargeIconImageUrl: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionCashRegisterChargeFragmentToChargeComplete

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("chargeValue", this@ActionCashRegisterChargeFragmentToChargeComplete.chargeValue)
            this.putString("chargeCompleteDateTime", this@ActionCashRegisterChargeFragmentToChargeComplete.chargeCompleteDateTime)
            this.putString("chargeIconImageUrl", this@ActionCashRegisterChargeFragmentToChargeComplete.chargeIconImageUrl)
        }
    }

    data class ActionCashRegisterChargeFragmentModalToChargeComplete(
        val chargeValue: Long,
        val chargeCompleteDateTime: String,
        val chargeIconImageUrl: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionCashRegisterChargeFragmentModalToChargeComplete

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("chargeValue", this@ActionCashRegisterChargeFragmentModalToChargeComplete.chargeValue)
            this.putString("chargeCompleteDateTime", this@ActionCashRegisterChargeFragmentModalToChargeComplete.chargeCompleteDateTime)
            this.putString("chargeIconImageUrl", this@ActionCashRegisterChargeFragmentModalToChargeComplete.chargeIconImageUrl)
        }
    }

    data class ActionBankAccountChargeFragmentToChargeHintFragment(
        val feeFreeDataList: FeeFreeDataList
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionBankAccountChargeFragmentToChargeHintFragment

        // The list is stored as Parcelable if possible, otherwise as Serializable.
        override val arguments: Bundle get() = Bundle().apply {
            // The check runs on the declared class, not the instance, so with FeeFreeDataList
            // fixed the same branch is taken on every call. Parcelable is tested first, so a type
            // that is both goes in as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
                this.putParcelable("feeFreeDataList", this@ActionBankAccountChargeFragmentToChargeHintFragment.feeFreeDataList as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
                this.putSerializable("feeFreeDataList", this@ActionBankAccountChargeFragmentToChargeHintFragment.feeFreeDataList as Serializable)
            } else {
                // Thrown only when arguments is read, not when the request object is constructed.
                throw UnsupportedOperationException(FeeFreeDataList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    data class ActionBankAccountChargeFragmentToChargeCompleteFragment(
        val chargeValue: Long,
        val chargeCompleteDateTime: String,
        val chargeIconImageUrl: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionBankAccountChargeFragmentToChargeCompleteFragment

        override val arguments: Bundle get() = Bundle().apply {
            this.putLong("chargeValue", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeValue)
            this.putString("chargeCompleteDateTime", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeCompleteDateTime)
            this.putString("chargeIconImageUrl", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeIconImageUrl)
        }
    }

    /**
     * The defaults here match the companion factory, so building the class directly with no
     * arguments gives the same request.
     */
    data class ActionHomeFragmentToFundTransferAccountRegistration(
        val startFragment: String? = null,
        val isPresetVerificationInfo: Boolean = false,
        val isReturnToMasterTop: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionHomeFragmentToFundTransferAccountRegistration

        override val arguments: Bundle get() = Bundle().apply {
            // Unlike the other fields, startFragment can be null, and putString stores that null
            // under the key instead of leaving the key out.
            this.putString("startFragment", this@ActionHomeFragmentToFundTransferAccountRegistration.startFragment)
            this.putBoolean("isPresetVerificationInfo", this@ActionHomeFragmentToFundTransferAccountRegistration.isPresetVerificationInfo)
            this.putBoolean("isReturnToMasterTop", this@ActionHomeFragmentToFundTransferAccountRegistration.isReturnToMasterTop)
        }
    }
}
