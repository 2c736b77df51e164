/*
 * Wraps an exception as an HttpResult subtype. equals and hashCode depend only on error and accept
 * null, so two Failures whose error is null are equal and hash to 0.
 */
package net.jalvovia.result;

import kotlin.jvm.internal.Intrinsics;

public final class Failure extends HttpResult {
    public final Exception error;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Failure) || !Intrinsics.areEqual(this.error, ((Failure) obj).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Exception error = this.error;
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }

    public Failure(Exception error) {
        this.error = error;
    }
}
