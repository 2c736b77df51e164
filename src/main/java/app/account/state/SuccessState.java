/*
 * CustomerStatusState success case that holds a non-null CustomerStatus; equality, hashing and
 * printing all go through that one field.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.CustomerStatus;

public final /* data */ class SuccessState extends CustomerStatusState {

    public final CustomerStatus customerStatus;

    public SuccessState(CustomerStatus customerStatus) {
        // On null, Intrinsics throws with the name customerStatus, so every SuccessState built
        // through this constructor has a status.
        Intrinsics.checkNotNullParameter(customerStatus, "customerStatus");
        this.customerStatus = customerStatus;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) other;
        return Intrinsics.areEqual(this.customerStatus, successState.customerStatus);
    }

    public final int hashCode() {
        CustomerStatus customerStatus = this.customerStatus;
        if (customerStatus != null) {
            return customerStatus.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // Prints Success(customerStatus=...), while SuccessResult and IdentificationSuccess print
        // Success(data=...).
        return "Success(customerStatus=" + this.customerStatus + ")";
    }
}
