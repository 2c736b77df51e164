/*
 * Saves the resume state of ServiceGateway.createDeposit; on resume it calls createDeposit on the
 * same gateway with two null arguments and itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class CreateDepositContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ServiceGateway this$0;

    public CreateDepositContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = serviceGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Each resume sets the sign bit of label and keeps its lower bits, so label is negative
        // after any resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createDeposit(null, null, this);
    }
}
