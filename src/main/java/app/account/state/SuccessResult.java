/*
 * Success case of Result that holds a TransactionsDepositOutput; the constructor does not check
 * it, so it may be null.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class SuccessResult extends Result {

    public final TransactionsDepositOutput data;

    public SuccessResult(TransactionsDepositOutput data) {
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return Intrinsics.areEqual(this.data, successResult.data);
    }

    public final int hashCode() {
        // Uses the wrapped output's hash, which is the deposit's hash, so two results with equal
        // deposits hash alike; null gives 0.
        TransactionsDepositOutput data = this.data;
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
