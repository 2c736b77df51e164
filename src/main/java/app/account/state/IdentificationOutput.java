/*
 * Result of an identification step: a re-request flag plus an optional FaultResult. Neither field
 * is checked, so faultReasons may be null.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class IdentificationOutput {

    public final boolean reRequestFlag;

    /**
     * Holds any FaultResult subclass, including the shared NoFault.empty.
     */
    public final FaultResult faultReasons;

    public IdentificationOutput(boolean z, FaultResult faultResult) {
        this.reRequestFlag = z;
        this.faultReasons = faultResult;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentificationOutput)) {
            return false;
        }
        IdentificationOutput otherOutput = (IdentificationOutput) other;
        return this.reRequestFlag == otherOutput.reRequestFlag && Intrinsics.areEqual(this.faultReasons, otherOutput.faultReasons);
    }

    public final int hashCode() {
        boolean z = this.reRequestFlag;
        int r1 = z ? 1 : 0;
        // Here the flag comes first: 1 or 0 is multiplied by 31 and the fault hash is added, so
        // flag true with null faults gives 31.
        int result = r1 * 31;
        FaultResult faultResult = this.faultReasons;
        return result + (faultResult != null ? faultResult.hashCode() : 0);
    }

    public final String toString() {
        return "Output(reRequestFlag=" + this.reRequestFlag + ", faultReasons=" + this.faultReasons + ")";
    }
}
