/*
 * FaultResult case that stores its required reason list in the inherited reasons field and again
 * in faultReasonsList; only faultReasonsList feeds equality, hashing and toString.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ui.bankaccount.PrefsUtil;

public final /* data */ class UserInformationOrBothFault extends FaultResult {

    public final List faultReasonsList;

    public UserInformationOrBothFault(List list) {
        // The base field is set before the null check runs.
        super(list);
        Intrinsics.checkNotNullParameter(list, "faultReasonsList");
        this.faultReasonsList = list;
    }

    public final boolean equals(Object other) {
        // Gives the same result as the sibling fault classes, written as nested checks: identity
        // returns true, a same-type instance with an equal list returns true, and anything else
        // falls through to false.
        if (this != other) {
            if (other instanceof UserInformationOrBothFault) {
                List list = this.faultReasonsList;
                UserInformationOrBothFault otherResult = (UserInformationOrBothFault) other;
                if (Intrinsics.areEqual(list, otherResult.faultReasonsList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List list = this.faultReasonsList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("UserInformationOrBothFault(faultReasonsList=");
        return PrefsUtil.appendList(result, this.faultReasonsList, ")");
    }
}
