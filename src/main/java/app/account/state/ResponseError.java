package app.account.state;

import app.payment.ApiResponse;

public final class ResponseError extends AppException {

    public final ApiResponse response;

    /**
     * The response is stored as passed. Null is not rejected here.
     */
    public ResponseError(ApiResponse response) {
        this.response = response;
    }
}
