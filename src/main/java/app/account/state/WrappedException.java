package app.account.state;

import jp.caldato.core.android.data.exception.ApiException;

public final class WrappedException extends AppException {

    public final ApiException exception;

    /**
     * Keeps the ApiException as a field, not as the Throwable cause.
     */
    public WrappedException(ApiException apiException) {
        L5.k_2.g(apiException, "exception");
        this.exception = apiException;
    }
}
