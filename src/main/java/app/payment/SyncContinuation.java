/*
 * Coroutine frame for ServiceGateway.fetchFaultOrBarcode. It stores the resumed result, sets
 * label's sign bit and calls fetchFaultOrBarcode again with itself.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public SyncContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = serviceGateway;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.fetchFaultOrBarcode(this);



    }



}
