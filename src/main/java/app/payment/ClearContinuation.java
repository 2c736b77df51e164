/*
 * Coroutine frame for ServiceGateway.fetchByKind. On resume it stores the incoming result, sets
 * the sign bit of label while keeping its low bits (label 1 becomes 0x80000001) and calls
 * fetchByKind again with itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public ClearContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation continuation) {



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
