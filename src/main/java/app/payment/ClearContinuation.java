package app.payment;

import app.customer.api.ServiceGateway;

/**
 * Re-enters ServiceGateway.fetchByKind, the same method FetchContinuation uses, after setting
 * label's sign bit.
 */
public final class ClearContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public ClearContinuation(ServiceGateway serviceGateway, B5.f_2 continuation) {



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
