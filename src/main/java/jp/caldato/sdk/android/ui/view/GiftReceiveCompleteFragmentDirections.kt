/*
 * Describes the one navigation from the gift receive complete screen to history. It carries an
 * optional transaction, an optional transaction id and a notification type that defaults to
 * PAYMENT. The companion factory mirrors the constructor defaults, so both can be called with no
 * arguments.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.core.android.model.SSENotificationType
import jp.caldato.core.android.model.Transaction
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class GiftReceiveCompleteFragmentDirections {
    data class ActionGiftReceiveCompleteToHistory(
        val transaction: Transaction? = null,
        val transactionId: String? = null,
        val sseNotificationType: SSENotificationType = SSENotificationType.PAYMENT
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_giftReceiveComplete_to_history

        override val arguments: Bundle get() = Bundle().apply {
            // Unlike the required arguments in the other directions classes, nothing is thrown
            // here when Transaction is neither Parcelable nor Serializable; the "transaction" key
            // is then simply left out. A null transaction is still written as a null entry,
            // because the casts are to nullable types.
            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                putParcelable("transaction", this@ActionGiftReceiveCompleteToHistory.transaction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                putSerializable("transaction", this@ActionGiftReceiveCompleteToHistory.transaction as Serializable?)
            }
            // This is written even when null, so "transactionId" is always present in the Bundle.
            putString("transactionId", this@ActionGiftReceiveCompleteToHistory.transactionId)
            // Same selection as above for a non-null value: with the default, the Bundle holds
            // PAYMENT under "sseNotificationType".
            if (Parcelable::class.java.isAssignableFrom(SSENotificationType::class.java)) {
                putParcelable("sseNotificationType", this@ActionGiftReceiveCompleteToHistory.sseNotificationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SSENotificationType::class.java)) {
                putSerializable("sseNotificationType", this@ActionGiftReceiveCompleteToHistory.sseNotificationType as Serializable)
            }
        }
    }

    companion object {
        fun actionGiftReceiveCompleteToHistory(
            transaction: Transaction? = null,
            transactionId: String? = null,
            sseNotificationType: SSENotificationType = SSENotificationType.PAYMENT
        ): NavDirections = ActionGiftReceiveCompleteToHistory(transaction, transactionId,
            sseNotificationType)
    }
}
