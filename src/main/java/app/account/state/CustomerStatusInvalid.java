/*
 * IdentificationState case that carries a customer status together with a pattern type. The status
 * must be non-null at construction, but the pattern type may be null. Equality needs both fields
 * to match, and two null pattern types count as equal.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.CustomerStatus;

import state.PatternType;

public final /* data */ class CustomerStatusInvalid extends IdentificationState {

    public final CustomerStatus customerStatus;

    /**
     * Nullable; no check guards it, and hashCode counts a null pattern type as 0.
     */
    public final PatternType patternType;

    public CustomerStatusInvalid(CustomerStatus customerStatus, PatternType patternType) {
        Intrinsics.checkNotNullParameter(customerStatus, "customerStatus");
        this.customerStatus = customerStatus;
        this.patternType = patternType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerStatusInvalid)) {
            return false;
        }
        CustomerStatusInvalid otherInvalid = (CustomerStatusInvalid) other;
        return Intrinsics.areEqual(this.customerStatus, otherInvalid.customerStatus) && Intrinsics.areEqual(this.patternType, otherInvalid.patternType);
    }

    public final int hashCode() {
        CustomerStatus customerStatus = this.customerStatus;
        // The status hash is multiplied by 31 and the pattern hash is added; a null pattern leaves
        // just the status hash times 31.
        int result = (customerStatus != null ? customerStatus.hashCode() : 0) * 31;
        PatternType patternType = this.patternType;
        return result + (patternType != null ? patternType.hashCode() : 0);
    }

    public final String toString() {
        return "CustomerStatusInvalid(customerStatus=" + this.customerStatus + ", patternType=" + this.patternType + ")";
    }
}
