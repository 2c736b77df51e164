/*
 * Holds the transaction history screen's arguments: an optional Transaction, an optional
 * transaction id and a notification type that is never null. fromBundle reads the three keys in
 * turn. The first two default to null when absent, while a missing type key defaults to
 * SSENotificationType.PAYMENT and a present type key mapped to null throws
 * IllegalArgumentException. The constructor rejects a null type through
 * Intrinsics.checkNotNullParameter, so both ways of creating an instance keep that field set.
 * equals and hashCode cover all three fields in declaration order.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import jp.caldato.core.android.model.SSENotificationType;
import jp.caldato.core.android.model.Transaction;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class TransactionHistoryActivityArgs implements NavArgs {
    public final Transaction transaction;
    public final String transactionId;
    public final SSENotificationType sseNotificationType;

    public TransactionHistoryActivityArgs(Transaction transaction2, String transactionId2, SSENotificationType sseNotificationType2) {
        // Throws before any field is assigned when the type is null, so no instance ever holds a
        // null sseNotificationType.
        Intrinsics.checkNotNullParameter(sseNotificationType2, "sseNotificationType");
        this.transaction = transaction2;
        this.transactionId = transactionId2;
        this.sseNotificationType = sseNotificationType2;
    }

    public static final TransactionHistoryActivityArgs fromBundle(Bundle _bundle) {
        SSENotificationType sseNotificationType;
        Transaction transaction = null;
        // A missing transaction is not an error here: the local keeps its initial null.
        if (PrefsUtil.hasArgument(_bundle, "bundle", TransactionHistoryActivityArgs.class, "transaction")) {
            if (Parcelable.class.isAssignableFrom(Transaction.class) || Serializable.class.isAssignableFrom(Transaction.class)) {
                transaction = (Transaction) _bundle.get("transaction");
            } else {
                throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        String _tmpTransactionId = null;
        if (_bundle.containsKey("transactionId")) {
            _tmpTransactionId = _bundle.getString("transactionId");
        }
        // Absence and null are handled differently: no key means the PAYMENT default, while a key
        // that explicitly holds null throws.
        if (_bundle.containsKey("sseNotificationType")) {
            if (Parcelable.class.isAssignableFrom(SSENotificationType.class) || Serializable.class.isAssignableFrom(SSENotificationType.class)) {
                // The value is read through the untyped Bundle.get and then cast, so a stored
                // value of another type fails with ClassCastException.
                sseNotificationType = (SSENotificationType) _bundle.get("sseNotificationType");
                if (sseNotificationType == null) {
                    throw new IllegalArgumentException("Argument \"sseNotificationType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SSENotificationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            sseNotificationType = SSENotificationType.PAYMENT;
        }
        return new TransactionHistoryActivityArgs(transaction, _tmpTransactionId, sseNotificationType);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransactionHistoryActivityArgs)) {
            return false;
        }
        TransactionHistoryActivityArgs other = (TransactionHistoryActivityArgs) object;
        if (!Intrinsics.areEqual(this.transaction, other.transaction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, other.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sseNotificationType, other.sseNotificationType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Transaction transaction2 = this.transaction;
        int i = 0;
        // Folds the three hashes as 31*(31*h(transaction)+h(transactionId))+h(type), with each
        // null counting as 0; for a null transaction, transactionId "1" (hash 49) and a type
        // hashing to 5, that is 31*(31*0+49)+5 = 1524.
        int hashCode = (transaction2 != null ? transaction2.hashCode() : 0) * 31;
        String str = this.transactionId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        SSENotificationType sSENotificationType = this.sseNotificationType;
        if (sSENotificationType != null) {
            i = sSENotificationType.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "TransactionHistoryActivityArgs(transaction=" + this.transaction + ", transactionId=" + this.transactionId + ", sseNotificationType=" + this.sseNotificationType + ")";
    }
}
