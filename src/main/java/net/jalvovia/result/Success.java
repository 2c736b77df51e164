/*
 * Holds a completed response as an HttpResult: body, errorBody and an integer response code.
 * equals compares all three, with null-safe checks on the two strings.
 */
package net.jalvovia.result;

import kotlin.jvm.internal.Intrinsics;

import app.favorite.ui.CommonUtils;

public final class Success extends HttpResult {
    public final String body;
    public final String errorBody;
    public final int responseCode;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.body, success.body) || !Intrinsics.areEqual(this.errorBody, success.errorBody) || this.responseCode != success.responseCode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String body = this.body;
        int hashCode;
        if (body != null) {
            hashCode = body.hashCode();
        } else {
            hashCode = 0;
        }
        int result = hashCode * 31;
        String errorBody = this.errorBody;
        if (errorBody != null) {
            result += errorBody.hashCode();
        }
        // The hash folds in order with 31: (hash(body) * 31 + hash(errorBody)) * 31 +
        // responseCode, with null strings counting as 0. So a Success with both strings null and
        // code 200 hashes to 200.
        return Integer.hashCode(this.responseCode) + (result * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(body=");
        builder.append(this.body);
        builder.append(", errorBody=");
        builder.append(this.errorBody);
        builder.append(", responseCode=");
        return CommonUtils.appendLong(builder, this.responseCode, ")");
    }

    public Success(String body, String errorBody, int responseCode) {
        this.body = body;
        this.errorBody = errorBody;
        this.responseCode = responseCode;
    }
}
