/*
 * IdentificationState failure case that holds a required ApiException. Two instances are equal
 * exactly when their exceptions are equal by equals, and the hash is the exception's own hash.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.data.exception.ApiException;

public final /* data */ class ExceptionError extends IdentificationState {

    public final ApiException exception;

    public ExceptionError(ApiException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExceptionError)) {
            return false;
        }
        ExceptionError otherError = (ExceptionError) other;
        return Intrinsics.areEqual(this.exception, otherError.exception);
    }

    public final int hashCode() {
        ApiException exception = this.exception;
        if (exception != null) {
            return exception.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // Prints as Error(...), matching ErrorResult and ErrorState, so searching logs for the
        // class name will not find these lines.
        return "Error(exception=" + this.exception + ")";
    }
}
