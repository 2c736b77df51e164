package app.payment;

import app.customer.api.ServiceGateway;

/**
 * Holds resume state for ServiceGateway.confirmById.
 */
public final class ConfirmByIdContinuation extends D5.c_2 {
    public int label;
    public Object result;
    public final ServiceGateway this$0;

    public ConfirmByIdContinuation(ServiceGateway serviceGateway, B5.f_2 completion) {
        super(completion);
        this.this$0 = serviceGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Calls back in with 0 as the argument and this object as the continuation.
        return this.this$0.confirmById(0, this);
    }
}
