/*
 * Coroutine frame for SessionRepository.saveCustomer. It keeps the resumed result, sets label's
 * sign bit and re-enters saveCustomer with two nulls and itself; savedItems is not written here.
 */
package app.payment;

import java.util.List;

public final class SaveHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public List savedItems;
    public final SessionRepository owner;

    public SaveHistoryContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.saveCustomer(null, null, this);



    }



}
