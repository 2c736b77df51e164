/*
 * Builds the navigation requests that leave the bank-account charge screen, one per destination,
 * and each pairs an action id with a Bundle of arguments. Callers use the companion factory
 * methods, which return the NavDirections interface, and pass the result to a NavController. The
 * arguments getter builds a new Bundle on every read, filling it from the data class's read-only
 * properties.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.core.android.model.FeeFreeDataList
import jp.caldato.sdk.android.R

class BankAccountChargeFragmentDirections {
    data class ActionBankAccountChargeFragmentToChargeCompleteFragment(
        val chargeValue: Long,
        val chargeCompleteDateTime: String,
        val chargeIconImageUrl: String
    ) : NavDirections {
        /**
         * The id is looked up in R on every read, so it always names the action declared for this
         * destination in the navigation graph.
         */
        override val actionId: Int get() = R.id.action_bankAccountChargeFragment_to_ChargeCompleteFragment

        /**
         * These keys must match the names the charge-complete destination reads back. All three
         * values are non-null, so each key always holds a value.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putLong("chargeValue", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeValue)
                putString("chargeCompleteDateTime", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeCompleteDateTime)
                putString("chargeIconImageUrl", this@ActionBankAccountChargeFragmentToChargeCompleteFragment.chargeIconImageUrl)
            }
        }
    }

    data class ActionBankAccountChargeFragmentToChargeHintFragment(
        val feeFreeDataList: FeeFreeDataList
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_bankAccountChargeFragment_to_ChargeHintFragment

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The interface check runs against the class at runtime, and Parcelable wins when
                // FeeFreeDataList implements both. If it implements neither, reading arguments
                // throws, but building the direction object does not.
                if (Parcelable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
                    putParcelable("feeFreeDataList", this@ActionBankAccountChargeFragmentToChargeHintFragment.feeFreeDataList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeeFreeDataList::class.java)) {
                    putSerializable("feeFreeDataList", this@ActionBankAccountChargeFragmentToChargeHintFragment.feeFreeDataList as Serializable)
                } else {
                    throw UnsupportedOperationException(FeeFreeDataList::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    companion object {
        fun actionBankAccountChargeFragmentToChargeCompleteFragment(
            chargeValue: Long,
            chargeCompleteDateTime: String,
            chargeIconImageUrl: String
        ): NavDirections = ActionBankAccountChargeFragmentToChargeCompleteFragment(
            chargeValue,
            chargeCompleteDateTime,
            chargeIconImageUrl
        )

        /**
         * The single argument is required, so this factory has no defaults, unlike the other
         * direction builders in this package.
         */
        fun actionBankAccountChargeFragmentToChargeHintFragment(
            feeFreeDataList: FeeFreeDataList
        ): NavDirections = ActionBankAccountChargeFragmentToChargeHintFragment(feeFreeDataList)
    }
}
