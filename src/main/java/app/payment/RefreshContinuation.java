/*
 * Coroutine frame for ServiceGateway.fetchSingle. It stores the resumed result, sets label's sign
 * bit and calls fetchSingle again with itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public RefreshContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = serviceGateway;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.fetchSingle(this);



    }



}
