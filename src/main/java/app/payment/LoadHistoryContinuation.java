package app.payment;

import java.util.List;

/**
 * Re-enters SessionRepository.saveDirectDebit with null for both leading arguments. savedItems is
 * the only extra field kept here.
 */
public final class LoadHistoryContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public List savedItems;
    public final SessionRepository owner;

    public LoadHistoryContinuation(SessionRepository sessionRepository, B5.f_2 continuation) {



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
