/*
 * Holds the resume state of a suspended NetworkUtils.sendRequest call and, when resumed, calls
 * sendRequest again with null for both other arguments and itself as the continuation.
 */
package app.payment;

import app.caldato.support.NetworkUtils;

public final class ApiFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public ErrorMapper handler;
    public int label;

    public ApiFetchContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Each resume sets the sign bit of label and keeps its lower bits, so label is negative
        // once resumed.
        this.label |= Integer.MIN_VALUE;
        return NetworkUtils.sendRequest(null, null, this);
    }
}
