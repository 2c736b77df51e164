/*
 * FaultResult case for other faults; it stores its required reason list in the inherited reasons
 * field and again in faultReasonsList, and only faultReasonsList drives equality, hashing and
 * toString.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ui.bankaccount.PrefsUtil;

public final /* data */ class OtherFault extends FaultResult {

    public final List faultReasonsList;

    public OtherFault(List list) {
        // super receives the list before the null check runs; on null, Intrinsics throws and the
        // half-built object is lost.
        super(list);
        Intrinsics.checkNotNullParameter(list, "faultReasonsList");
        this.faultReasonsList = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherFault)) {
            return false;
        }
        List list = this.faultReasonsList;
        OtherFault otherResult = (OtherFault) other;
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
        // The prefix names the class, unlike the Output-style labels of the value holders.
        StringBuilder result = new StringBuilder("OtherFault(faultReasonsList=");
        return PrefsUtil.appendList(result, this.faultReasonsList, ")");
    }
}
