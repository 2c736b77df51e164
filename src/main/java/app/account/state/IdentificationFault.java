/*
 * FaultResult case for identification faults; it stores its non-null reason list both in the
 * inherited reasons field and in its own faultReasonsList. Equality, hashing and toString use only
 * faultReasonsList.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ui.bankaccount.PrefsUtil;

public final /* data */ class IdentificationFault extends FaultResult {

    public final List faultReasonsList;

    public IdentificationFault(List list) {
        // super runs before the null check, so a null list reaches the base field before
        // Intrinsics throws; the object is discarded either way.
        super(list);
        Intrinsics.checkNotNullParameter(list, "faultReasonsList");
        this.faultReasonsList = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentificationFault)) {
            return false;
        }
        List list = this.faultReasonsList;
        IdentificationFault otherResult = (IdentificationFault) other;
        return Intrinsics.areEqual(list, otherResult.faultReasonsList);
    }

    public final int hashCode() {
        List list = this.faultReasonsList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("IdentificationFault(faultReasonsList=");
        return PrefsUtil.appendList(result, this.faultReasonsList, ")");
    }
}
