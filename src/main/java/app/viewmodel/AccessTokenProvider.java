/*
 * A zero-argument Kotlin function object whose invoke returns the validated login access token
 * from the APIHeaders it was given. kind selects a branch, but every branch makes the same call.
 */
package app.viewmodel;

import jp.caldato.core.android.data.network.APIHeaders;

public final class AccessTokenProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final APIHeaders headers;

    public AccessTokenProvider(APIHeaders headers, int kind) {
        super(0);
        this.kind = kind;
        this.headers = headers;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.headers.validatedLoginAccessToken();
            default:
                return this.headers.validatedLoginAccessToken();
        }
    }
}
