/*
 * Saves the resume state of ServiceGateway.fetchByKey; on resume it calls fetchByKey on the same
 * gateway with a null first argument and itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class FetchByKeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ServiceGateway this$0;

    public FetchByKeyContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = serviceGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Each resume sets the sign bit of label and keeps its lower bits, so label is negative
        // after any resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchByKey(null, this);
    }
}
