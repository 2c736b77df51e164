/*
 * Unchecked exception whose message must not be null; it is kept in a public field and returned by
 * getMessage.
 */
package jp.caldato.sdk.android.domain.usecase;

import kotlin.jvm.internal.Intrinsics;


public final class UseCaseException extends RuntimeException {
    public final String message;

    public UseCaseException(String message2) {
        super(message2);
        Intrinsics.checkNotNullParameter(message2, "message");
        this.message = message2;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
