package app.payment;

import app.customer.api.ServiceGateway;

/**
 * Frame for ServiceGateway.fetchFaultOrBarcode. It stores the result, sets label's sign bit, then
 * re-enters with itself.
 */
public final class SyncContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public final ServiceGateway owner;

    public SyncContinuation(ServiceGateway serviceGateway, B5.f_2 continuation) {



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
