/*
 * Coroutine frame for SessionRepository.saveDirectDebit. It keeps the resumed result, sets label's
 * sign bit and re-enters saveDirectDebit with two nulls and itself; savedItems is not written
 * here.
 */
package app.payment;

import java.util.List;

public final class LoadHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public List savedItems;
    public final SessionRepository owner;

    public LoadHistoryContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.saveDirectDebit(null, null, this);



    }



}
