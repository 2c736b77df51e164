/*
 * CustomerStatusState failure case that holds any Throwable, which the constructor requires to be
 * non-null; equality and hashing follow that single field.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ErrorState extends CustomerStatusState {

    public final Throwable exception;

    public ErrorState(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return Intrinsics.areEqual(this.exception, errorState.exception);
    }

    public final int hashCode() {
        Throwable exception = this.exception;
        if (exception != null) {
            return exception.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // The Error( prefix is shared with ErrorResult and ExceptionError, so log text alone does
        // not tell these classes apart.
        return "Error(exception=" + this.exception + ")";
    }
}
