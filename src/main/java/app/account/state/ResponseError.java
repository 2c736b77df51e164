/*
 * AppException that carries a network Response of any body type, with no null check.
 */
package app.account.state;

import jp.caldato.core.android.data.network.Response;

public final class ResponseError extends AppException {

    public final Response<?> response;

    public ResponseError(Response<?> response) {
        this.response = response;
    }
}
