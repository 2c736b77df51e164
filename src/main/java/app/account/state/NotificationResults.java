/*
 * Pairs the ApiResult for important notifications with the one for normal notifications. The
 * constructor does not check either, so both may be null. Equality needs both to match, and nulls
 * count as equal to nulls.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import app.result.ApiResult;

public final /* data */ class NotificationResults {

    public final ApiResult importantNotificationResult;

    public final ApiResult normalNotificationResult;

    /**
     * The first argument is the important result and the second the normal one; swapping them
     * gives an unequal object.
     */
    public NotificationResults(ApiResult result, ApiResult result2) {
        this.importantNotificationResult = result;
        this.normalNotificationResult = result2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationResults)) {
            return false;
        }
        NotificationResults otherResults = (NotificationResults) other;
        return Intrinsics.areEqual(this.importantNotificationResult, otherResults.importantNotificationResult) && Intrinsics.areEqual(this.normalNotificationResult, otherResults.normalNotificationResult);
    }

    public final int hashCode() {
        ApiResult importantResult = this.importantNotificationResult;
        // The important hash is multiplied by 31 and the normal hash is added; hashes 2 and 3 give
        // 65, and two nulls give 0.
        int result = (importantResult != null ? importantResult.hashCode() : 0) * 31;
        ApiResult normalResult = this.normalNotificationResult;
        return result + (normalResult != null ? normalResult.hashCode() : 0);
    }

    public final String toString() {
        return "Output(importantNotificationResult=" + this.importantNotificationResult + ", normalNotificationResult=" + this.normalNotificationResult + ")";
    }
}
