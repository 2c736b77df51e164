/*
 * AppException adapter that holds a required ApiException, so API failures can go wherever an
 * AppException is expected, such as into ErrorResult.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.data.exception.ApiException;

public final class WrappedException extends AppException {

    public final ApiException exception;

    public WrappedException(ApiException apiException) {
        Intrinsics.checkNotNullParameter(apiException, "exception");
        this.exception = apiException;
    }
}
