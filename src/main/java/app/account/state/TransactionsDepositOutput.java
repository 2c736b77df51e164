/*
 * Wraps one required TransactionsDeposit and is the payload that SuccessResult carries. Equality
 * and the hash follow the deposit alone.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.TransactionsDeposit;

public final /* data */ class TransactionsDepositOutput {

    public final TransactionsDeposit transactionsDeposit;

    public TransactionsDepositOutput(TransactionsDeposit transactionsDeposit) {
        // Null is rejected here, so an instance built by this constructor always holds a deposit
        // to compare and hash.
        Intrinsics.checkNotNullParameter(transactionsDeposit, "transactionsDeposit");
        this.transactionsDeposit = transactionsDeposit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionsDepositOutput)) {
            return false;
        }
        // The cast comes straight after the instanceof test; two distinct deposit objects that are
        // equal by equals make the outputs equal.
        return Intrinsics.areEqual(this.transactionsDeposit, ((TransactionsDepositOutput) obj).transactionsDeposit);
    }

    public final int hashCode() {
        TransactionsDeposit transactionsDeposit = this.transactionsDeposit;
        if (transactionsDeposit != null) {
            return transactionsDeposit.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "OutPut(transactionsDeposit=" + this.transactionsDeposit + ")";
    }
}
