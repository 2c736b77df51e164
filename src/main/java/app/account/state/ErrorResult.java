/*
 * Failure case of Result that wraps an AppException; the constructor does not check it, so it may
 * be null, and a null exception hashes to 0.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ErrorResult extends Result {

    public final AppException exception;

    public ErrorResult(AppException appException) {
        this.exception = appException;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        return Intrinsics.areEqual(this.exception, errorResult.exception);
    }

    public final int hashCode() {
        AppException exception = this.exception;
        if (exception != null) {
            return exception.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // The text starts with Error(, the same prefix ErrorState and ExceptionError use, so log
        // text alone does not name the class.
        return "Error(exception=" + this.exception + ")";
    }
}
