/*
 * Coroutine frame for ServiceGateway.readResponseBody. Each resume stores the result, sets label's
 * sign bit and re-enters readResponseBody with two null arguments and itself, leaving savedState,
 * savedToken and savedNonce as they are.
 */
package app.payment;

import app.customer.api.ServiceGateway;

public final class ExchangeTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ServiceGateway savedState;
    public String savedToken;
    public String savedNonce;
    public final ServiceGateway owner;

    public ExchangeTokenContinuation(ServiceGateway serviceGateway, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = serviceGateway;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.readResponseBody(null, null, this);



    }



}
