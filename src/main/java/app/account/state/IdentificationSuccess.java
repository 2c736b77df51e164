/*
 * IdentificationState success case that wraps an IdentificationOutput; the constructor does not
 * check it, so it may be null.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class IdentificationSuccess extends IdentificationState {

    public final IdentificationOutput data;

    public IdentificationSuccess(IdentificationOutput data) {
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentificationSuccess)) {
            return false;
        }
        IdentificationSuccess successState = (IdentificationSuccess) other;
        return Intrinsics.areEqual(this.data, successState.data);
    }

    public final int hashCode() {
        // Delegates to the output's hash, which folds in the flag and the fault result; null gives
        // 0.
        IdentificationOutput data = this.data;
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // Prints Success(...), the prefix that SuccessResult and SuccessState also use.
        return "Success(data=" + this.data + ")";
    }
}
