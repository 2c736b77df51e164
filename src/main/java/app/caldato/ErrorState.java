/*
 * A ResultHelpers subclass that carries an error message. Equality, hash code and text form are
 * all derived from that message alone.
 */
package app.caldato;

import result.ResultHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ResultHelpers {
    public final String errorMessage;

    public ErrorState(String errorMessage) {
        // A null message is rejected here, so every constructed instance holds a non-null message.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first. Two distinct instances are equal only when their
        // messages are equal.
        if (this != other) {
            if (other instanceof ErrorState) {
                ErrorState errorState = (ErrorState) other;
                if (Intrinsics.areEqual(this.errorMessage, errorState.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.errorMessage;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The text uses the prefix "Error", not the class name. For example, the message "timeout"
        // gives Error(errorMessage=timeout).
        return "Error(errorMessage=" + this.errorMessage + ")";
    }
}
