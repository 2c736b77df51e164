/*
 * Value holder that joins an optional CustomerStatus with the ApiResult it came with and a flag
 * for showing the register-bank recommendation. Only the result must be non-null; the status may
 * be null. equals compares all three fields, and hashCode and toString walk them in the same
 * order, so hashing and logs stay in step with equality.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.CustomerStatus;

import app.favorite.ui.CommonUtils;
import app.result.ApiResult;

public final /* data */ class CustomerStatusWithResult {

    /**
     * Nullable, unlike customerResult; equality treats two null statuses as equal.
     */
    public final CustomerStatus customerStatus;

    public final ApiResult customerResult;

    public final boolean shouldShowRegisterBankRecommendation;

    /**
     * z becomes shouldShowRegisterBankRecommendation; a null result makes Intrinsics throw under
     * the name customerResult.
     */
    public CustomerStatusWithResult(CustomerStatus customerStatus, ApiResult result, boolean z) {
        Intrinsics.checkNotNullParameter(result, "customerResult");
        this.customerStatus = customerStatus;
        this.customerResult = result;
        this.shouldShowRegisterBankRecommendation = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerStatusWithResult)) {
            return false;
        }
        CustomerStatusWithResult otherStatus = (CustomerStatusWithResult) other;
        return Intrinsics.areEqual(this.customerStatus, otherStatus.customerStatus) && Intrinsics.areEqual(this.customerResult, otherStatus.customerResult) && this.shouldShowRegisterBankRecommendation == otherStatus.shouldShowRegisterBankRecommendation;
    }

    public final int hashCode() {
        CustomerStatus customerStatus = this.customerStatus;
        // A null status contributes 0; e.g. a null status, a result hash of 2 and the flag true
        // give (0*31+2)*31+1 = 63.
        int result = (customerStatus != null ? customerStatus.hashCode() : 0) * 31;
        ApiResult customerResult = this.customerResult;
        int hashResult = (result + (customerResult != null ? customerResult.hashCode() : 0)) * 31;
        boolean z = this.shouldShowRegisterBankRecommendation;
        int r1 = z ? 1 : 0;
        return hashResult + r1;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("Output(customerStatus=");
        result.append(this.customerStatus);
        result.append(", customerResult=");
        result.append(this.customerResult);
        result.append(", shouldShowRegisterBankRecommendation=");
        return CommonUtils.appendBoolean(result, this.shouldShowRegisterBankRecommendation, ")");
    }
}
