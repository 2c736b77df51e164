/*
 * Coroutine frame for ServiceGateway.fetchByKind, the same target as ClearContinuation. It stores
 * the resumed result, sets label's sign bit and calls fetchByKind with itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public FetchContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = serviceGateway;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.fetchByKind(this);



    }



}
