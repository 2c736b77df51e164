/*
 * Coroutine frame for SessionRepository.updateNickname. It records the resumed result, sets
 * label's sign bit and re-enters updateNickname with a null first argument and itself.
 */
package app.payment;

public final class ClearSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SessionRepository owner;

    public ClearSessionContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.updateNickname(null, this);



    }



}
